/*
 * Room entity for a word to find in a round, kept in used_words along with its Word fields; it is
 * answered once it has an answer line, and revealCount is not stored.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

@Entity(tableName = "used_words")
class UsedWord : Word() {
    @ColumnInfo(name = "game_data_id")
    var gameDataId: Int = -1
    @ColumnInfo(name = "answer_line")
    var answerLine: AnswerLine? = null
    var duration: Int = 0
    @ColumnInfo(name = "max_duration")
    var maxDuration: Int = 0
    @Ignore
    var revealCount: Int = 0

    val isAnswered: Boolean
        get() = answerLine != null

    /**
     * Start (0,0), end (3,4) and color 5 give "3,4:0,0:5", end cell first.
     */
    class AnswerLine(
        var startRow: Int = 0,
        var startCol: Int = 0,
        var endRow: Int = 0,
        var endCol: Int = 0,
        var color: Int = 0
    ) {
        // The stored form that AnswerLineConverter.toAnswerLine reads back.
        override fun toString(): String = "$endRow,$endCol:$startRow,$startCol:$color"
    }
}
