/*
 * Wraps one nullable word, so readers must handle null before using it.
 */
package com.ralnefen.englishdictionary.models

/**
 * One synonym or antonym of a looked-up word.
 */
class SynsetsModel {
    var word: String? = null
}
