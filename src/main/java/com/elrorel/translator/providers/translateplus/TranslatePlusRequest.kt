/*
 * Request body Gson serializes for the POST: the text plus the source and target languages.
 */
package com.elrorel.translator.providers.translateplus

data class TranslatePlusRequest(
    val text: String,
    val source: String,
    val target: String
)
