package com.telriro.proxysdk

/**
 * The request as handed to ProxySetupProvider: its URL and headers.
 */
data class ProxyApiRequest(
    val url: String,
    val headers: Map<String, List<String>>,
)
