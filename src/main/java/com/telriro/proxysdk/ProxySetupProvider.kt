/*
 * Decides proxy use per request from its URL and headers; both legacy maps are nullable, so a
 * caller must handle a null result.
 */
package com.telriro.proxysdk

/**
 * Lets the host decide per request whether it goes through the proxy, and what the direct
 * (legacy) call carries instead.
 */
interface ProxySetupProvider {
    fun isProxyEnabled(request: ProxyApiRequest): Boolean

    fun legacyQueryParameters(): Map<String, String>?

    fun legacyHeaders(): Map<String, String>?
}
