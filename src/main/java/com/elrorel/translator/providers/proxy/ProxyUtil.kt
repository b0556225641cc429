/*
 * Holds one process-wide, mutable proxy service reference, null until something assigns it.
 */
package com.elrorel.translator.providers.proxy

import com.telriro.proxysdk.ProxyService

object ProxyUtil {
    @JvmField
    var proxyService: ProxyService? = null
}
