/*
 * Declares Room queries over used_words, keyed by game_data_id. They read and count one game's
 * rows, insert and update rows, reset a game's progress in place, and delete rows either for one
 * game or all at once.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord

@Dao
interface UsedWordDataSource {
    @Query("""
        SELECT *
        FROM used_words
        WHERE game_data_id = :gameDataId
    """)
    fun getUsedWords(gameDataId: Int): List<UsedWord>

    @Query("""
        SELECT COUNT(*)
        FROM used_words
        WHERE game_data_id = :gameDataId
    """)
    /**
     * Returns 0 for a game with no rows.
     */
    fun countUsedWords(gameDataId: Int): Int

    @Insert
    fun insert(usedWords: List<UsedWord>)

    @Update
    fun updateUsedWord(usedWord: UsedWord)

    @Query("""
        UPDATE used_words
        SET duration = :duration
        WHERE id = :id
    """)
    /**
     * Changes only the duration of the one row with this id.
     */
    fun updateDuration(id: Int, duration: Int)

    @Query("""
        UPDATE used_words
        SET answer_line = null, duration = 0
        WHERE game_data_id = :gameDataId
    """)
    /**
     * Resets the progress of every word of one game; the rows stay.
     */
    fun deleteUsedWord(gameDataId: Int)

    @Query("""
        DELETE
        FROM used_words
        WHERE game_data_id = :gameDataId
    """)
    /**
     * Unlike deleteUsedWord, this removes the rows themselves.
     */
    fun deleteByGameData(gameDataId: Int)

    @Query("""
        DELETE
        FROM used_words
    """)
    fun removeAll()
}
