/*
 * Implements GameThemeDataSource. observeThemes runs the grouped join and wraps it in LiveData
 * that runs again whenever words or game_themes change. insert writes theme rows through a
 * reusable insert adapter inside a blocking write transaction.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector.GameThemeItem
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameTheme

@Suppress(
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "REMOVAL"
)
public class GameThemeDataSource_Impl(
  __db: RoomDatabase,
) : GameThemeDataSource {
  private val __db: RoomDatabase

  val insertionAdapter: EntityInsertAdapter<GameTheme>
  init {
    this.__db = __db
    this.insertionAdapter = object : EntityInsertAdapter<GameTheme>() {
      // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new id; any other id is
      // inserted as given and aborts if it clashes.
      override fun createQuery(): String = "INSERT OR ABORT INTO `game_themes` (`id`,`name`) VALUES (nullif(?, 0),?)"

      override fun bind(statement: SQLiteStatement, entity: GameTheme) {
        // The binding order matches the column list: id at 1 and name at 2.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
      }
    }
  }

  override fun observeThemes(): LiveData<List<GameThemeItem>> {
    val _sql: String = """
        |
        |        SELECT
        |            g.id,
        |            g.name,
        |            COUNT(w.id) AS count
        |        FROM
        |            game_themes AS g
        |        INNER JOIN
        |            words AS w ON w.game_theme_id = g.id
        |        GROUP BY
        |            g.id
        |    
        """.trimMargin()
    // false marks the query as not run in a transaction. The listed tables decide when the
    // LiveData runs again, so a write to either table produces a fresh list.
    return __db.invalidationTracker.createLiveData(arrayOf("words", "game_themes"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<GameThemeItem> = mutableListOf()
        // Each step yields one theme that has at least one word; toInt keeps only the low 32 bits
        // of a larger Long.
        while (_stmt.step()) {
          // Reads by position, 0 is id, 1 is name and 2 is count, matching the SELECT order.
          _result.add(GameThemeItem(_stmt.getLong(0).toInt(), _stmt.getText(1), _stmt.getLong(2).toInt()))
        }
        _result
      } finally {
        // The statement is closed even when reading a row throws.
        _stmt.close()
      }
    }
  }

  override fun insert(gameThemes: List<GameTheme>) {
    // The arguments request a write (not read-only) inside a transaction, so an aborting row rolls
    // back the whole list.
    performBlocking(__db, false, true) { _connection ->
      insertionAdapter.insert(_connection, gameThemes)
    }
  }

  public companion object
}
