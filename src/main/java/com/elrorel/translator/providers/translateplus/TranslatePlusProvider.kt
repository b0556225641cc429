/*
 * Adapts the TranslatePlus client to the TranslationProvider contract. translate wraps its three
 * arguments in a request, sends it through the lazily built client and returns the translated
 * text.
 */
package com.elrorel.translator.providers.translateplus

import android.content.Context
import com.elrorel.translator.configuration.Configuration
import com.elrorel.translator.providers.TranslationProvider
import com.elrorel.translator.utils.Utils

class TranslatePlusProvider(
    private val context: Context,
    private val configuration: Configuration,
) : TranslationProvider {

    /**
     * With PUBLICATION, concurrent first callers may each build a client, but only one is kept.
     */
    private val client by lazy(LazyThreadSafetyMode.PUBLICATION) {
        TranslatePlusClient(context, configuration)
    }

    override val name: String = "TranslatePlus"
    override val priority: Long = configuration.getValue(Configuration.translatePlusPriority).toLong()

    override suspend fun translate(text: String, sourceLang: String, targetLang: String): String {
        val request = TranslatePlusRequest(
            text = text,
            source = sourceLang,
            target = targetLang
        )

        val response = client.api.translate(request)
        // A null translations block yields an empty string instead of an error.
        return response.translations?.translation ?: ""
    }

    override val enabled: Boolean
        get() {
            // Re-read on every access, and a blank key is accepted only when proxy mode is on.
            return configuration.getValue(Configuration.isTranslatePlusEnabled)
                && (configuration.getValue(Configuration.translatePlusApiKey).isNotBlank()
                || Utils.isProxyEnabled(configuration))
        }
}
