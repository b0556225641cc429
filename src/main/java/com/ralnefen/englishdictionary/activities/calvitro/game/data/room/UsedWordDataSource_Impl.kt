/*
 * Runs the used-word reads and writes against a Room database, each through Room's performBlocking
 * with the held RoomDatabase. Writes ask for a writable connection inside a transaction.
 * getUsedWords and countUsedWords ask for a read-only connection outside one. The per-statement
 * work is handed to callback objects, except in removeAll, which prepares its statement inline.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import app.callbacks5.MultiActionFunction
import app.data.RoomQuery
import functions.SwitchedFunction
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord

internal class UsedWordDataSource_Impl(
  __db: RoomDatabase,
) : UsedWordDataSource {
  private val __db: RoomDatabase
  /**
   * Both adapters are public on this instance, and insert and updateUsedWord hand that instance to
   * their callbacks as this.
   */
  val insertAdapter: EntityInsertAdapter<UsedWord> = UsedWordInsertAdapter()

  val updateAdapter: EntityDeleteOrUpdateAdapter<UsedWord> =
      UsedWordUpdateAdapter()

  init {
    this.__db = __db
  }

  // The numeric argument of each callback selects which statement it runs.
  override fun insert(usedWords: List<UsedWord>) {
    performBlocking(__db, false, true, MultiActionFunction(8, this, usedWords))
  }

  override fun updateDuration(
    id: Int,
    duration: Int,
  ) {
    // RoomQuery 0 binds its first argument as the duration and its second as the id.
    performBlocking(__db, false, true, RoomQuery(duration, id, 0))
  }

  override fun getUsedWords(gameDataId: Int): List<UsedWord> {
    return performBlocking<Any?>(__db, true, false, SwitchedFunction(gameDataId, 1)) as List<UsedWord>
  }

  override fun updateUsedWord(usedWord: UsedWord) {
    performBlocking(__db, false, true, MultiActionFunction(7, this, usedWord))
  }

  override fun deleteByGameData(gameDataId: Int) {
    performBlocking<Any?>(__db, false, true, SwitchedFunction(gameDataId, 4))
  }

  override fun deleteUsedWord(id: Int) {
    performBlocking<Any?>(__db, false, true, SwitchedFunction(id, 3))
  }

  override fun countUsedWords(gameDataId: Int): Int {
    // The callback's result is taken as any Number and narrowed with toInt.
    return (performBlocking<Any?>(__db, true, false, SwitchedFunction(gameDataId, 2)) as Number).toInt()
  }

  override fun removeAll() {
    // With no WHERE clause, the single step clears every row. The finally closes the statement
    // even when step throws, and that exception then rolls back the transaction.
    performBlocking(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("DELETE FROM used_words")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
