/*
 * Adapts the translation API to the TranslationProvider contract, reading its key, priority and
 * on/off switch from Configuration. The client is created on first use. Without a proxy the key is
 * sent as a query parameter; with a proxy the keyless call is used instead.
 */
package com.elrorel.translator.providers.googletranslate

import android.content.Context
import com.elrorel.translator.configuration.Configuration
import com.elrorel.translator.providers.TranslationProvider
import com.elrorel.translator.utils.Utils

class GoogleTranslateProvider(
    private val context: Context,
    private val configuration: Configuration
) : TranslationProvider {

    //region Fields

    private val client: GoogleTranslateClient by lazy(mode = LazyThreadSafetyMode.PUBLICATION) { createClient(this) }
    /**
     * Read once at construction, so a later change to the stored key is not seen by this instance.
     */
    private val apiKey = configuration.getValue(Configuration.googleTranslateApiKey)

    //endregion

    //region Properties

    override val name: String
        get() = "GoogleTranslate"
    override val priority: Long = configuration.getValue(Configuration.googleTranslatePriority).toLong()
    /**
     * Needs the switch on plus either a non-blank key or an enabled proxy, because the proxy path
     * sends no key.
     */
    override val enabled: Boolean
        get() = configuration.getValue(Configuration.isGoogleTranslateEnabled) && (apiKey.isNotBlank() || Utils.isProxyEnabled(
            configuration
        ))

    //endregion

    //region Actions

    override suspend fun translate(
        text: String,
        sourceLanguage: String,
        targetLanguage: String
    ): String {
        val result = if (!Utils.isProxyEnabled(configuration)) client.api
            .translate(apiKey, text, sourceLanguage, targetLanguage, "text")
        else client.api
            .translate(text, sourceLanguage, targetLanguage, "text")
        // Keeps only the first translation and returns an empty string when any level of the
        // response is missing.
        return result.data?.translations?.firstOrNull()
            ?.translatedText ?: ""
    }

    ///endregion

    //region Build

    companion object {
        private fun createClient(provider: GoogleTranslateProvider): GoogleTranslateClient {
            return GoogleTranslateClient(provider.context, provider.configuration)
        }
    }

    //endregion
}
