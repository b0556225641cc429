/*
 * Room entity for one word in the words table; its text is stored in the "string" column, and
 * UsedWord extends it.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "words")
open class Word(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "game_theme_id")
    var gameThemeId: Int = -1,
    @ColumnInfo(name = "string")
    var text: String = ""
)
