/*
 * Subclasses map one item, and the list overload maps each item in order.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.commons

abstract class Mapper<From, To> {
    abstract fun map(obj: From): To

    fun map(list: List<From>): List<To> = list.map { map(it) }
}
