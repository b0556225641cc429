/*
 * Supplies a rectangular grid of letters by size and cell. Observers are told only after
 * setChanged followed by notifyObservers.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.custom

import java.util.Observable

// The letters a LetterGrid shows; observers hear of a new grid
abstract class LetterGridDataAdapter : Observable() {
    abstract fun getColCount(): Int
    abstract fun getRowCount(): Int
    abstract fun getLetter(row: Int, column: Int): Char
}
