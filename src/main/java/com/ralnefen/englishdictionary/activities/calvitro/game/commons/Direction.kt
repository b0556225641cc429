/*
 * Eight compass directions plus NONE, each a unit step in columns (x) and rows (y), with y growing
 * downward.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.commons

enum class Direction(val xOffset: Int, val yOffset: Int) {
    NONE(0, 0),
    EAST(1, 0),
    SOUTH_EAST(1, 1),
    SOUTH(0, 1),
    SOUTH_WEST(-1, 1),
    WEST(-1, 0),
    NORTH_WEST(-1, -1),
    NORTH(0, -1),
    NORTH_EAST(1, -1);

    // The next of the eight real directions, clockwise, skipping NONE
    fun nextDirection(): Direction {
        // Ordinals run 0 to 8, and ordinal % 8 + 1 gives the next one. EAST(1) goes to
        // SOUTH_EAST(2), NORTH_EAST(8) wraps to EAST(1), and NONE(0) also gives EAST.
        val next = values()[(ordinal % (values().size - 1)) + 1]
        return next
    }

    companion object {
        // The direction of the line from (startRow, startCol) to (endRow, endCol), or NONE when
        // it is not straight (horizontal, vertical or diagonal)
        fun fromLine(startRow: Int, startCol: Int, endRow: Int, endCol: Int): Direction {
            val dx = endCol - startCol
            val dy = endRow - startRow
            if (dx == 0 && dy == 0) return NONE
            // Diagonals need equal extents. dx=3, dy=-3 gives NORTH_EAST through the signs, while
            // dx=2, dy=1 gives NONE.
            if (dx != 0 && dy != 0 && Math.abs(dx) != Math.abs(dy)) return NONE
            return values().first { it.xOffset == Integer.signum(dx) && it.yOffset == Integer.signum(dy) }
        }
    }
}
