/*
 * Shares one Random between the random index and the in-place shuffle, so both draw from the same
 * sequence.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.commons

import java.util.Random

object Util {
    private val random = Random()

    // Never negative, so callers can take it modulo a size
    fun randomInt(): Int = random.nextInt(Int.MAX_VALUE)

    fun <T> shuffle(list: List<T>) {
        if (list is MutableList<T>) list.shuffle(random)
    }
}
