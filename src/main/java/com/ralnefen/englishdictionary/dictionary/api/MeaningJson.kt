/*
 * Gson model of one meaning; the mapper drops it when partOfSpeech is null or blank.
 */
package com.ralnefen.englishdictionary.dictionary.api

import com.google.gson.annotations.SerializedName

data class MeaningJson(
    @SerializedName("partOfSpeech")
    val partOfSpeech: String? = null,
    @SerializedName("definitions")
    val definitions: List<DefinitionJson>? = null
)
