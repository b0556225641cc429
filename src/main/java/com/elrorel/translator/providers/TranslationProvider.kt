/*
 * Contract that the translation manager filters by enabled, orders by priority and calls in turn.
 */
package com.elrorel.translator.providers

/**
 * Common contract for translation backends.
 */
interface TranslationProvider {

    val name: String

    val priority: Long

    val enabled: Boolean

    suspend fun translate(
        text: String,
        sourceLang: String,
        targetLang: String
    ): String
}
