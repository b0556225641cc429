package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.performBlocking
import app.callbacks5.MultiActionFunction
import app.data.RoomQuery
import functions.SwitchedFunction
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word
import io.reactivex.Flowable
import io.reactivex.internal.operators.single.SingleCreate

internal class WordDataSource_Impl(
  __db: RoomDatabase,
) : WordDataSource {
  private val __db: RoomDatabase
  private val __insertAdapterOfWord: EntityInsertAdapter<Word> = WordInsertAdapter()

  init {
    this.__db = __db
  }

  // The numeric argument of each callback selects which statement it runs.
  override fun insertAll(words: List<Word>) {
    // Runs as a write transaction. Rows whose key already exists are skipped by the adapter's OR
    // IGNORE.
    performBlocking(__db, false, true, MultiActionFunction(9, this, words))
  }

  override fun observeWordsByRange(minWordLength: Int, maxWordLength: Int): Flowable<List<Word>> {
    // Only the words table is listed here. Because of RANDOM() in the query, each result may order
    // the words differently.
    return RxRoom.a(__db, arrayOf("words"), RoomQuery(minWordLength, maxWordLength, 1))
  }

  override fun getWordsSingleByRange(minWordLength: Int, maxWordLength: Int): SingleCreate<List<Word>> {
    // Arguments go min first, then max. Swapping them yields an empty list.
    return RxRoom.b(__db, RoomQuery(minWordLength, maxWordLength, 2))
  }

  override fun getWordsSingle(gameThemeId: Int): SingleCreate<List<Word>> {
    return RxRoom.b(__db, SwitchedFunction(gameThemeId, 6))
  }

  override fun observeWordsByTheme(gameThemeId: Int): Flowable<List<Word>> {
    return RxRoom.a(__db, arrayOf("words"), SwitchedFunction(gameThemeId, 5))
  }

  public companion object
}
