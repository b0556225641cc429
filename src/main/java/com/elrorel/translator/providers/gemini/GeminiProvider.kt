/*
 * Gemini-backed TranslationProvider that wraps the text in an instruction prompt, sends it through
 * GeminiClient and returns the first candidate's first text part. Priority is read from
 * configuration once, while the key, model name and enabled state are re-read on every access.
 * Calls use the keyless endpoint when a proxy is enabled and the keyed one otherwise.
 */
package com.elrorel.translator.providers.gemini

import android.content.Context
import com.elrorel.translator.configuration.Configuration
import com.elrorel.translator.providers.TranslationProvider
import com.elrorel.translator.utils.Utils

class GeminiProvider(
    private val context: Context,
    private val configuration: Configuration
) : TranslationProvider {

    companion object {

        private fun clientOf(
            geminiProvider: GeminiProvider
        ): GeminiClient = GeminiClient(
            context = geminiProvider.context,
            configuration = geminiProvider.configuration
        )

    }

    override val name = "Gemini"

    override val priority: Long =
        configuration
            .getValue(Configuration.geminiPriority)
            .toLong()

    private val apiKey: String
        get() = configuration
            .getValue(Configuration.geminiApiKey)

    private val modelName: String
        get() = configuration
            .getValue(Configuration.geminiModelName)

    /**
     * PUBLICATION mode lets concurrent first callers each build a GeminiClient, but only one is
     * kept and returned to all of them.
     */
    private val client: GeminiClient by lazy(LazyThreadSafetyMode.PUBLICATION) {
        clientOf(
            geminiProvider = this
        )
    }

    /**
     * Source and target language strings are inserted verbatim, and the text follows after a Text:
     * label.
     */
    private fun buildPrompt(
        text: String,
        sourceLang: String,
        targetLang: String
    ): String = """
            Translate the following text from $sourceLang to $targetLang.
            Return ONLY the translated text.
            Do not add explanations, quotes, formatting, or extra words.

            Text:
            $text
        """.trimIndent()

    override suspend fun translate(
        text: String,
        sourceLang: String,
        targetLang: String
    ): String {
        val prompt = buildPrompt(
            text, sourceLang, targetLang
        )

        val request = GeminiRequest(
            contents = listOf(
                GeminiRequest.Content(
                    role = "user",
                    parts = listOf(
                        GeminiRequest.Part(
                            prompt
                        )
                    )
                )
            )
        )

        // Through the proxy the key is not sent with the request
        val response = if (Utils.isProxyEnabled(configuration)) {
            client.api.generateContent(
                modelName,
                request
            )
        } else {
            client.api.generateContent(
                modelName,
                apiKey,
                request
            )
        }

        // Any missing candidate, content, part or text yields an empty string, which
        // TranslationManager turns into an aborting IllegalStateException.
        return response.candidates
            ?.firstOrNull()
            ?.content
            ?.parts
            ?.firstOrNull()
            ?.text
            ?.trim()
            .orEmpty()
    }

    /**
     * Enabled requires the Gemini flag plus either a non-blank key or an active proxy. For
     * example, flag on with a blank key and no proxy gives false.
     */
    override val enabled: Boolean
        get() {
            val isEnabled = configuration
                .getValue(Configuration.isGeminiEnabled)
            if (!isEnabled) {
                return false
            }

            if (apiKey.isNotBlank()) {
                return true
            }

            return Utils.isProxyEnabled(configuration)
        }
}
