/*
 * Gson model of a pronunciation; the mapper reads only text, never audio.
 */
package com.ralnefen.englishdictionary.dictionary.api

import com.google.gson.annotations.SerializedName

data class PhoneticJson(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("audio")
    val audio: String? = null
)
