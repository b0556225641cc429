/*
 * Keeps one process-wide translator. The initialize function builds it once under a lock and
 * launches a background job. That job sets up logging and remote config, wraps three providers in
 * a manager and attaches a shared proxy service. The translate function runs each request on an IO
 * scope: it waits for that setup job, asks the manager and hands the text or exception to a
 * callback on the main thread. Call initialize before translate, which throws otherwise. Requests
 * made while setup is still running wait for it to finish.
 */
package com.elrorel.translator

import android.app.Application
import com.elrorel.translator.configuration.Configuration
import com.elrorel.translator.configuration.Prefs
import com.elrorel.translator.configuration.RemoteConfig
import com.elrorel.translator.configuration.TranslatorConfiguration
import com.elrorel.translator.providers.TranslationManager
import com.elrorel.translator.providers.TranslationProvider
import com.elrorel.translator.providers.gemini.GeminiProvider
import com.elrorel.translator.providers.googletranslate.GoogleTranslateProvider
import com.elrorel.translator.providers.proxy.ProxyUtil
import com.elrorel.translator.providers.translateplus.TranslatePlusProvider
import com.elrorel.translator.utils.Logger
import com.elrorel.translator.utils.Utils
import com.telriro.proxysdk.ProxyService
import com.telriro.proxysdk.ProxyServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TranslationHelper private constructor(
    private val app: Application,
    configuration: TranslatorConfiguration
) {

    /**
     * Called once per request on the main thread. The text may be null with a null error when the
     * manager returns null.
     */
    interface TranslationCallback {
        fun onComplete(translatedText: String?, error: Throwable?)
    }

    /**
     * The success/error form of TranslationCallback that the detail screens implement: a result
     * goes to onSuccess, a failure (or a null result) to onError with code -1.
     */
    interface Callback : TranslationCallback {
        fun onSuccess(translatedText: String)

        fun onError(code: Int, message: String)

        /**
         * Any non-null text, even an empty one, counts as a success.
         */
        override fun onComplete(translatedText: String?, error: Throwable?) {
            if (translatedText != null) {
                onSuccess(translatedText)
            } else {
                onError(-1, error?.message ?: "Translation failed")
            }
        }
    }

    /**
     * SupervisorJob keeps one failed request from cancelling the whole scope, so later requests
     * can still run.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val remoteConfig = RemoteConfig()
    /**
     * Assigned in initialize before the instance is published, so translate never reaches a helper
     * without it.
     */
    private lateinit var initJob: Job
    private val configuration: Configuration
    /**
     * Only the setup job assigns this, so it is read only after joining initJob.
     */
    private lateinit var translationManager: TranslationManager

    /**
     * The SharedPreferences are assigned only if Prefs does not already hold some. Mode 0 is
     * MODE_PRIVATE.
     */
    init {
        val prefs = Prefs()
        if (prefs.preferences == null) {
            prefs.preferences = app.getSharedPreferences("com.elrorel.translator", 0)
        }
        this.configuration = Configuration(app, configuration, remoteConfig, prefs)
    }

    private suspend fun performTranslation(text: String, sourceLang: String, targetLang: String): String? {
        // Suspends until setup ends. join also returns if setup failed or was cancelled.
        initJob.join()
        return translationManager.translate(text, sourceLang, targetLang)
    }

    companion object {
        @Volatile
        private var instance: TranslationHelper? = null

        @JvmStatic
        fun initialize(app: Application, configuration: TranslatorConfiguration) {
            // Unlocked fast path. The @Volatile read plus the second check inside synchronized
            // ensure that concurrent first calls build one instance. A later call with another
            // configuration is ignored.
            if (instance != null) return

            synchronized(this) {
                if (instance == null) {
                    instance = TranslationHelper(app, configuration).apply {
                        initJob = scope.launch {
                            val configuration = this@apply.configuration
                            // Logging is switched on or off by the value Utils.setup returns.
                            Logger.enabled = Utils.setup(app)
                            remoteConfig.init(app)

                            val providers = listOf<TranslationProvider>(
                                TranslatePlusProvider(app, configuration),
                                GoogleTranslateProvider(app, configuration),
                                GeminiProvider(app, configuration)
                            )
                            translationManager = TranslationManager(providers)

                            Utils.setup(app)
                            // The casts throw if these keys hold other types, which stops setup
                            // before the proxy is assigned. Number accepts Int or Long for the
                            // cloud id.
                            val proxy = configuration.get(Configuration.proxyUrl) as String
                            val cloudId = (configuration.get(Configuration.proxyCloudId) as Number).toLong()
                            // The proxy service is created once and shared
                            if (ProxyService.Companion.instance == null) {
                                ProxyService.Companion.instance = ProxyServiceImpl(app, proxy, cloudId)
                            }
                            // A proxy created earlier is reused as is, keeping its own URL and
                            // cloud id.
                            ProxyUtil.proxyService = ProxyService.Companion.instance!!

                            Logger.log("ProxyUtil", "Proxy initialized")
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun translate(
            text: String,
            sourceLang: String,
            targetLang: String,
            callback: TranslationCallback
        ) {
            // Thrown straight to the caller, not through the callback.
            val helper = instance ?: throw IllegalStateException("Translator not initialized")
            helper.scope.launch {
                try {
                    val result = helper.performTranslation(text, sourceLang, targetLang)
                    withContext(Dispatchers.Main) { callback.onComplete(result, null) }
                } catch (e: Exception) {
                    // Manager errors, and the error from reading the manager when setup never
                    // assigned it, reach the callback here instead of the caller.
                    withContext(Dispatchers.Main) { callback.onComplete(null, e) }
                }
            }
        }
    }
}
