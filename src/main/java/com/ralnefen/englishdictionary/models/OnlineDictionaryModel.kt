/*
 * Mutable holder pairing a word with its meaning and phonetic, each nullable.
 */
package com.ralnefen.englishdictionary.models

class OnlineDictionaryModel {
    var word: String? = null
    var meaning: String? = null
    var phonetic: String? = null
}
