/*
 * Builds a Retrofit service for the translation endpoint whose requests carry the app's package
 * name and signing-certificate SHA-1 as headers. The certificate hash is computed once at
 * construction. The OkHttp client, Retrofit instance and API are created lazily and chained, so
 * the first read of api builds Retrofit, which in turn builds the OkHttp client. Interceptors are
 * added in order: identity headers, then an optional proxy interceptor, then optional body
 * logging.
 */
package com.elrorel.translator.providers.googletranslate

import android.content.Context
import android.content.pm.PackageManager
import com.elrorel.translator.configuration.Configuration
import com.elrorel.translator.providers.proxy.ProxyUtil
import com.elrorel.translator.utils.Logger
import com.elrorel.translator.utils.Utils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

class GoogleTranslateClient(context: Context, configuration: Configuration) {
    private val isLoggingEnabled = Utils.isLoggingEnabled(context)
    private val packageName = context.packageName

    /**
     * Falls back to an empty string on any exception, including the NullPointerException thrown
     * when signatures is null, so computing the hash cannot stop the client from being
     * constructed.
     */
    private val appSignature: String = try {
        val packageManager = context.packageManager
        @Suppress("DEPRECATION")
        val packageInfo = packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNATURES
        )
        
        @Suppress("DEPRECATION")
        val signatures = packageInfo.signatures!!
        if (signatures.isNotEmpty()) {
            val md = MessageDigest.getInstance("SHA-1")
            md.update(signatures[0].toByteArray())
            val digest = md.digest()
            val sb = StringBuilder()
            for (b in digest) {
                // Masking to 0..255 and padding single hex digits turns a byte such as 0x0A into
                // "0a", so the SHA-1 string is always 40 characters.
                val h = Integer.toHexString(0xFF and b.toInt())
                if (h.length == 1) sb.append('0')
                sb.append(h)
            }
            sb.toString()
        } else {
            ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /**
     * Each builder receives this client so the companion's functions can read its private fields;
     * nothing is built until api is first read.
     */
    private val okHttpClient by lazy { createOkHttpClient(configuration, this) }
    private val retrofit by lazy { createRetrofit(this) }
    val api: GoogleTranslateApi by lazy { fetchApi(this) }

    //region Companion

    companion object {
        const val BASE_URL = "https://translation.googleapis.com/"

        private fun logOkHttpMessage(message: String) {
            Logger.log("## OKHTTP", message)
        }

        //region Build

        @JvmStatic
        fun fetchApi(client: GoogleTranslateClient): GoogleTranslateApi {
            return client.retrofit.create(GoogleTranslateApi::class.java)
        }

        private fun createOkHttpClient(configuration: Configuration, client: GoogleTranslateClient): OkHttpClient {
            // Sets the package and certificate headers on every request, replacing any values
            // already present under those names.
            val okHttpBuilder = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(
                        chain.request()
                            .newBuilder().header("X-Android-Package", client.packageName)
                            .header("X-Android-Cert", client.appSignature)
                            .build()
                    )
                }

            // Added after the identity headers, so the proxy interceptor receives requests that
            // already carry them.
            if (Utils.isProxyEnabled(configuration)) {
                okHttpBuilder.addInterceptor(
                    // Pass the request through unchanged when no proxy interceptor is available
                    ProxyUtil.proxyService?.interceptor() ?: Interceptor { chain -> chain.proceed(chain.request()) }
                )
            }

            // Added last, so the logged request shows the headers set by the earlier interceptors;
            // BODY level writes full request and response bodies to the log.
            if (client.isLoggingEnabled) {
                okHttpBuilder.addInterceptor(HttpLoggingInterceptor(::logOkHttpMessage).apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
            }

            okHttpBuilder
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
            return okHttpBuilder.build()
        }

        @JvmStatic
        fun createRetrofit(client: GoogleTranslateClient): Retrofit {
            // Reading client.okHttpClient here builds the OkHttp client if it has not been built
            // yet.
            return Retrofit.Builder()
                .baseUrl(BASE_URL) // Set the API endpoint
                .client(client.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create()) // Use Gson for JSON conversion
                .build()
        }

        //endregion
    }

    //endregion
}
