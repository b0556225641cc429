/*
 * A letter grid stored as one CharArray per row; fromString rebuilds one from the text toString
 * writes.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.model

class Grid(rowCount: Int, colCount: Int) {
    val array: Array<CharArray> = Array(rowCount) { CharArray(colCount) }

    val cells: Array<CharArray>
        get() = array

    val rowCount: Int
        get() = array.size

    /**
     * Reads row 0, so it needs at least one row.
     */
    val colCount: Int
        get() = array[0].size

    // One line of letters per row, as stored in game_round.grid_data
    override fun toString(): String = array.joinToString("\n") { String(it) }

    companion object {
        fun fromString(rowCount: Int, colCount: Int, data: String): Grid {
            val grid = Grid(rowCount, colCount)
            data.split("\n").forEachIndexed { row, line ->
                if (row < rowCount) line.toCharArray().copyInto(grid.array[row], 0, 0, minOf(colCount, line.length))
            }
            return grid
        }
    }
}
