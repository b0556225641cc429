/*
 * Each call builds one new SDK object from values read off the shared proxy service, chosen by
 * variant: 0 gives a token-request use case, 1 an HTTP interceptor, and any other value an AI
 * module. Callers must cast the Any result.
 */
package app.proxy

import android.app.Application
import com.telriro.proxysdk.ProxyServiceImpl
import com.telriro.proxysdk.data.api.ProxySdkClientPlugin
import com.telriro.proxysdk.data.api.ProxySdkInterceptor
import com.telriro.proxysdk.domain.security.SecurityUtilImpl
import com.telriro.proxysdk.domain.usecase.RequestApiTokenUseCase
import com.telriro.proxysdk.module.AiModule

class ProxyDependencyFactory(
    private val app: Application,
    private val proxyService: ProxyServiceImpl,
    private val variant: Int,
) : () -> Any {
    /**
     * Taking the service first selects this constructor, which fixes variant to 0, so it always
     * yields the token-request use case.
     */
    constructor(
        proxyService: ProxyServiceImpl,
        app: Application,
    ) : this(app, proxyService, 0)

    override fun invoke(): Any =
        when (variant) {
            // with(proxyService) makes the service the receiver in scope, so app.dataStore can
            // resolve.
            0 ->
                RequestApiTokenUseCase(
                    proxyService.provideIntegrityTokenUseCase.value,
                    proxyService.apiService.value,
                    with(proxyService) { app.dataStore },
                    SecurityUtilImpl(),
                    proxyService.errorLogger.value,
                )

            // The interceptor takes the same six arguments as the plugin in the last branch.
            1 ->
                ProxySdkInterceptor(
                    app.packageName,
                    proxyService.proxyUrl.value,
                    proxyService.requestApiTokenUseCase.value,
                    proxyService.checkProxyEnabledUseCase.value,
                    proxyService.attachLegacyTokenUseCase.value,
                    proxyService.errorLogger.value,
                )

            else -> {
                // The plugin is created but not kept; the module itself takes no arguments.
                ProxySdkClientPlugin(
                    app.packageName,
                    proxyService.proxyUrl.value,
                    proxyService.requestApiTokenUseCase.value,
                    proxyService.checkProxyEnabledUseCase.value,
                    proxyService.attachLegacyTokenUseCase.value,
                    proxyService.errorLogger.value,
                )
                // A block's value is its last expression, so this module is what the call returns.
                AiModule()
            }
        }
}
