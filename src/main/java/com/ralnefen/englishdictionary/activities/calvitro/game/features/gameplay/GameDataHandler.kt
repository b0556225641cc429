/*
 * Applies a GameData to the gameplay view model, and mode picks how. Mode 0 makes it the current
 * round with its own duration and starts the timer. Modes other than 0 and 1 do the same but reset
 * the duration to 0. Mode 1 instead saves the round and its used words to the database.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import android.content.ContentValues
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameData

class GameDataHandler(val model: GamePlayViewModel, val mode: Int) : Function1<GameData?, Unit> {
    override fun invoke(p1: GameData?) {
        when(mode) {
            0 -> {
                model.run {
                    currentGameData = p1
                    // A null round throws here, before the timer starts.
                    currentDuration = p1!!.duration
                }
                model.startTimer()
            }
            1 -> {
                // Store the new round, then reload its used words with their generated ids
                val gameDataSource = model.gameDataSource
                val data = p1!!
                val usedWordDataSource = gameDataSource.usedWordDataSource
                val db = gameDataSource.dbHelper.writableDatabase
                val values = ContentValues()
                values.put("name", data.name)
                values.put("duration", data.duration)
                // Row count is cells.size and column count is the first row's length, so a grid
                // with no rows throws here.
                values.put("grid_row_count", data.grid!!.cells.size)
                values.put("grid_col_count", data.grid!!.cells[0].size)
                values.put("grid_data", data.grid.toString())
                values.put("game_mode", data.gameMode.id)
                values.put("max_duration", data.maxDuration)
                val id = db.insert("game_round", "null", values).toInt()
                data.id = id
                val usedWords = data.usedWords
                for (usedWord in usedWords) {
                    usedWord.gameDataId = id
                }
                usedWordDataSource.insert(usedWords)
                val list = usedWordDataSource.getUsedWords(id)
                // Clearing and refilling keeps the same list object, so anything holding
                // data.usedWords sees the reloaded entries.
                usedWords.clear()
                usedWords.addAll(list)
            }
            else -> {
                model.run {
                    currentDuration = 0
                    currentGameData = p1
                }
                model.startTimer()
            }
        }
    }
}
