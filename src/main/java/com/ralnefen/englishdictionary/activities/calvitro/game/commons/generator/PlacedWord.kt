/*
 * Holds a word together with the cells of its first and last letters, as row and column pairs.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.commons.generator

import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word

class PlacedWord(
    val word: Word,
    val startRow: Int,
    val startCol: Int,
    val endRow: Int,
    val endCol: Int
)
