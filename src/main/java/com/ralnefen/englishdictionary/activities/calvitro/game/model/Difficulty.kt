/*
 * Difficulty levels; gameplay receives the ordinal: Easy 0, Medium 1, Hard 2.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.model

enum class Difficulty {
    Easy, Medium, Hard
}
