package com.telriro.proxysdk.data.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class GenericApiServiceProvider(
    proxySdkInterceptor: ProxySdkInterceptor
) {

    val client: OkHttpClient

    /**
     * Each provider instance builds its own client, and the field is fixed after construction.
     */
    init {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            a(HttpLoggingInterceptor.Level.BODY)
        }

        client = OkHttpClient.Builder()
            .a(proxySdkInterceptor) // Add the proxy SDK interceptor
            .a(loggingInterceptor) // Add logging interceptor
            .build()
    }
}
