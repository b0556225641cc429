/*
 * Gson model of one API definition; all fields are nullable, and the mapper treats null lists as
 * empty and null text as absent.
 */
package com.ralnefen.englishdictionary.dictionary.api

import com.google.gson.annotations.SerializedName

data class DefinitionJson(
    @SerializedName("definition")
    val definition: String? = null,
    @SerializedName("example")
    val example: String? = null,
    @SerializedName("synonyms")
    val synonyms: List<String>? = null,
    @SerializedName("antonyms")
    val antonyms: List<String>? = null
)
