/*
 * Binds a UsedWord to an insert into used_words for Room's EntityInsertAdapter, which prepares
 * createQuery's SQL and calls bind once per entity; OR ABORT makes a constraint conflict fail the
 * statement.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord

internal class UsedWordInsertAdapter : EntityInsertAdapter<UsedWord>() {
  /**
   * nullif turns an id of 0 into NULL, so when id is the table's integer primary key, SQLite
   * assigns a fresh one.
   */
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `used_words` (`game_data_id`,`answer_line`,`duration`,`max_duration`,`id`,`game_theme_id`,`string`) VALUES (?,?,?,?,nullif(?, 0),?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: UsedWord) {
    statement.bindLong(1, entity.gameDataId.toLong())
    // The converter may return null, and that is stored as SQL NULL rather than as text.
    val _tmp: String? = AnswerLineConverter.fromAnswerLine(entity.answerLine)
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmp)
    }
    statement.bindLong(3, entity.duration.toLong())
    statement.bindLong(4, entity.maxDuration.toLong())
    statement.bindLong(5, entity.id.toLong())
    statement.bindLong(6, entity.gameThemeId.toLong())
    statement.bindText(7, entity.text)
  }
}
