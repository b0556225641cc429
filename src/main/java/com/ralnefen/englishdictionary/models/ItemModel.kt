/*
 * Plain holder; both properties are nullable and start null.
 */
package com.ralnefen.englishdictionary.models

/**
 * One trending word of assets/data.json: the word and its part of speech.
 */
class ItemModel {
    var word: String? = null
    var partOfSpeech: String? = null
}
