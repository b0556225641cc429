/*
 * Holds the game shown on the game-over screen and resets it for replay. loadData fetches a game
 * by id and publishes it through gameDataLiveData. resetCurrentGameData works on that same stored
 * game, so it does nothing until loadData has set it.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.SingleLiveEvent
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource
import com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite.GameDataSource
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Provide GameData instance to the View.
 */
class GameOverViewModel @Inject constructor(
    val gameDataSource: GameDataSource,
    val usedWordDataSource: UsedWordDataSource
) : ViewModel() {

    var gameData: GameData? = null
    val gameDataLiveData: MutableLiveData<GameData> = MutableLiveData()
    val scoreEvent = SingleLiveEvent<Int>()

    @SuppressLint("CheckResult")
    suspend fun loadData(gameId: Int) {
        gameData = gameDataSource.getGameData(gameId)
        gameDataLiveData.value = gameData
    }

    /**
     * Returns right after launching. On the IO dispatcher it deletes the game's used words and
     * sets its score to 0. Only after both finish does it emit the id on scoreEvent, so the replay
     * starts from cleared data.
     */
    suspend fun resetCurrentGameData() {
        gameData?.let { gameData ->
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    usedWordDataSource.deleteUsedWord(gameData.id)
                    gameDataSource.updateScore(gameData.id, 0)
                }
                scoreEvent.value = gameData.id
            }
        }
    }

}
