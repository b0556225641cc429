/*
 * Gson-decoded reply in which both fields may be null; the provider reads only translations.
 */
package com.elrorel.translator.providers.translateplus

data class TranslatePlusResponse(
    val translations: Translations?,
    val details: Map<String, Any>?
)
