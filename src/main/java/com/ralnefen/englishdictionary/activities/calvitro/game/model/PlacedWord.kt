/*
 * A word on the grid with the cells where it starts and ends.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.model

class PlacedWord(
    val word: String,
    val startRow: Int,
    val startCol: Int,
    val endRow: Int,
    val endCol: Int
)
