/*
 * Formats elapsed seconds as a clock string. For example, 3725 gives 1:02:05 and 65 gives 1:05.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.commons

object DurationFormatter {
    // Seconds as m:ss, or h:mm:ss from an hour on
    fun format(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%d:%02d", m, s)
    }
}
