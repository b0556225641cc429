/*
 * Runs one of three fixed SQL statements on a SQLite connection, picked by the operation code and
 * filled with the two integers given at construction. An instance is a function of the connection,
 * so it can be passed to whatever runs code with an open connection. Its untyped result is Unit
 * for the update, an ArrayList of Word for the list query and a nullable Int for the count. Each
 * branch prepares its statement, binds both values as longs, steps it and closes it in a finally
 * block, so the statement is released even when binding or reading throws.
 */
package app.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource_Impl
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.WordDataSource_Impl
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word

/**
 * Operation 0 selects the update, 1 the list query, and any other value, negatives included, the
 * count; callers must cast the Any? result to the type of the branch they chose.
 */
class RoomQuery(val amount:Int, val key: Int, val operation: Int):(SQLiteConnection)-> Any? {
    override fun invoke(db: SQLiteConnection):Any? {
        return when (operation) {
            // update duration of a used word
            0 -> {
                val companion = UsedWordDataSource_Impl.Companion
                // Here amount becomes the new duration and key the row id; if no row has that id,
                // nothing changes and no error is raised.
                val _stmt = db.prepare("UPDATE used_words SET duration=? WHERE id=?")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(
                        _argIndex,
                        amount.toLong()
                    )
                    _argIndex = 2
                    _stmt.bindLong(
                        _argIndex,
                        key.toLong()
                    )
                    // One step runs the update; its boolean result is ignored because an UPDATE
                    // returns no rows.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }

            // get list of words
            1 -> {
                val companion = WordDataSource_Impl.Companion
                val _sql = "SELECT * FROM words WHERE game_theme_id=? AND LENGTH(string) < ?"
                val _stmt = db.prepare(_sql)
                try {
                    // Here amount fills game_theme_id and key is the exclusive upper bound on
                    // string length, so amount=3, key=6 yields words of theme 3 with at most 5
                    // characters.
                    var _argIndex = 1
                    _stmt.bindLong(
                        _argIndex,
                        amount.toLong()
                    )
                    _argIndex = 2
                    _stmt.bindLong(
                        _argIndex,
                        key.toLong()
                    )
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws rather than reading a wrong index.
                    val _columnIndexOfId = getColumnIndexOrThrow(
                        _stmt,
                        "id"
                    )
                    val _columnIndexOfGameThemeId = getColumnIndexOrThrow(
                        _stmt,
                        "game_theme_id"
                    )
                    val _columnIndexOfString = getColumnIndexOrThrow(
                        _stmt,
                        "string"
                    )
                    val _result = ArrayList<Word>()
                    // Each step moves to the next row until none remain; with no match the loop
                    // never runs and an empty list is returned.
                    while (_stmt.step()) {
                        val _item: Word
                        val _tmpId: Int
                        // Values are read as 64-bit longs and narrowed with toInt, which keeps
                        // only the low 32 bits of larger values.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpGameThemeId: Int
                        _tmpGameThemeId = _stmt.getLong(_columnIndexOfGameThemeId).toInt()
                        val _tmpString: String
                        _tmpString = _stmt.getText(_columnIndexOfString)
                        _item =
                            Word(
                                _tmpId,
                                _tmpGameThemeId,
                                _tmpString
                            )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // get count
            else -> {
                val companion = WordDataSource_Impl.Companion
                val _stmt = db.prepare("SELECT count(*) FROM words WHERE game_theme_id=? AND length(string) < ?")
                try {
                    // Binding order matches the list query, so for the same amount and key the
                    // count equals that list's size.
                    var _argIndex = 1
                    _stmt.bindLong(
                        _argIndex,
                        amount.toLong()
                    )
                    _argIndex = 2
                    _stmt.bindLong(
                        _argIndex,
                        key.toLong()
                    )
                    // Null stands for either no row from the step or a SQL NULL in the first
                    // column; otherwise the count is narrowed to Int.
                    val _result: Int?
                    if (_stmt.step()) {
                        val _tmp: Int?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(0).toInt()
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
