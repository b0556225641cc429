/*
 * Converts Ktor and OkHttp request builders into ProxyApiRequest values holding the URL string and
 * headers as name-to-value-list maps.
 */
package com.telriro.proxysdk.domain

import com.telriro.proxysdk.ProxyApiRequest

import io.ktor.client.request.HttpRequestBuilder

import okhttp3.Request

internal fun HttpRequestBuilder.toProxyApiRequest() = ProxyApiRequest(
    url.buildString(),
    headers.build().entries().associate { it.key to it.value.toList() }
)

internal fun Request.Builder.toProxyApiRequestFromOkHttp(): ProxyApiRequest {
    val request = build()
    return ProxyApiRequest(
        request.url.toString(),
        request.headers.associate { it.first to listOf(it.second) }
    )
}
