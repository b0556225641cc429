/*
 * Loads and stores word-search rounds. Each round's grid, name, mode, score and timing live in one
 * SQLite table, while the words found in it come from a separate data source keyed by the round
 * id. Reading one round rebuilds where each found word sits by searching the grid; the list query
 * skips words entirely. Deletes touch both stores, the table first.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite

import android.content.ContentValues
import javax.inject.Inject
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.Direction
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameData
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameMode
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Grid
import com.ralnefen.englishdictionary.activities.calvitro.game.model.PlacedWord

// The game rounds (game_round in SQLite) with their used words (Room)
class GameDataSource @Inject constructor(
    val dbHelper: DbHelper,
    val usedWordDataSource: UsedWordDataSource
) {
    fun getGameData(gameId: Int): GameData? {
        val c = dbHelper.readableDatabase.query(
            DbContract.GameRound.TABLE_NAME, null,
            DbContract.GameRound.COLUMN_NAME_ID + "=?", arrayOf(gameId.toString()), null, null, null
        )
        // An id with no row returns null before any word lookup, and use closes the cursor either
        // way.
        val gameData = c.use { if (it.moveToFirst()) readGameData(it) else null } ?: return null
        gameData.usedWords.addAll(usedWordDataSource.getUsedWords(gameId))
        // The placed words are not stored: each used word is found again among the grid's letters
        for (usedWord in gameData.usedWords) findPlacedWord(gameData.grid!!, usedWord.text)?.let { gameData.placedWords.add(it) }
        return gameData
    }

    // The first line of cells, in any of the eight directions, that reads text
    private fun findPlacedWord(grid: Grid, text: String): PlacedWord? {
        // For example, a 4-letter word spans last = 3 steps, so from (1,1) going SOUTH_EAST it
        // ends at (4,4), which must lie inside the grid.
        val last = text.length - 1
        // Scans rows, then columns, then directions in enum order. A word readable several ways
        // gets the first match by this order, for example EAST before WEST from the same start.
        for (row in 0 until grid.rowCount) for (col in 0 until grid.colCount) for (d in Direction.values()) {
            val endRow = row + d.yOffset * last
            val endCol = col + d.xOffset * last
            // NONE would read one cell repeatedly, so it is skipped. Checking the end cell first
            // keeps every index in the comparison below in bounds, since a straight line between
            // two inside cells stays inside.
            if (d == Direction.NONE || endRow !in 0 until grid.rowCount || endCol !in 0 until grid.colCount) continue
            if (text.indices.all { grid.array[row + d.yOffset * it][col + d.xOffset * it] == text[it] }) {
                return PlacedWord(text, row, col, endRow, endCol)
            }
        }
        return null
    }

    // Every round, newest first, without their used words
    fun getGameDataList(): List<GameData> {
        val c = dbHelper.readableDatabase.query(
            DbContract.GameRound.TABLE_NAME, null, null, null, null, null,
            DbContract.GameRound.COLUMN_NAME_ID + " DESC"
        )
        val list = ArrayList<GameData>()
        // moveToNext from before the first row visits every row, and an empty table gives an empty
        // list.
        c.use { while (it.moveToNext()) list.add(readGameData(it)) }
        return list
    }

    fun clearGameData(gameId: Int) {
        dbHelper.writableDatabase.delete(
            DbContract.GameRound.TABLE_NAME, DbContract.GameRound.COLUMN_NAME_ID + "=?", arrayOf(gameId.toString())
        )
        // The round row and its words live in different stores, so two separate deletes are
        // needed.
        usedWordDataSource.deleteByGameData(gameId)
    }

    fun clearAllGameData() {
        dbHelper.writableDatabase.delete(DbContract.GameRound.TABLE_NAME, null, null)
        usedWordDataSource.removeAll()
    }

    fun updateScore(gameId: Int, score: Int) {
        update(gameId, DbContract.GameRound.COLUMN_NAME_SCORE, score)
    }

    fun updateDuration(gameId: Int, duration: Int) {
        update(gameId, DbContract.GameRound.COLUMN_NAME_DURATION, duration)
    }

    /**
     * Shared by the score and duration setters. An id with no matching row updates nothing and
     * raises no error.
     */
    private fun update(gameId: Int, column: String, value: Int) {
        val values = ContentValues()
        values.put(column, value)
        dbHelper.writableDatabase.update(
            DbContract.GameRound.TABLE_NAME, values, DbContract.GameRound.COLUMN_NAME_ID + "=?", arrayOf(gameId.toString())
        )
    }

    private fun readGameData(c: android.database.Cursor): GameData {
        val rows = c.getInt(c.getColumnIndexOrThrow(DbContract.GameRound.COLUMN_NAME_GRID_ROW_COUNT))
        val cols = c.getInt(c.getColumnIndexOrThrow(DbContract.GameRound.COLUMN_NAME_GRID_COL_COUNT))
        // A null grid string becomes empty and goes to Grid.fromString with the stored row and
        // column counts.
        val gridData = c.getString(c.getColumnIndexOrThrow(DbContract.GameRound.COLUMN_NAME_GRID_DATA)) ?: ""
        val gameData = GameData(
            c.getString(c.getColumnIndexOrThrow(DbContract.GameRound.COLUMN_NAME_NAME)) ?: "",
            GameMode.getById(c.getInt(c.getColumnIndexOrThrow(DbContract.GameRound.COLUMN_NAME_GAME_MODE))),
            Grid.fromString(rows, cols, gridData)
        )
        // Fields outside the constructor are set afterwards. getColumnIndexOrThrow throws
        // IllegalArgumentException if a column is missing from the cursor.
        gameData.id = c.getInt(c.getColumnIndexOrThrow(DbContract.GameRound.COLUMN_NAME_ID))
        gameData.duration = c.getInt(c.getColumnIndexOrThrow(DbContract.GameRound.COLUMN_NAME_DURATION))
        gameData.maxDuration = c.getInt(c.getColumnIndexOrThrow(DbContract.GameRound.COLUMN_NAME_MAX_DURATION))
        gameData.score = c.getInt(c.getColumnIndexOrThrow(DbContract.GameRound.COLUMN_NAME_SCORE))
        return gameData
    }
}
