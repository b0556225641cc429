/*
 * Runs one parameterized SQLite statement on the connection passed to invoke, with the query
 * picked by caseId and the single ? placeholder bound from argument as a Long. The select branches
 * step through the result and map columns, found by name, into UsedWord or Word objects or a
 * count; the update and delete branches step once for effect. Every branch closes its statement in
 * a finally block, so it is released even when binding, column lookup or conversion throws. The
 * caller must pass an open SQLiteConnection.
 */
package functions

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.AnswerLineConverter
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word

/** Runs one of several callbacks, chosen by [caseId], with [argument] as its parameter. */
class SwitchedFunction(
         val argument: Int,
         val caseId: Int,) :
    Function1<Any?, Any?> {
    /**
     * Cases 1, 2, 5 and the default return their query result; cases 3 and 4 fall through to
     * return Unit. A wrong type for arg throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
            // Each branch casts arg to SQLiteConnection on its own, so a caseId that matches no
            // listed value still needs a connection and runs the count query.
            when (caseId) {
                1 -> {
                    val _connection = arg as SQLiteConnection
                    val statement = _connection.prepare("SELECT * FROM used_words WHERE game_data_id=?")
                    // The try expression yields the list, and finally closes the statement before
                    // the value is returned.
                    val queryAllInProgress = try {
                        statement.bindLong(1, argument.toLong())
                        // The indices are looked up once, before the loop. getColumnIndexOrThrow
                        // throws if a column is missing from the result, so a renamed column fails
                        // loudly instead of reading the wrong field.
                        val gameDataIdIndex = getColumnIndexOrThrow(statement, "game_data_id")
                        val answerLineIndex = getColumnIndexOrThrow(statement, "answer_line")
                        val durationIndex = getColumnIndexOrThrow(statement, "duration")
                        val maxDurationIndex = getColumnIndexOrThrow(statement, "max_duration")
                        val idIndex = getColumnIndexOrThrow(statement, "id")
                        val gameThemeIdIndex = getColumnIndexOrThrow(statement, "game_theme_id")
                        val stringIndex = getColumnIndexOrThrow(statement, "string")
                        val list = ArrayList<UsedWord>()
                        // step returns true while a row is available, so a game with no used words
                        // yields an empty list.
                        while (statement.step()) {
                            val word = UsedWord()
                            // Stored integers are read as Long and narrowed with toInt, which
                            // keeps only the low 32 bits of larger values.
                            word.gameDataId = statement.getLong(gameDataIdIndex).toInt()
                            // A SQL NULL is passed on as Kotlin null, so AnswerLineConverter
                            // decides what an unanswered line becomes.
                            word.answerLine = AnswerLineConverter.toAnswerLine(
                                if (statement.isNull(answerLineIndex)) null else statement.getText(answerLineIndex)
                            )
                            word.duration = statement.getLong(durationIndex).toInt()
                            word.maxDuration = statement.getLong(maxDurationIndex).toInt()
                            word.id = statement.getLong(idIndex).toInt()
                            word.gameThemeId = statement.getLong(gameThemeIdIndex).toInt()
                            word.text = statement.getText(stringIndex)
                            list.add(word)
                        }
                        list
                    } finally {
                        statement.close()
                    }
                    return queryAllInProgress
                }

                2 -> {
                    val _connection = arg as SQLiteConnection
                    val statement = _connection.prepare("SELECT COUNT(*) FROM used_words WHERE game_data_id=?")
                    val queryCountByGameId = try {
                        statement.bindLong(1, argument.toLong())
                        // COUNT(*) returns one row even when nothing matches, so a game with no
                        // rows gives 0 from getLong. The fallback 0 covers only a step that yields
                        // no row.
                        if (statement.step()) statement.getLong(0).toInt() else 0
                    } finally {
                        statement.close()
                    }
                    return queryCountByGameId
                }

                3 -> {
                    val _connection = arg as SQLiteConnection
                    // Clears the answer and duration of every used word of the game but keeps the
                    // rows, unlike the delete in case 4.
                    val statement = _connection.prepare("UPDATE used_words SET answer_line=null, duration=0 WHERE game_data_id=?")
                    try {
                        statement.bindLong(1, argument.toLong())
                        // A single step runs the write, and its Boolean result is not used.
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }

                4 -> {
                    val _connection = arg as SQLiteConnection
                    val statement = _connection.prepare("DELETE FROM used_words WHERE game_data_id=?")
                    try {
                        statement.bindLong(1, argument.toLong())
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }

                5 -> {
                    val _connection = arg as SQLiteConnection
                    // The comparison is strict: with argument 5, words of length 0 to 4 match and
                    // five-letter words do not.
                    val statement = _connection.prepare("SELECT * FROM words WHERE LENGTH(string) < ?")
                    val queryWordOfLengthLessThan = try {
                        statement.bindLong(1, argument.toLong())
                        val idIndex = getColumnIndexOrThrow(statement, "id")
                        val gameThemeIdIndex = getColumnIndexOrThrow(statement, "game_theme_id")
                        val stringIndex = getColumnIndexOrThrow(statement, "string")
                        val list = ArrayList<Word>()
                        while (statement.step()) {
                            val id = statement.getLong(idIndex).toInt()
                            val gameThemeId = statement.getLong(gameThemeIdIndex).toInt()
                            val string = statement.getText(stringIndex)
                            list.add(Word(id, gameThemeId, string))
                        }
                        list
                    } finally {
                        statement.close()
                    }
                    return queryWordOfLengthLessThan
                }

                else -> {
                    val _connection = arg as SQLiteConnection
                    val statement = _connection.prepare("SELECT count(*) FROM words WHERE length(string) < ?")
                    val queryLength = try {
                        statement.bindLong(1, argument.toLong())
                        // Unlike case 2, this returns null rather than 0 when step yields no row
                        // or the value is NULL.
                        if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
                    } finally {
                        statement.close()
                    }
                    return queryLength
                }
            }
        // Reached only by cases 3 and 4.
        return Unit
    }
}
