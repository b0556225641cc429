/*
 * Translation block of the reply; the provider uses only its translation field.
 */
package com.elrorel.translator.providers.translateplus

data class Translations(
    val text: String,
    val translation: String,
    val source: String,
    val target: String
)
