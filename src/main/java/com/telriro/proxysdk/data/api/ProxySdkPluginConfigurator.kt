/*
 * Adapts the plugin for Ktor by registering its request and response hooks when the client plugin
 * builder calls this function.
 */
package com.telriro.proxysdk.data.api

import io.ktor.client.plugins.api.ClientPluginBuilder

internal class ProxySdkPluginConfigurator(
    private val plugin: ProxySdkClientPlugin
) : (ClientPluginBuilder<Unit>) -> Unit {

    override fun invoke(builder: ClientPluginBuilder<Unit>) {
        with(builder) {
            onRequest(OnRequestHook(plugin))
            onResponse(OnResponseHook(plugin))
        }
    }
}
