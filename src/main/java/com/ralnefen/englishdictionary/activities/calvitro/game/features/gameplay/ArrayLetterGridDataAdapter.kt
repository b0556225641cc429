/*
 * Supplies a letter grid, held as rows of char arrays, to LetterGridDataAdapter observers, and
 * notifies them when setGrid receives a different grid.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import com.ralnefen.englishdictionary.activities.calvitro.game.custom.LetterGridDataAdapter
import java.util.Arrays

class ArrayLetterGridDataAdapter : LetterGridDataAdapter() {
    private var grid: Array<CharArray>? = null

    fun setGrid(newGrid: Array<CharArray>?) {
        // Arrays.equals compares the rows by reference, so a new grid of fresh row arrays notifies
        // even when its letters match.
        if (!Arrays.equals(newGrid, grid)) {
            grid = newGrid
            setChanged()
            notifyObservers()
        }
    }

    override fun getColCount(): Int {
        return grid!![0].size
    }

    override fun getLetter(row: Int, column: Int): Char {
        return grid!![row][column]
    }

    override fun getRowCount(): Int {
        return grid!!.size
    }
}
