/*
 * Builds an OkHttpClient that passes each call through the given ProxySdkInterceptor and then
 * through a BASIC-level logging interceptor.
 */
package com.telriro.proxysdk.data.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class GenericApiServiceProvider(
    proxySdkInterceptor: ProxySdkInterceptor
) {

    val client: OkHttpClient

    init {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

        // The order matters, because logging sees each request as the proxy interceptor left it.
        client = OkHttpClient.Builder()
            .addInterceptor(proxySdkInterceptor) // Add the proxy SDK interceptor
            .addInterceptor(loggingInterceptor) // Add logging interceptor
            .build()
    }
}
