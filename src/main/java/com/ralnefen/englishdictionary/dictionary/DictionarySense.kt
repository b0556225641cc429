/*
 * One trimmed definition with part of speech, optional example and synonyms.
 */
package com.ralnefen.englishdictionary.dictionary

data class DictionarySense(
    val partOfSpeech: String,
    val definition: String,
    val example: String?,
    val synonyms: ArrayList<String>
)
