/*
 * Holds one shared OkHttpClient, built when the object is first used, with a single logging
 * interceptor.
 */
package com.telriro.proxysdk.data.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Provides an [OkHttpClient] that logs request and response bodies.
 */
internal object ProxyApiServiceProvider {
    val client: OkHttpClient

    init {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // BASIC logs only the request and response lines.
            level = HttpLoggingInterceptor.Level.BASIC
        }
        client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
    }

}
