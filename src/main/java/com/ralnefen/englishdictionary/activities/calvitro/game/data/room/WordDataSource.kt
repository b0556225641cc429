package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word
import io.reactivex.Flowable
import io.reactivex.internal.operators.single.SingleCreate

@Dao
interface WordDataSource {

    @Insert
    fun insertAll(words: List<Word>)

    /**
     * Both length bounds are inclusive, and a min above max gives an empty result. RANDOM()
     * shuffles the order again on every run.
     */
    @Query(value = "SELECT * FROM words WHERE LENGTH(string)<=:maxWordLength AND LENGTH(string)>=:minWordLength ORDER BY RANDOM();")
    fun observeWordsByRange(minWordLength: Int, maxWordLength: Int): Flowable<List<Word>>

    @Query(value = "SELECT * FROM words WHERE LENGTH(string)<=:maxWordLength AND LENGTH(string)>=:minWordLength ORDER BY RANDOM();")
    fun getWordsSingleByRange(minWordLength: Int, maxWordLength: Int): SingleCreate<List<Word>>

    /**
     * With no ORDER BY, rows come back in whatever order SQLite returns.
     */
    @Query(value = "SELECT * FROM words WHERE game_theme_id = :gameThemeId")
    fun observeWordsByTheme(gameThemeId: Int): Flowable<List<Word>>

    @Query(value = "SELECT * FROM words WHERE game_theme_id = :gameThemeId;")
    fun getWordsSingle(gameThemeId: Int): SingleCreate<List<Word>>
}
