/*
 * Sends each OkHttp request either through a proxy endpoint or on to its own URL, depending on a
 * provider check. In the proxy path the request is rewritten to proxyUrl with an API token, and
 * the original URL and domain are carried in headers. Each proxy response updates the shared
 * CurrentProxyServiceState, and failed proxy calls are retried. In the other path a second
 * provider may add legacy query parameters and headers before the request proceeds.
 */
package com.telriro.proxysdk.data.api

import com.telriro.proxysdk.CurrentProxyServiceState
import com.telriro.proxysdk.ProxyServiceState
import com.telriro.proxysdk.data.Util
import com.telriro.proxysdk.domain.toProxyApiRequestFromOkHttp
import com.telriro.proxysdk.domain.datamodel.SdkError
import com.telriro.proxysdk.domain.logger.ErrorLogger
import com.telriro.proxysdk.domain.logger.FirebaseErrorLogger
import com.telriro.proxysdk.domain.usecase.AttachLegacyTokenUseCase
import com.telriro.proxysdk.domain.usecase.CheckProxyEnabledUseCase
import com.telriro.proxysdk.domain.usecase.RequestApiTokenUseCase

import java.io.IOException

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

internal class ProxySdkInterceptor(
    private val packageName: String,
    private val proxyUrl: String,
    private val requestApiTokenUseCase: RequestApiTokenUseCase,
    private val checkProxyEnabledUseCase: CheckProxyEnabledUseCase,
    private val attachLegacyTokenUseCase: AttachLegacyTokenUseCase,
    errorLogger: FirebaseErrorLogger
): Interceptor {
    private val errorLogger: ErrorLogger = errorLogger

    private fun Interceptor.Chain.attachHeadersAndProceed(): Response {
        // The suspend use case is run blocking on the calling thread; a failed result or a null
        // token becomes an IOException, so the call fails instead of being sent without
        // authorization.
        val token = runBlocking { requestApiTokenUseCase.invoke() }.getOrElse { throw IOException(it.message) } ?: throw IOException("Error getting the API token")
        val originalRequest = request()
        val newRequest = originalRequest.newBuilder()

        // The real target moves into the url header. The domain header reuses one already on the
        // request, or else falls back to Util.stripToOrigin of its URL. Method and body are copied
        // unchanged.
        newRequest
            .url(proxyUrl)
            .addHeader("Authorization", token)
            .addHeader("package", packageName)
            .addHeader("url", originalRequest.url.toString())
            .addHeader("domain", originalRequest.header("domain") ?: Util.stripToOrigin(originalRequest.url.toString()))
            .addHeader("Accept-Encoding", "identity")
            .addHeader("correlation-id", requestApiTokenUseCase.instanceId)
            .method(originalRequest.method, originalRequest.body)

        // Only an exact 200 counts as success here, so a 204 is still recorded as USE_API_ERROR.
        return proceed(newRequest.build()).also {
                response ->
            if (response.code == 200) {
                CurrentProxyServiceState.updateState(ProxyServiceState.USE_API_SUCCESS)
            }else {
                CurrentProxyServiceState.updateState(ProxyServiceState.USE_API_ERROR)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val newRequest = originalRequest.newBuilder()

        // When no provider is set, proxying defaults to on.
        val shouldProceed = checkProxyEnabledUseCase.setupProvider?.run {
            this.isProxyEnabled(newRequest.toProxyApiRequestFromOkHttp())
        } ?: true

        if (shouldProceed) {
            var attempts = 0

            // This first call is not counted in attempts, so up to three proxy calls are made in
            // total.
            var response = chain.attachHeadersAndProceed()

            // At most two retries: a 403 resets the token, a 429 backs off before trying again.
            while (attempts < 2 && !response.isSuccessful) {
                val statusCode = response.code

                when (statusCode) {
                    403 -> {
                        runBlocking {
                            requestApiTokenUseCase.clearToken()
                        }
                    }

                    429 -> {
                        errorLogger.log(SdkError.ProxyError(statusCode))
                        // The backoff grows with attempts: 200 ms before the second call and 400
                        // ms before the third.
                        runBlocking { delay(200L * (attempts + 1)) }
                    }

                    else -> {
                        errorLogger.log(SdkError.ProxyError(statusCode))
                        // Any other failure is returned at once with its body still open for the
                        // caller.
                        return response
                    }
                }

                attempts++
                response.close()
                response = chain.attachHeadersAndProceed()
            }

            // This is reached when retries run out, for example after three 429s, and logs the
            // last code once.
            if (!response.isSuccessful) {
                errorLogger.log(SdkError.ProxyError(response.code))
            }
            return response
        } else {
            val legacyTokenProvider = attachLegacyTokenUseCase.setupProvider

            if (legacyTokenProvider != null) {
                val legacyRequest = newRequest.toProxyApiRequestFromOkHttp()

                // Legacy parameters are added only when this provider also reports that proxying
                // is off.
                if (!legacyTokenProvider.isProxyEnabled(legacyRequest)) {
                    legacyTokenProvider.legacyQueryParameters()?.let { queryParameters ->
                        val urlBuilder = legacyRequest.url.toHttpUrl().newBuilder()
                        queryParameters.forEach { (key, value) ->
                            urlBuilder.addQueryParameter(key, value)
                        }
                        newRequest.url(urlBuilder.build())
                    }

                    legacyTokenProvider.legacyHeaders()?.forEach { (key, value) ->
                        if (key.isNotBlank()) {
                            // Blank names are skipped because OkHttp rejects them as header names.
                            newRequest.addHeader(key, value)
                        }
                    }
                }
            }
        }

        // This line is reached only in the non-proxy path, with or without the legacy additions.
        return chain.proceed(newRequest.build())
    }
}
