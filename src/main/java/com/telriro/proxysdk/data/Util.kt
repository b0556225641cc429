package com.telriro.proxysdk.data

import java.net.URL

internal object Util {
    /**
     * Strips the path, query, and fragment from a URL, leaving only the scheme, host and port.
     * If the input string is not a valid URL, the original string is returned unchanged.
     * @return The origin of the URL.
     */
    fun stripToOrigin(s: String): String {
        return try {
            val url = URL(s)
            "${url.protocol}://${url.host}" + if (url.port != -1) ":${url.port}" else ""
        } catch (e: Exception) {
            // Any parse failure, including a missing scheme, returns the input unchanged.
            s
        }
    }
}
