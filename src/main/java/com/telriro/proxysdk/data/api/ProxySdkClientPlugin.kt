/*
 * Routes Ktor requests to a proxy and records each outcome in the shared CurrentProxyServiceState.
 * A proxy-enabled provider can opt a request out, which may attach legacy parameters and leaves
 * its URL unchanged. Otherwise a token is fetched, the target is copied into headers, and the URL
 * becomes proxyUrl. For proxied responses, a 403 that carried the current token triggers a token
 * refresh, and other non-2xx statuses are logged. The token field carries the last token from
 * onRequest to onResponse.
 */
package com.telriro.proxysdk.data.api

import com.telriro.proxysdk.CurrentProxyServiceState
import com.telriro.proxysdk.ProxyServiceState
import com.telriro.proxysdk.data.Util
import com.telriro.proxysdk.domain.datamodel.SdkError
import com.telriro.proxysdk.domain.logger.ErrorLogger
import com.telriro.proxysdk.domain.logger.FirebaseErrorLogger
import com.telriro.proxysdk.domain.toProxyApiRequest
import com.telriro.proxysdk.domain.usecase.AttachLegacyTokenUseCase
import com.telriro.proxysdk.domain.usecase.CheckProxyEnabledUseCase
import com.telriro.proxysdk.domain.usecase.RequestApiTokenUseCase

import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.takeFrom

import java.io.IOException

internal class ProxySdkClientPlugin(
    val packageName: String,
    val proxyUrl: String,
    val requestApiTokenUseCase: RequestApiTokenUseCase,
    val checkProxyEnabledUseCase: CheckProxyEnabledUseCase,
    val attachLegacyTokenUseCase: AttachLegacyTokenUseCase,
    errorLogger: FirebaseErrorLogger
) {

    val errorLogger: ErrorLogger = errorLogger

    var token: String = ""

    /**
     * A failed result or a null token throws IOException, so the request is aborted rather than
     * sent to the proxy unauthenticated.
     */
    private suspend fun getTokenOrThrow(): String {
        return requestApiTokenUseCase().getOrElse {
            throw IOException(it)
        } ?: throw IOException("Error getting the API token")
    }

    val config: ClientPlugin<Unit> = createClientPlugin(
        "ProxySdkClientPlugin",
        { }
    ) {
        onRequest { request, _ ->
            CurrentProxyServiceState.updateState(ProxyServiceState.USE_API)

            val proxyEnabledProvider = checkProxyEnabledUseCase.setupProvider
            // When no provider is set up, every request is proxied.
            val shouldAddAuthInfo = if (proxyEnabledProvider != null) {
                proxyEnabledProvider.isProxyEnabled(request.toProxyApiRequest())
            } else {
                true
            }

            if (!shouldAddAuthInfo) {
                // Proxy disabled: attach the legacy query parameters and headers instead
                val legacyProvider = attachLegacyTokenUseCase.setupProvider
                if (legacyProvider != null) {
                    // Legacy values are added only when the legacy provider also reports the proxy
                    // disabled, and null lists are skipped.
                    if (!legacyProvider.isProxyEnabled(request.toProxyApiRequest())) {
                        legacyProvider.legacyQueryParameters()?.forEach { (name, value) ->
                            request.url.parameters[name] = value
                        }
                        legacyProvider.legacyHeaders()?.forEach { (name, value) ->
                            request.headers[name] = value
                        }
                    }
                }
                // No token is fetched, and the request keeps its original URL.
                return@onRequest
            }

            token = getTokenOrThrow()
            with(request) {
                headers[HttpHeaders.Authorization] = token
                // The original target must be captured before takeFrom overwrites url. A domain
                // header the caller already set is kept; otherwise only the scheme, host and
                // explicit port are kept.
                headers["url"] = url.toString()
                headers["domain"] = headers["domain"] ?: Util.stripToOrigin(url.toString())

                // Redirect the request to the proxy
                url.takeFrom(proxyUrl)

                headers["correlation-id"] = requestApiTokenUseCase.instanceId
                headers["package"] = packageName
            }
        }

        onResponse { response ->
            with(response) {
                // Any status other than 200, including other 2xx codes, is recorded as an error.
                if (status.value != 200) {
                    CurrentProxyServiceState.updateState(ProxyServiceState.USE_API_ERROR)
                } else {
                    CurrentProxyServiceState.updateState(ProxyServiceState.USE_API_SUCCESS)
                }

                // Only responses whose request URL string equals proxyUrl get token handling.
                if (request.url.toString() != proxyUrl) {
                    return@with
                }

                when (status.value) {
                    in (200..299) -> {
                        // Do nothing.
                    }

                    403 -> {
                        // Refresh the token only if the rejected request carried the current one
                        val responseToken = request.headers[HttpHeaders.Authorization]
                        if (token != responseToken) {
                            return@with
                        }

                        requestApiTokenUseCase.clearToken()

                        // A failed refresh throws out of onResponse. On success only the field
                        // changes, and the rejected request is not retried here.
                        val freshToken = requestApiTokenUseCase().getOrThrow()

                        token = freshToken
                    }

                    else -> {
                        // This branch covers every proxied status outside 200 to 299 except 403.
                        errorLogger.log(SdkError.ProxyError(response.status.value))
                    }
                }
            }
        }
    }
}
