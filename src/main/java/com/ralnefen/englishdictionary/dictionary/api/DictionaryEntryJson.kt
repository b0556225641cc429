/*
 * Gson model of one entry; the mapper takes the headword from the first entry and gathers
 * phonetics and meanings from all of them.
 */
package com.ralnefen.englishdictionary.dictionary.api

import com.google.gson.annotations.SerializedName

data class DictionaryEntryJson(
    @SerializedName("word")
    val word: String? = null,
    @SerializedName("phonetic")
    val phonetic: String? = null,
    @SerializedName("phonetics")
    val phonetics: List<PhoneticJson>? = null,
    @SerializedName("meanings")
    val meanings: List<MeaningJson>? = null
)
