/*
 * Binds a Word to an insert into words for Room's EntityInsertAdapter; OR IGNORE skips a row that
 * breaks a constraint instead of failing, and nullif stores id 0 as NULL.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word

internal class WordInsertAdapter : EntityInsertAdapter<Word>() {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `words` (`id`,`game_theme_id`,`string`) VALUES (nullif(?, 0),?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: Word) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.gameThemeId.toLong())
    statement.bindText(3, entity.text)
  }
}
