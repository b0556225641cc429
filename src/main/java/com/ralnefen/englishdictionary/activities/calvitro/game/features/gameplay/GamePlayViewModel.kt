/*
 * Owns a round's state and clock for GamePlayActivity. A round is loaded or generated on RxJava's
 * io scheduler, and the result is handed back through a main-looper Handler, moving gameState from
 * Loading to Playing and finally Finished. While a round is playing, a one-second Handler loop
 * counts currentDuration and ends count-down rounds at their limit. answerWord checks a selection
 * against the unanswered words, raises and saves the score, stores the found word and finishes the
 * round once gameData reports it is finished.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.SingleLiveEvent
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.WordDataSource
import com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite.GameDataSource
import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Difficulty
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameData
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameMode
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameTheme
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GamePlayViewModel @Inject constructor(
    val gameDataSource: GameDataSource,
    private val wordDataSource: WordDataSource,
    val usedWordDataSource: UsedWordDataSource,
    private val preferences: Preferences
) : ViewModel() {

    sealed class GameState
    object Loading : GameState()
    class Playing(val gameData: GameData?) : GameState()
    class Finished(val gameData: GameData?, val win: Boolean) : GameState()

    class AnswerResult(val isCorrect: Boolean, val usedWord: UsedWord?)

    /**
     * The round lives here rather than in the activity, so it survives rotation together with the
     * retained view model.
     */
    var currentGameData: GameData? = null
    /**
     * Counts seconds elapsed, raised by timerRunnable; for count-down rounds it is compared with
     * the round's duration limit.
     */
    var currentDuration: Int = 0
    private val handler = Handler(Looper.getMainLooper())
    private val disposables = CompositeDisposable()
    /**
     * Fires about once a second while scheduled. It increments before publishing, so the first
     * tick after startTimer reports 1, and it schedules the next tick only while the round goes
     * on. With no round loaded it stops after one tick. Example: with a 60 s count-down limit, the
     * tick that reaches 60 finishes the round and posts nothing more.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            currentDuration++
            onTimer.value = currentDuration
            val gameData = currentGameData ?: return
            // A countdown round is lost when its time is up
            if (gameData.gameMode == GameMode.CountDown && currentDuration >= gameData.duration) {
                finishGame(false)
                return
            }
            handler.postDelayed(this, 1000)
        }
    }

    val gameState: MutableLiveData<GameState> = MutableLiveData()
    val onTimer: MutableLiveData<Int> = MutableLiveData()
    val answerResult: SingleLiveEvent<AnswerResult> = SingleLiveEvent()
    val hintLiveData: MutableLiveData<Pair<UsedWord?, Int>> = MutableLiveData()

    fun loadGameRound(gameId: Int) {
        gameState.value = Loading
        disposables.add(Observable.fromCallable { gameDataSource.getGameData(gameId)!! }
            .subscribeOn(Schedulers.io())
            .subscribe { gameData ->
                // A count-down round's stored duration is its limit, so its clock starts at zero (mode 2)
                val mode = if (gameData.gameMode == GameMode.CountDown) 2 else 0
                handler.post { GameDataHandler(this, mode).invoke(gameData) }
            })
    }

    @Suppress("UNCHECKED_CAST")
    fun generateNewGameRound(rowCount: Int, colCount: Int, gameThemeId: Int, gameMode: GameMode, difficulty: Difficulty) {
        gameState.value = Loading
        // Words that fit the longer side of the grid
        val maxLength = maxOf(rowCount, colCount) + 1
        // With the NONE theme id, only maxLength is passed to the word query; any other id is
        // passed along with maxLength.
        val words = if (gameThemeId == GameTheme.NONE.id) wordDataSource.observeWordsByTheme(maxLength)
        else wordDataSource.observeWordsByRange(gameThemeId, maxLength)
        // firstOrError takes only the first result of the word query, so later changes to the
        // words do not rebuild the round. subscribeOn moves the whole chain to the io scheduler,
        // the flatMaps and doOnNext included; only the final GameDataHandler call is posted to the
        // main thread.
        disposables.add(words.firstOrError().toObservable()
            .flatMap { WordListTransformer(0).invoke(it) as Observable<List<Word>> }
            .flatMap { GameDataCreator2(this, rowCount, colCount, "", gameMode, difficulty).invoke(it) }
            .doOnNext { GameDataHandler(this, 1).invoke(it) }
            .subscribeOn(Schedulers.io())
            .subscribe { gameData -> handler.post { GameDataHandler(this, 2).invoke(gameData) } })
    }

    /**
     * Any pending tick is removed first, so repeated calls never run two loops. Publishing Playing
     * again makes the activity redraw the round.
     */
    fun startTimer() {
        stopTimer()
        gameState.value = Playing(currentGameData)
        handler.postDelayed(timerRunnable, 1000)
    }

    fun stopTimer() {
        handler.removeCallbacks(timerRunnable)
    }

    // A selected line of letters: correct when it reads (either way) an unanswered word
    fun answerWord(answerStr: String, answerLine: UsedWord.AnswerLine) {
        val gameData = currentGameData ?: return
        val reversed = answerStr.reversed()
        // Example: a selection reading TAC matches an unanswered CAT through its reverse. If the
        // same word appears twice, only the first unanswered copy is marked.
        val usedWord = gameData.usedWords.firstOrNull {
            !it.isAnswered && (it.text == answerStr || it.text == reversed)
        }
        if (usedWord == null) {
            answerResult.value = AnswerResult(false, null)
            return
        }
        // The round is updated in memory first, so observers see the new score and answer line;
        // then the score and the word are written out, the word on the io scheduler.
        usedWord.answerLine = answerLine
        usedWord.duration = currentDuration
        gameData.score++
        hintLiveData.value = Pair(null, 0)
        answerResult.value = AnswerResult(true, usedWord)
        gameDataSource.updateScore(gameData.id, gameData.score)
        disposables.add(Completable.create(UsedWordCompletable(this, usedWord, 1))
            .subscribeOn(Schedulers.io()).subscribe())
        if (gameData.isFinished) finishGame(true)
    }

    /**
     * Both endings pass through here: the last word found in answerWord wins the round, and the
     * count-down limit reached in timerRunnable loses it.
     */
    private fun finishGame(win: Boolean) {
        stopTimer()
        val gameData = currentGameData
        // A count-down round's duration is its limit (GameDataCreator2) and stays so
        if (gameData != null && gameData.gameMode != GameMode.CountDown) {
            // Other modes store the seconds played, so a round won after 95 ticks saves a duration
            // of 95.
            gameData.duration = currentDuration
            gameDataSource.updateDuration(gameData.id, currentDuration)
        }
        gameState.value = Finished(gameData, win)
    }

    override fun onCleared() {
        stopTimer()
    }
}
