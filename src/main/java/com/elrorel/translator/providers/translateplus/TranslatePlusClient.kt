/*
 * Builds a lazily created Retrofit client for the TranslatePlus API. Reading api first creates
 * retrofit, which in turn creates the OkHttp client. That client either routes requests through
 * the shared proxy interceptor or stamps each request with the configured API key, and it
 * optionally logs full bodies.
 */
package com.elrorel.translator.providers.translateplus

import android.content.Context
import com.elrorel.translator.configuration.Configuration
import com.elrorel.translator.providers.proxy.ProxyUtil
import com.elrorel.translator.utils.Logger
import com.elrorel.translator.utils.Utils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TranslatePlusClient(context: Context, configuration: Configuration) {

    /**
     * Built on first use, after the constructor has already set apiKey and isLoggingEnabled, so
     * reading those later-declared fields here is valid.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()

        // In proxy mode no X-API-KEY header is attached here.
        if (Utils.isProxyEnabled(configuration)) {
            // Without a proxy interceptor, requests pass through unchanged
            val interceptor = ProxyUtil.proxyService?.interceptor()
                ?: Interceptor { chain -> chain.proceed(chain.request()) }
            builder.addInterceptor(interceptor)
        } else {
            builder.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val original = chain.request()
                    val requestBuilder = original.newBuilder()
                        .header("X-API-KEY", apiKey)
                        .header("Content-Type", "application/json")
                    return chain.proceed(requestBuilder.build())
                }
            })
        }
        // Added after the key interceptor, so it logs requests with their headers already set, and
        // the key value is redacted.
        if (isLoggingEnabled) {
            val logging = HttpLoggingInterceptor { message -> Logger.log("## OKHTTP", message) }
            logging.level = HttpLoggingInterceptor.Level.BODY
            logging.redactHeader("X-API-KEY")
            builder.addInterceptor(logging)
        }
        // Connect, read and write each time out after 10 seconds.
        builder.connectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
        builder.readTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
        builder.writeTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
        builder.build()
    }
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    val api: TranslatePlusApi by lazy { retrofit.create(TranslatePlusApi::class.java) }

    private val isLoggingEnabled: Boolean = Utils.isLoggingEnabled(context)

    /**
     * Read once at construction, so a client that is already built keeps this key.
     */
    private val apiKey: String = configuration.getValue(Configuration.translatePlusApiKey)

    private companion object {
        const val BASE_URL = "https://api.translateplus.io/"
    }
}
