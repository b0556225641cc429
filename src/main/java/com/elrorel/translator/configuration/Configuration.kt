/*
 * Decides for each config key whether its value comes from the local override map or from Firebase
 * Remote Config, and declares the typed keys with their defaults. get passes a ConfigParam's key
 * and default into resolve, which picks TranslatorConfigurationRepository or RemoteConfig and lets
 * that source parse the value. Any null result falls back to the param's default, and remote
 * values are read only once RemoteConfig.init has set initialized.
 */
package com.elrorel.translator.configuration

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.app.Application
import com.elrorel.translator.utils.Logger
import com.elrorel.translator.utils.Utils
import java.util.Locale

class Configuration(
    private val app: Application,
    private val translatorConfiguration: TranslatorConfiguration,
    private val remoteConfig: RemoteConfig,
    prefs: Prefs
) : ConfigRepository {

    /**
     * Ignores the repository and the key and returns the default, so every key resolves to its
     * default value.
     */
    class DefaultValueRepository : ConfigRepository {
        override fun <T : Any> resolve(
            repository: ConfigRepository,
            key: String,
            defaultValue: T?,
        ): T? {
            return defaultValue
        }
    }

    /**
     * When repository is this object, as it is when called from get, the final call re-enters
     * resolve with the chosen source as repository. That inner pass picks a source again and
     * delegates to it, and a null from it becomes defaultValue.
     */
    override fun <T : Any> resolve(
        repository: ConfigRepository,
        key: String,
        defaultValue: T?,
    ): T? {
        // In a debug build, a key present in the override map always wins. Before init finishes,
        // or with no Firebase instance outside debug, the map is used. Otherwise the map is used
        // only when Firebase has no delivered value. Example: gemini_priority with no override and
        // a server value goes to RemoteConfig; with no server value, the map lacks the key and the
        // default 1 comes back.
        val configRepository =
            if (Utils.isDebug(app) && translatorConfiguration.configMap.containsKey(key)) {
                TranslatorConfigurationRepository(translatorConfiguration)
            } else if (!remoteConfig.initialized) {
                Logger.log(
                    "RemoteConfig",
                    "Key $key queried before initialization"
                )
                TranslatorConfigurationRepository(translatorConfiguration)
            } else {
                val firebaseRemoteConfig = remoteConfig.firebaseRemoteConfig
                if (firebaseRemoteConfig == null && !remoteConfig.isDebug) {
                    Logger.log(
                        "RemoteConfig",
                        "Key $key queried before initialization"
                    )
                    TranslatorConfigurationRepository(translatorConfiguration)
                } else {
                    val remoteConfigValue = firebaseRemoteConfig!!.getValue(key)
                    val valueSource = remoteConfigValue.source

                    // Only values actually delivered by remote config are read from it
                    if (valueSource != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                        remoteConfig
                    } else {
                        TranslatorConfigurationRepository(translatorConfiguration)
                    }
                }
            }
        return repository.resolve(
            configRepository, key, defaultValue
        ) ?: defaultValue
    }

    /**
     * param.defaultValue is non-null and resolve ends with ?: defaultValue, so a normal return is
     * never null.
     */
    fun <T : Any> get(param: ConfigParam<T>): T? {
        return this.resolve(this, param.key, param.defaultValue)
    }

    fun <T : Any> getValue(param: ConfigParam<T>): T {
        return get(param) ?: param.defaultValue
    }

    companion object Params {
        /**
         * Maps each param key to its default as lowercase text, written by the ConfigParam init
         * block. It must stay declared before the params, because companion properties initialize
         * in order and each param writes into this map as it is built. Example: is_proxy_enabled
         * maps to true, and proxy_cloud_id maps to 0.
         */
        val paramValues: HashMap<String, String> = HashMap()
        @JvmField
        val proxyUrl: ConfigParam.ConfigStringParam =
            ConfigParam.ConfigStringParam("proxy_url", "")
        @JvmField
        val proxyCloudId: ConfigParam.ConfigLongParam =
            ConfigParam.ConfigLongParam("proxy_cloud_id", 0)
        @JvmField
        val isProxyEnabled: ConfigParam.ConfigBooleanParam =
            ConfigParam.ConfigBooleanParam("is_proxy_enabled", true)
        @JvmField
        val translatePlusApiKey: ConfigParam.ConfigStringParam =
            ConfigParam.ConfigStringParam("translate_plus_api_key", "")
        @JvmField
        val translatePlusPriority: ConfigParam.ConfigLongParam =
            ConfigParam.ConfigLongParam("translate_plus_priority", 0)
        @JvmField
        val isTranslatePlusEnabled: ConfigParam.ConfigBooleanParam =
            ConfigParam.ConfigBooleanParam("is_translate_plus_enabled", true)
        @JvmField
        val googleTranslateApiKey: ConfigParam.ConfigStringParam =
            ConfigParam.ConfigStringParam("google_translate_api_key", "")
        @JvmField
        val googleTranslatePriority: ConfigParam.ConfigLongParam =
            ConfigParam.ConfigLongParam("google_translate_priority", 2)
        @JvmField
        val isGoogleTranslateEnabled: ConfigParam.ConfigBooleanParam =
            ConfigParam.ConfigBooleanParam("is_google_translate_enabled", true)
        @JvmField
        val geminiApiKey: ConfigParam.ConfigStringParam =
            ConfigParam.ConfigStringParam("gemini_api_key", "")
        @JvmField
        val geminiModelName: ConfigParam.ConfigStringParam =
            ConfigParam.ConfigStringParam("gemini_model_name", "gemini-2.5-flash")
        @JvmField
        val geminiPriority: ConfigParam.ConfigLongParam =
            ConfigParam.ConfigLongParam("gemini_priority", 1)
        @JvmField
        val isGeminiEnabled: ConfigParam.ConfigBooleanParam =
            ConfigParam.ConfigBooleanParam("is_gemini_enabled", true)
    }

    /**
     * The runtime type of the default decides how a repository parses the stored value. An enum
     * default matches no parsing branch in either repository, so those repositories throw
     * IllegalStateException when they reach it.
     */
    sealed class ConfigParam<T : Any>(val key: String, val defaultValue: T) {
        init {
            // Locale.ROOT keeps the lowercasing independent of the device language.
            paramValues[key] = defaultValue.toString().lowercase(Locale.ROOT)
        }

        class ConfigStringParam(key: String, defaultValue: String) :
            ConfigParam<String>(key, defaultValue)

        class ConfigBooleanParam(key: String, defaultValue: Boolean) :
            ConfigParam<Boolean>(key, defaultValue)

        class ConfigEnumParam<T : Enum<T>>(key: String, defaultValue: T) :
            ConfigParam<T>(key, defaultValue)

        class ConfigLongParam(key: String, defaultValue: Long) :
            ConfigParam<Long>(key, defaultValue)
    }
}
