/*
 * Declares the interceptor accessor plus a shared instance slot that stays null until something
 * assigns it.
 */
package com.telriro.proxysdk

import okhttp3.Interceptor

/**
 * The proxy SDK as the app sees it: one process-wide instance, handing out the OkHttp
 * interceptor that routes requests through the proxy.
 */
interface ProxyService {
    fun interceptor(): Interceptor

    companion object {
        var instance: ProxyService? = null
    }
}
