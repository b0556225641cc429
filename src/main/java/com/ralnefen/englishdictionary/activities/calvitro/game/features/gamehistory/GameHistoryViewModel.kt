/*
 * Holds the history list for GameHistoryActivity. Each suspend function does its storage call on
 * Dispatchers.IO, then assigns value on the caller's context. That context must be the main
 * thread, because LiveData.setValue requires it.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamehistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite.GameDataSource
import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GameHistoryViewModel @Inject constructor(
    private val gameDataSource: GameDataSource,
    private val preferences: Preferences
) : ViewModel() {
    val gameDataList: MutableLiveData<List<GameData>> = MutableLiveData()

    suspend fun loadGameHistory() {
        gameDataList.value = withContext(Dispatchers.IO) { gameDataSource.getGameDataList() }
    }

    suspend fun clearHistory() {
        // The delete returns before the reload starts, so the reload reads storage after the
        // delete.
        withContext(Dispatchers.IO) { gameDataSource.clearAllGameData() }
        loadGameHistory()
    }
}
