/*
 * Builds and lazily caches the OkHttp client, the Retrofit instance and the GeminiApi
 * implementation used to call Gemini. Reading api creates retrofit, which creates okHttpClient,
 * each once per GeminiClient under the default synchronized lazy. The HTTP client reads proxy
 * settings and this instance's logging flag only when it is first built, so later configuration
 * changes do not affect an existing client.
 */
package com.elrorel.translator.providers.gemini

import android.content.Context
import com.elrorel.translator.configuration.Configuration
import com.elrorel.translator.providers.proxy.ProxyUtil
import com.elrorel.translator.utils.Logger
import com.elrorel.translator.utils.Utils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GeminiClient(
    context: Context,
    configuration: Configuration
) {

    companion object {

        const val BASE_URL =
            "https://generativelanguage.googleapis.com/"

        @JvmStatic
        fun retrofitOf(
            geminiClient: GeminiClient
        ): Retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(geminiClient.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        @JvmStatic
        fun apiOf(
            geminiClient: GeminiClient
        ): GeminiApi = geminiClient.retrofit
            .create(
                GeminiApi::class.java
            )

        private fun buildOkHttpClient(
            configuration: Configuration,
            geminiClient: GeminiClient
        ): OkHttpClient = OkHttpClient
            .Builder()
            .apply {
                // The proxy interceptor is added before the logging one, so it runs outermost and
                // the logger sees requests as the proxy altered them.
                if (Utils.isProxyEnabled(configuration)) {
                    // Without a proxy interceptor, requests go through unchanged
                    val proxyInterceptor =
                        ProxyUtil.proxyService?.interceptor()
                            ?: Interceptor { chain -> passThrough(chain) }
                    addInterceptor(
                        proxyInterceptor
                    )
                }

                // BODY level logs full request and response bodies through Logger.debug under the
                // OKHTTP tag.
                if (geminiClient.isLoggingEnabled) {
                    addInterceptor(
                        HttpLoggingInterceptor(
                            ::logOkHttp
                        ).apply {
                            level =
                                HttpLoggingInterceptor.Level.BODY
                        }
                    )
                }
                // Connect, read and write are each limited to 10 seconds. An exceeded timeout
                // surfaces as an IOException, which the manager treats as a fallback case.
                connectTimeout(10, TimeUnit.SECONDS)
                readTimeout(10, TimeUnit.SECONDS)
                writeTimeout(10, TimeUnit.SECONDS)
            }
            .build()

        private fun passThrough(chain: Interceptor.Chain): Response =
            chain.proceed(chain.request())

        private fun logOkHttp(
            message: String
        ) {
            Logger.debug(
                "## OKHTTP",
                message
            )
        }
    }

    /**
     * Initialized eagerly in the constructor, before any lazy property below can read it inside
     * buildOkHttpClient.
     */
    private val isLoggingEnabled =
        Utils.isLoggingEnabled(context)

    private val okHttpClient by lazy {
        buildOkHttpClient(
            configuration = configuration,
            geminiClient = this
        )
    }

    private val retrofit by lazy {
        retrofitOf(
            geminiClient = this
        )
    }

    val api by lazy {
        apiOf(
            geminiClient = this
        )
    }
}
