/*
 * Room entity for a word theme in game_themes with generated ids; NONE, id -1, stands for all
 * themes.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "game_themes")
class GameTheme(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var name: String = ""
) {
    companion object {
        // Words of every theme
        val NONE = GameTheme(-1, "All")
    }
}
