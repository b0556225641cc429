/*
 * Sets up app-wide services once per process, in a fixed order: PremiumHelper first, then the
 * translator proxy, lifecycle tracking, AppOpenManager, the Dagger component, the daily word
 * worker and the theme. The proxy base URL comes from Firebase Remote Config. The ProxyService
 * singleton and the TranslationHelper configuration both use it, so they share one endpoint.
 * proxyService and appOpenManager are exposed through the companion for other classes.
 */
package com.ralnefen.englishdictionary.activities

import android.app.Application
import android.net.Uri
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ralnefen.englishdictionary.activities.calvitro.game.di.component.AppComponent
import com.ralnefen.englishdictionary.activities.calvitro.game.di.component.DaggerAppComponent
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.AppModule
import com.ralnefen.englishdictionary.ads.AppOpenManager
import com.ralnefen.englishdictionary.helper.LifecycleHandler
import com.ralnefen.englishdictionary.helper.ThemeHelper
import com.ralnefen.englishdictionary.helper.WordOfDayGenerator
import com.ralnefen.englishdictionary.helper.WordWorker
import com.elrorel.translator.TranslationHelper
import com.elrorel.translator.configuration.Configuration
import com.elrorel.translator.configuration.TranslatorConfiguration
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.proxysdk.ProxyService
import com.telriro.proxysdk.ProxyServiceImpl
import java.util.concurrent.TimeUnit

open class MyApp : Application(), androidx.work.Configuration.Provider {
    lateinit var appComponent: AppComponent

    final override fun onCreate() {
        super.onCreate()
        PremiumHelper.I.b(
            this,
            PremiumHelperConfiguration.Builder(this)
                .mainActivity(IndexActivity::class.java)
                .introActivity(IntroActivity::class.java)
                .a()
        )

        // The proxy base URL is read from Remote Config ("api_proxy_url_proxy");
        // the default is used when the value is empty or cannot be read.
        val defaultBaseUrl1 = "https://translator-proxy.example/"
        // cloudId goes to ProxyServiceImpl as 0L and to the translator configuration as the string
        // "0".
        val cloudId = 0L
        var baseUrl = defaultBaseUrl1
        try {
            // Remote Config needs an initialized FirebaseApp; any failure in this block leaves
            // baseUrl at the default.
            if (FirebaseApp.getApps(this).isEmpty()) {
                FirebaseApp.initializeApp(this)
            }
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val remoteValue = remoteConfig.getString("api_proxy_url_proxy")
            baseUrl = if (remoteValue.trim().isEmpty()) defaultBaseUrl1
                      else normalizeBaseUrl(remoteValue.trim())
        } catch (e: Exception) {
        }
        // The proxy is created only if no instance exists, so an instance set earlier keeps its
        // own URL and cloudId. proxyService must be assigned here before any class reads it.
        if (ProxyService.Companion.instance == null) {
            ProxyService.Companion.instance = ProxyServiceImpl(this, baseUrl, cloudId)
        }
        proxyService = ProxyService.Companion.instance!!
        val configBuilder = TranslatorConfiguration.Builder()
        configBuilder.configMap[Configuration.isProxyEnabled.key] = true.toString()
        configBuilder.configMap[Configuration.proxyUrl.key] = baseUrl
        configBuilder.configMap[Configuration.proxyCloudId.key] = cloudId.toString()
        TranslationHelper.initialize(this, TranslatorConfiguration(configBuilder.configMap))

        val handler = LifecycleHandler()
        registerActivityLifecycleCallbacks(handler)
        appOpenManager = AppOpenManager(this)
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this)).build()

        val workManager: WorkManager =
            WorkManager.getInstance(this)
        val periodicWork: PeriodicWorkRequest =
            PeriodicWorkRequest.Builder(
                WordWorker::class.java, 1, TimeUnit.DAYS
            ).build()
        // KEEP leaves an already scheduled "word_worker" untouched, so relaunching the app does
        // not reset its one-day period.
        workManager.enqueueUniquePeriodicWork("word_worker", ExistingPeriodicWorkPolicy.KEEP, periodicWork)

        val appContext = applicationContext
        // The word of the day is also computed once at startup on the generator's executor, using
        // the application context.
        WordOfDayGenerator.executor.execute {
            WordWorker.getInstance().wordOfTheDay(appContext)
        }
        ThemeHelper.applyTheme(this)
    }

    // WorkManager starts on demand with its default configuration when first asked for.
    override fun getWorkManagerConfiguration(): androidx.work.Configuration =
        androidx.work.Configuration.Builder().build()

    companion object {
        lateinit var proxyService: ProxyService
        var appOpenManager: AppOpenManager? = null

        /**
         * Reduces a URL to "scheme://authority/"; if that is not possible, returns it with a trailing "/".
         */
        @JvmStatic
        fun normalizeBaseUrl(raw: String): String {
            try {
                val uri: Uri = Uri.parse(raw)
                val scheme = uri.getScheme()
                val authority = uri.getAuthority()
                if (scheme != null && authority != null && !authority.isEmpty()) {
                    return "$scheme://$authority/"
                }
            } catch (e: Exception) {
            }
            // Without a scheme, as in "host.example/api", Uri reports no scheme, so the input is
            // kept and gets a trailing slash: "host.example/api/".
            if (raw.endsWith("/")) {
                return raw
            }
            return "$raw/"
        }
    }
}
