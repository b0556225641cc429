package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector.GameThemeItem
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameTheme

@Dao
interface GameThemeDataSource {
    /**
     * Columns map by name to GameThemeItem's themeId, name and count; the INNER JOIN drops themes that have
     * no words.
     */
    @Query("""
        SELECT
            g.id,
            g.name,
            COUNT(w.id) AS count
        FROM
            game_themes AS g
        INNER JOIN
            words AS w ON w.game_theme_id = g.id
        GROUP BY
            g.id
    """)
    fun observeThemes(): LiveData<List<GameThemeItem>>

    @Insert
    fun insert(gameThemes: List<GameTheme>)
}
