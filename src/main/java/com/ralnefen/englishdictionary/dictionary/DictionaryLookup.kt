/*
 * Holds one lookup's query, headword, optional pronunciation, senses and antonyms.
 */
package com.ralnefen.englishdictionary.dictionary

data class DictionaryLookup(
    val query: String,
    val headword: String,
    val pronunciation: String?,
    val senses: ArrayList<DictionarySense>,
    val antonyms: List<String>,
)
