package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface WordDataSource {

    @Insert
    fun insertAll(words: List<Word>)

    /**
     * Words of one theme shorter than maxLength. With no ORDER BY, rows come back in whatever
     * order SQLite returns.
     */
    @Query(value = "SELECT * FROM words WHERE game_theme_id=:gameThemeId AND LENGTH(string) < :maxLength")
    fun observeWordsByRange(gameThemeId: Int, maxLength: Int): Flowable<List<Word>>

    @Query(value = "SELECT count(*) FROM words WHERE game_theme_id=:gameThemeId AND length(string) < :maxLength")
    fun getWordsSingleByRange(gameThemeId: Int, maxLength: Int): Single<Int>

    // Words of every theme shorter than maxLength
    @Query(value = "SELECT * FROM words WHERE LENGTH(string) < :maxLength")
    fun observeWordsByTheme(maxLength: Int): Flowable<List<Word>>

    @Query(value = "SELECT count(*) FROM words WHERE length(string) < :maxLength")
    fun getWordsSingle(maxLength: Int): Single<Int>
}
