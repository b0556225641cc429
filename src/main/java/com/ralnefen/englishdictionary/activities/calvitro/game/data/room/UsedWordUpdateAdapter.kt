package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord

internal class UsedWordUpdateAdapter : EntityDeleteOrUpdateAdapter<UsedWord>() {
  /**
   * The id is bound twice, into SET (5) and into WHERE (8). The row therefore keeps its key and is
   * matched by it. An id with no row updates nothing.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `used_words` SET `game_data_id` = ?,`answer_line` = ?,`duration` = ?,`max_duration` = ?,`id` = ?,`game_theme_id` = ?,`string` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: UsedWord) {
    statement.h(1, entity.gameDataId.toLong())
    // answerLine is handled the same way as in the insert adapter.
    val _tmp: String? = entity.answerLine?.toString()
    if (_tmp == null) {
      statement.A0()
    } else {
      statement.bindText(2, _tmp)
    }
    statement.h(3, entity.duration.toLong())
    statement.h(4, entity.maxDuration.toLong())
    statement.h(5, entity.id.toLong())
    statement.h(6, entity.gameThemeId.toLong())
    statement.bindText(7, entity.string)
    statement.h(8, entity.id.toLong())
  }
}
