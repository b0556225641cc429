/*
 * Implements GameDatabase for Room's runtime. It creates the three tables and, on open, checks
 * that each existing table has the expected columns. It also hands out one lazily created
 * data-source implementation per DAO. Room gets the schema hooks from createOpenDelegate and gets
 * the tables to watch for observable queries from createInvalidationTracker. clearAllTables
 * empties all three tables. The schema's identity hash is kept in room_master_table so that Room
 * can tell, on a later open, whether the schema changed.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

@Suppress(
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "REMOVAL"
)
public class GameDatabase_Impl : GameDatabase() {
  /**
   * Each data source is built on first use and then reused, so every getter returns the same
   * object for this database.
   */
  private val _wordDataSource: Lazy<WordDataSource> = lazy { WordDataSource_Impl(this) }

  private val _usedWordDataSource: Lazy<UsedWordDataSource> = lazy { UsedWordDataSource_Impl(this)
       }

  private val _gameThemeDataSource: Lazy<GameThemeDataSource> = lazy { GameThemeDataSource_Impl(this)
       }

  /**
   * Declares, for each DAO, the type converters it needs; none of the three needs any.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = linkedMapOf(
      WordDataSource::class to emptyList(),
      UsedWordDataSource::class to emptyList(),
      GameThemeDataSource::class to emptyList()
  )

  /**
   * Version 1 has no auto-migrations, so both this set and the migration list below are empty.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Writes to these three tables notify observers, such as the LiveData from observeThemes; the
    // empty maps mean there are no full-text shadow tables and no views.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "words", "game_themes", "used_words")
  }

  override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // The arguments are the schema version, which must equal the @Database version 1, followed by
    // two identity hashes of the schema.
    val openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "0b8e15136c3d909f083f5692358dde0b", "deb9ffaa1046ea3c37fb76d3672a08b7") {
      override fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT keeps deleted ids from being reused. game_theme_id is a plain integer with
        // no foreign key, so deleting a theme leaves its words in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `words` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_theme_id` INTEGER NOT NULL, `string` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `game_themes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)")
        // answer_line is the only nullable column; it holds the text written by
        // AnswerLineConverter.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `used_words` (`game_data_id` INTEGER NOT NULL, `answer_line` TEXT, `duration` INTEGER NOT NULL, `max_duration` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_theme_id` INTEGER NOT NULL, `string` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single identity row, even when this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b8e15136c3d909f083f5692358dde0b')")
      }

      // Drops only the three entity tables; room_master_table is left in place.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `words`")
        connection.execSQL("DROP TABLE IF EXISTS `game_themes`")
        connection.execSQL("DROP TABLE IF EXISTS `used_words`")
      }

      // Does nothing; the seed data comes from the callback registered in
      // GameDatabase.getDatabase.
      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on the opened connection so that observers see later writes.
        internalInitInvalidationTracker(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text sync triggers before a migration; this schema defines no full-text
        // tables.
        dropFtsSyncTriggers(connection)
      }

      // Reads each table's live layout with TableInfo.read and compares it with the expected
      // layout. It stops at the first mismatch and returns a message showing both layouts, and
      // Room then fails the open.
      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsWord: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, type, not-null flag, primary-key position (1 for the key,
        // 0 otherwise), default value and origin.
        _columnsWord.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWord.put("game_theme_id", TableInfo.Column("game_theme_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWord.put("string", TableInfo.Column("string", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWord: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWord: TableInfo = TableInfo("words", _columnsWord, _foreignKeysWord, _indicesWord)
        val _existingWord: TableInfo = TableInfo.read(connection, "words")
        // equals also compares foreign keys and indices, so an extra index or a changed
        // nullability in the file fails validation.
        if (!_infoWord.equals(_existingWord)) {
          return RoomOpenDelegate.ValidationResult(false,
              "words(com.ralnefen.englishdictionary.activities.calvitro.game.model.Word).\n Expected:\n" +
              _infoWord + "\n Found:\n" + _existingWord)
        }
        val _columnsGameTheme: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGameTheme.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGameTheme.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGameTheme: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGameTheme: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGameTheme: TableInfo = TableInfo("game_themes", _columnsGameTheme,
            _foreignKeysGameTheme, _indicesGameTheme)
        val _existingGameTheme: TableInfo = TableInfo.read(connection, "game_themes")
        if (!_infoGameTheme.equals(_existingGameTheme)) {
          return RoomOpenDelegate.ValidationResult(false,
              "game_themes(com.ralnefen.englishdictionary.activities.calvitro.game.model.GameTheme).\n Expected:\n" +
              _infoGameTheme + "\n Found:\n" + _existingGameTheme)
        }
        val _columnsUsedWord: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUsedWord.put("game_data_id", TableInfo.Column("game_data_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // false here matches the nullable answer_line column created above.
        _columnsUsedWord.put("answer_line", TableInfo.Column("answer_line", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsedWord.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsedWord.put("max_duration", TableInfo.Column("max_duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsedWord.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUsedWord.put("game_theme_id", TableInfo.Column("game_theme_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUsedWord.put("string", TableInfo.Column("string", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUsedWord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUsedWord: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUsedWord: TableInfo = TableInfo("used_words", _columnsUsedWord, _foreignKeysUsedWord,
            _indicesUsedWord)
        val _existingUsedWord: TableInfo = TableInfo.read(connection, "used_words")
        if (!_infoUsedWord.equals(_existingUsedWord)) {
          return RoomOpenDelegate.ValidationResult(false,
              "used_words(com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord).\n Expected:\n" +
              _infoUsedWord + "\n Found:\n" + _existingUsedWord)
        }
        // All three tables matched, so the open goes ahead.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }

    return openDelegate
  }

  override fun clearAllTables() {
    // false tells Room there are no foreign keys to handle; the rows are removed and the tables
    // are kept.
    super.performClear(false, "words", "game_themes", "used_words")
  }

  override fun getWordDataSource(): WordDataSource = _wordDataSource.value

  override fun getUsedWordDataSource(): UsedWordDataSource = _usedWordDataSource.value

  override fun getGameThemeDataSource(): GameThemeDataSource = _gameThemeDataSource.value
}
