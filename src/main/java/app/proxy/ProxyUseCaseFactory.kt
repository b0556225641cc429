/*
 * Each call builds one new SDK object from the shared proxy service, chosen by variant: 0 gives an
 * integrity-token use case, 1 and 2 give use cases over setupProvider, and any other value gives a
 * generic API service. Callers must cast the Any result.
 */
package app.proxy

import com.google.gson.Gson
import com.telriro.proxysdk.ProxyServiceImpl
import com.telriro.proxysdk.data.api.GenericApiService
import com.telriro.proxysdk.data.api.GenericApiServiceProvider
import com.telriro.proxysdk.domain.usecase.AttachLegacyTokenUseCase
import com.telriro.proxysdk.domain.usecase.CheckProxyEnabledUseCase
import com.telriro.proxysdk.domain.usecase.ProvideIntegrityTokenUseCase

class ProxyUseCaseFactory(
    private val proxyService: ProxyServiceImpl,
    private val variant: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (variant) {
            0 ->
                ProvideIntegrityTokenUseCase(
                    proxyService.initStandardIntegrityManagerUseCase,
                    proxyService.errorLogger.value,
                )

            // Variants 1 and 2 pass setupProvider as it is, with no .value read.
            1 -> CheckProxyEnabledUseCase(proxyService.setupProvider)
            2 -> AttachLegacyTokenUseCase(proxyService.setupProvider)
            else -> {
                // The provider and the Gson instance are built but not passed to the service.
                GenericApiServiceProvider(proxyService.proxySdkInterceptor.value)
                Gson()
                // Only this last expression is the branch's result.
                GenericApiService()
            }
        }
}
