/*
 * Binds a UsedWord to an update of its used_words row, found by id, for Room's
 * EntityDeleteOrUpdateAdapter; every column is rewritten from the entity.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord

internal class UsedWordUpdateAdapter : EntityDeleteOrUpdateAdapter<UsedWord>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `used_words` SET `game_data_id` = ?,`answer_line` = ?,`duration` = ?,`max_duration` = ?,`id` = ?,`game_theme_id` = ?,`string` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: UsedWord) {
    statement.bindLong(1, entity.gameDataId.toLong())
    val _tmp: String? = AnswerLineConverter.fromAnswerLine(entity.answerLine)
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmp)
    }
    statement.bindLong(3, entity.duration.toLong())
    statement.bindLong(4, entity.maxDuration.toLong())
    // The id is bound twice: here it sets id to its current value, and at parameter 8 it picks the
    // row. So id 12 runs SET id = 12 WHERE id = 12, and an id with no row changes nothing.
    statement.bindLong(5, entity.id.toLong())
    statement.bindLong(6, entity.gameThemeId.toLong())
    statement.bindText(7, entity.text)
    statement.bindLong(8, entity.id.toLong())
  }
}
