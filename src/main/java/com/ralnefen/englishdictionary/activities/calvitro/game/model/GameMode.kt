/*
 * Game modes with fixed ids 1 to 3; getById falls back to Normal.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.model

enum class GameMode(val id: Int) {
    Normal(1), CountDown(2), Marathon(3);

    companion object {
        fun getById(id: Int): GameMode = values().firstOrNull { it.id == id } ?: Normal
    }
}
