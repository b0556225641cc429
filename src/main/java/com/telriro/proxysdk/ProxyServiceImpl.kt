/*
 * Builds the SDK's objects for one Application: an error logger, the API service and proxy URL
 * from baseUrl, a Play Integrity standard manager for cloudProjectNumber, and use cases plus the
 * interceptor made by factories that receive this instance. All but the integrity use case are
 * Kotlin lazy values, built on first read and reused after that, while the integrity manager is
 * created as soon as the constructor runs. interceptor() reads the interceptor's lazy value, so
 * the first call is the one that builds it.
 */
package com.telriro.proxysdk

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.proxy.ProxyApiFactory
import app.proxy.ProxyDependencyFactory
import app.proxy.ProxyUseCaseFactory
import com.google.android.play.core.integrity.IntegrityManagerFactory
import android.app.Application
import com.telriro.proxysdk.data.api.ProxyApiService
import com.telriro.proxysdk.data.api.ProxySdkInterceptor
import com.telriro.proxysdk.domain.logger.FirebaseErrorLogger
import com.telriro.proxysdk.domain.usecase.AttachLegacyTokenUseCase
import com.telriro.proxysdk.domain.usecase.CheckProxyEnabledUseCase
import com.telriro.proxysdk.domain.usecase.InitStandardIntegrityManagerUseCase
import com.telriro.proxysdk.domain.usecase.ProvideIntegrityTokenUseCase
import com.telriro.proxysdk.domain.usecase.RequestApiTokenUseCase
import okhttp3.Interceptor

/**
 * Wires the SDK's parts once per process; each part is built on first use by the app.proxy
 * factories.
 */
class ProxyServiceImpl(
    private val app: Application,
    baseUrl: String,
    cloudProjectNumber: Long,
) : ProxyService {

    /**
     * Preferences kept under the name proxy_sdk, reachable as an extension on any Context inside
     * this class.
     */
    internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "proxy_sdk")

    internal val setupProvider: ProxySetupProvider? = null

    internal val errorLogger: Lazy<FirebaseErrorLogger> = lazy { FirebaseErrorLogger() }
    /**
     * The same factory called with baseUrl and a different second argument yields either the
     * service or the URL string; a result that does not match the cast throws ClassCastException
     * on first read.
     */
    internal val apiService: Lazy<ProxyApiService> = lazy { ProxyApiFactory(baseUrl, 0)() as ProxyApiService }
    internal val proxyUrl: Lazy<String> = lazy { ProxyApiFactory(baseUrl, 1)() as String }

    /**
     * Created eagerly, so constructing this class already needs a usable Application for
     * IntegrityManagerFactory.
     */
    internal val initStandardIntegrityManagerUseCase =
        InitStandardIntegrityManagerUseCase(IntegrityManagerFactory.createStandard(app), cloudProjectNumber)

    /**
     * Kotlin's default lazy is synchronized, so each object is built once even if threads race; if
     * a factory throws, the value stays unset and the next read tries again.
     */
    internal val provideIntegrityTokenUseCase: Lazy<ProvideIntegrityTokenUseCase> =
        lazy { ProxyUseCaseFactory(this, 0)() as ProvideIntegrityTokenUseCase }
    internal val checkProxyEnabledUseCase: Lazy<CheckProxyEnabledUseCase> =
        lazy { ProxyUseCaseFactory(this, 1)() as CheckProxyEnabledUseCase }
    internal val attachLegacyTokenUseCase: Lazy<AttachLegacyTokenUseCase> =
        lazy { ProxyUseCaseFactory(this, 2)() as AttachLegacyTokenUseCase }
    /**
     * Both ProxyDependencyFactory calls take this and app, but in opposite argument orders.
     */
    internal val requestApiTokenUseCase: Lazy<RequestApiTokenUseCase> =
        lazy { ProxyDependencyFactory(this, app)() as RequestApiTokenUseCase }
    internal val proxySdkInterceptor: Lazy<ProxySdkInterceptor> =
        lazy { ProxyDependencyFactory(app, this, 1)() as ProxySdkInterceptor }

    override fun interceptor(): Interceptor = proxySdkInterceptor.value
}
