/*
 * Tries each enabled translation provider in ascending priority order and returns the first
 * non-blank result. Providers are filtered and sorted once at construction, so enabled is read
 * only then. I/O errors, timeouts and HTTP errors pass control to the next provider. Any other
 * exception is rethrown at once, including the one raised for a blank result.
 */
package com.elrorel.translator.providers

import com.elrorel.translator.utils.Logger
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import retrofit2.HttpException

/**
 * Translation Manager
 * - Selects enabled providers only.
 * - Sorts by priority.
 * - Attempts translation sequentially.
 * - Falls back only on I/O errors, timeouts or HTTP 4xx/5xx errors.
 */
class TranslationManager(
    providers: List<TranslationProvider>
) {

    /**
     * sortedBy is stable, so providers with equal priority keep their input order.
     */
    val providers = providers
        .filter { it.enabled }
        .sortedBy { it.priority }

    suspend fun translate(
        text: String,
        sourceLang: String,
        targetLang: String
    ): String {

        var lastError: Exception? = null

        for (provider in providers) {
            try {
                Logger.debug(
                    "TranslationManager",
                    "Trying with: ${provider.name}"
                )
                val result = provider.translate(text, sourceLang, targetLang)
                if (result.isBlank()) {
                    throw IllegalStateException("${provider.name} returned empty translation")
                }
                Logger.debug(
                    "TranslationManager",
                    "Success with: ${provider.name}"
                )
                return result
            } catch (e: Exception) {
                lastError = e
                // A 3xx HttpException aborts, while a 404 or 503 falls back to the next provider.
                val shouldFallback = e is IOException ||
                    e is TimeoutCancellationException ||
                    (e is HttpException && e.code() >= 400)
                Logger.error(
                    "TranslationManager",
                    "${provider.name} failed (${e::class.simpleName})" +
                        if (shouldFallback) ", fallback" else ", abort"
                )
                if (!shouldFallback) {
                    throw e
                }
            }
        }
        // Reached with no providers, or after every provider failed with a fallback error, the
        // last of which is rethrown.
        throw lastError ?: IllegalStateException("No translation providers available")
    }
}
