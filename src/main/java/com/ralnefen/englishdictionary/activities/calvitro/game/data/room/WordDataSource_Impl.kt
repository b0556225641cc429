/*
 * Implements WordDataSource on a Room database. insertAll writes through performBlocking with a
 * writable connection in a transaction. The two observe methods return RxRoom Flowables. The two
 * count methods return RxRoom Singles that query once per subscription on a read-only connection
 * outside a transaction.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import io.reactivex.Single
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.callbacks5.MultiActionFunction
import app.data.RoomQuery
import functions.SwitchedFunction
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word
import io.reactivex.Flowable

internal class WordDataSource_Impl(
  __db: RoomDatabase,
) : WordDataSource {
  private val __db: RoomDatabase
  /**
   * Reachable through this, which insertAll hands to its callback.
   */
  val insertionAdapter: EntityInsertAdapter<Word> = WordInsertAdapter()

  init {
    this.__db = __db
  }

  // The numeric argument of each callback selects which statement it runs.
  override fun insertAll(words: List<Word>) {
    performBlocking(__db, false, true, MultiActionFunction(9, this, words))
  }

  override fun observeWordsByRange(gameThemeId: Int, maxLength: Int): Flowable<List<Word>> {
    // Only the words table is listed here, so only changes to it re-run the query.
    return RxRoom.createFlowable(__db, false, arrayOf("words"), RoomQuery(gameThemeId, maxLength, 1) as (SQLiteConnection) -> List<Word>)
  }

  /**
   * maxLength is an exclusive bound in the interface's query, so a maxLength of 5 counts the words
   * in that theme of at most 4 characters.
   */
  override fun getWordsSingleByRange(gameThemeId: Int, maxLength: Int): Single<Int> {
    // Arguments go theme first, then the length limit.
    return RxRoom.createSingle(__db, true, false, RoomQuery(gameThemeId, maxLength, 2) as (SQLiteConnection) -> Int)
  }

  override fun getWordsSingle(maxLength: Int): Single<Int> {
    return RxRoom.createSingle(__db, true, false, SwitchedFunction(maxLength, 6) as (SQLiteConnection) -> Int)
  }

  override fun observeWordsByTheme(maxLength: Int): Flowable<List<Word>> {
    // Unlike observeWordsByRange, no theme is bound, so rows of every theme are returned.
    return RxRoom.createFlowable(__db, false, arrayOf("words"), SwitchedFunction(maxLength, 5) as (SQLiteConnection) -> List<Word>)
  }

  public companion object
}
