/*
 * Plays the word-search game end to end under Robolectric. It covers the main menu, the theme
 * selector, a round finished by dragging across every hidden word, the game-over screen with its
 * replay, the history list, and a theme whose words cannot fit the grid. startGameFromMenu passes
 * each started intent and activity result along by hand, the way a user's taps would chain the
 * screens. answer turns grid cells into touch events on the streak view. The Room GameDatabase
 * holding game data is closed and unset by closeDatabase after every test.
 */
package com.ralnefen.englishdictionary.games

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.DurationFormatter
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameDatabase
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamehistory.GameHistoryActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover.GameOverActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayViewModel
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector.ThemeSelectorActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.mainmenu.MainMenuActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameMode
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameTheme
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WordSearchGameTest {

    @After
    fun closeDatabase() {
        // The game database is a process-wide singleton; each test gets a fresh one
        val field = GameDatabase::class.java.getDeclaredField("INSTANCE")
        // The field is read by reflection and made accessible first; the database is closed before
        // the field is cleared so the old one is not left open.
        field.isAccessible = true
        (field.get(null) as GameDatabase?)?.close()
        field.set(null, null)
    }

    /**
     * Up to 500 rounds of idling the main looper, checking, and a 10 ms real sleep, then failing
     * with the named step.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    // Menu -> theme selector -> play, as a user gets there
    private fun startGameFromMenu(themeRow: Int = 0, countDown: Boolean = false): GamePlayActivity {
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        // Tapping the top selector's next button switches the mode; the count-down test then
        // asserts it is CountDown.
        if (countDown) menu.activityMainMenuBinding!!.topSelector.findViewById<android.view.View>(com.ralnefen.englishdictionary.R.id.nextButton)!!.performClick()
        menu.activityMainMenuBinding!!.bottomSelector2.performClick()
        val toSelector = shadowOf(menu).nextStartedActivityForResult
        assertEquals(ThemeSelectorActivity::class.java.name, toSelector.intent.component!!.className)
        assertEquals(6, toSelector.intent.getIntExtra("row_count", 0))

        val selector = Robolectric.buildActivity(ThemeSelectorActivity::class.java, toSelector.intent).setup().get()
        val list = selector.findViewById<RecyclerView>(com.ralnefen.englishdictionary.R.id.themeList)!!
        waitFor("themes") { (list.adapter?.itemCount ?: 0) > 0 }
        // The list has no size until it is measured and laid out here, and only laid-out positions
        // have view holders to click.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(themeRow)!!.itemView.performClick()
        waitFor("theme result") { selector.isFinishing }
        val result = shadowOf(selector)
        assertEquals(Activity.RESULT_OK, result.resultCode)

        // The selector's result is handed back to the menu by hand, and the menu answers it by
        // starting the play screen.
        shadowOf(menu).receiveResult(toSelector.intent, result.resultCode, result.resultIntent)
        val toPlay = shadowOf(menu).nextStartedActivity
        val play = Robolectric.buildActivity(GamePlayActivity::class.java, toPlay).setup().get()
        waitFor("a new game") { play.viewModel.gameState.value is GamePlayViewModel.Playing }
        return play
    }

    private fun answer(play: GamePlayActivity, startRow: Int, startCol: Int, endRow: Int, endCol: Int) {
        val streak = play.binding!!.contentPart.letterBoard.streakView
        val grid = streak.grid!!
        // Grid cells become view coordinates through colToX and rowToY; down, move and up make one
        // drag from the start cell to the end cell, and idling the looper lets the answer be
        // judged.
        fun touch(action: Int, row: Int, col: Int) =
            streak.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, grid.colToX(col), grid.rowToY(row), 0))
        touch(MotionEvent.ACTION_DOWN, startRow, startCol)
        touch(MotionEvent.ACTION_MOVE, endRow, endCol)
        touch(MotionEvent.ACTION_UP, endRow, endCol)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun newCountDownGameHidesEveryWordAlongItsLineAndFindingThemAllEndsTheGame() {
        val play = startGameFromMenu(countDown = true)
        val game = play.viewModel.currentGameData!!
        assertEquals(GameMode.CountDown, game.gameMode)
        val limit = game.duration
        // For example, 6 placed words give a limit of 114 seconds.
        assertEquals(19 * game.usedWords.size, limit) // Easy: 19 seconds a word
        assertTrue(game.usedWords.isNotEmpty())
        assertEquals(game.usedWords.size, game.placedWords.size)
        val cells = game.grid!!.array
        for (placed in game.placedWords) {
            // signum turns each span into a step of -1, 0 or 1 per letter, so backward and
            // diagonal lines read correctly too: from (2,5) to (2,1), dCol is -1 and the columns
            // read are 5, 4, 3, 2, 1.
            val dRow = Integer.signum(placed.endRow - placed.startRow)
            val dCol = Integer.signum(placed.endCol - placed.startCol)
            val read = (placed.word.indices).map { cells[placed.startRow + dRow * it][placed.startCol + dCol * it] }
            assertEquals(placed.word, String(read.toCharArray()))
        }

        // A line that reads no word is not taken
        val first = game.placedWords.first()
        // A drag that starts and ends on one cell spans a single letter.
        answer(play, first.startRow, first.startCol, first.startRow, first.startCol)
        assertEquals(0, game.usedWords.count { it.isAnswered })

        // Each word's cell line marks it found; the last one ends the round
        for ((i, placed) in game.placedWords.withIndex()) {
            answer(play, placed.startRow, placed.startCol, placed.endRow, placed.endCol)
            assertTrue(game.usedWords.first { it.text == placed.word }.isAnswered)
            // Only the last word found ends the round, so the screen stays open until then.
            if (i < game.placedWords.size - 1) assertFalse(play.isFinishing)
        }
        assertTrue(play.isFinishing)
        val toGameOver = shadowOf(play).nextStartedActivity
        assertEquals(GameOverActivity::class.java.name, toGameOver.component!!.className)

        val over = Robolectric.buildActivity(GameOverActivity::class.java, toGameOver).setup().get()
        ShadowLooper.idleMainLooper()
        val message = over.findViewById<TextView>(com.ralnefen.englishdictionary.R.id.messageTextView)!!.text.toString()
        // The game-over message ends with the number of words found, here all of them.
        assertTrue(message, message.endsWith(": ${game.usedWords.size}"))

        // Replay clears the found words and the score, then plays the same round again
        over.findViewById<android.view.View>(com.ralnefen.englishdictionary.R.id.replayButton)!!.performClick()
        waitFor("replay") { over.isFinishing }
        val replay = shadowOf(over).nextStartedActivity
        // Replay starts the play screen with the same game id, so the stored round is reloaded
        // instead of a new one being made.
        assertEquals(game.id, replay.getIntExtra("game_data_id", -1))
        val again = Robolectric.buildActivity(GamePlayActivity::class.java, replay).setup().get()
        waitFor("the replayed game") { again.viewModel.gameState.value is GamePlayViewModel.Playing }
        val reloaded = again.viewModel.currentGameData!!
        assertEquals(game.usedWords.size, reloaded.usedWords.size)
        assertEquals(0, reloaded.usedWords.count { it.isAnswered })
        assertEquals(0, reloaded.score)

        // The replayed round counts down from its whole limit again
        assertEquals(limit, reloaded.duration)
        // Two seconds on the looper clock take the timer two below the limit, still inside the
        // round.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(again.viewModel.gameState.value is GamePlayViewModel.Playing)
        assertEquals(DurationFormatter.format(limit - 2), again.binding!!.timerText.text.toString())

        // Hint shows where the first word to find lies
        again.binding!!.contentPart.hintLayout.hintButton.performClick()
        // The first element of the hint is the word to find next, and its answerLine holds the
        // word's cells; reading the grid along that line with the same signum steps must spell the
        // word.
        val hint = again.viewModel.hintLiveData.value!!.first!!
        val line = hint.answerLine!!
        assertEquals(reloaded.usedWords.first().text, hint.text)
        val dRow = Integer.signum(line.endRow - line.startRow)
        val dCol = Integer.signum(line.endCol - line.startCol)
        val read = hint.text.indices.map { reloaded.grid!!.array[line.startRow + dRow * it][line.startCol + dCol * it] }
        assertEquals(hint.text, String(read.toCharArray()))
    }

    @Test
    fun historyListsThePlayedRoundAndClearsIt() {
        // Starting a round is enough for it to be stored, so the history list then holds exactly
        // that one round.
        startGameFromMenu()
        val history = Robolectric.buildActivity(GameHistoryActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(com.ralnefen.englishdictionary.R.id.historyList)!!
        // Both counts are awaited, because the list fills and empties only after the database
        // answers.
        waitFor("history") { list.adapter!!.itemCount == 1 }
        history.findViewById<android.view.View>(com.ralnefen.englishdictionary.R.id.actionButton)!!.performClick()
        waitFor("cleared history") { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun themeWithoutWordsThatFitShowsTheMessage() {
        val app = RuntimeEnvironment.getApplication()
        val db = GameDatabase.getDatabase(app)
        // Theme 100 holds one 13-letter word, longer than any straight or diagonal line of a 6 by
        // 6 grid, so no word can be placed.
        db.getGameThemeDataSource().insert(listOf(GameTheme(100, "Long words")))
        db.getWordDataSource().insertAll(listOf(Word(0, 100, "EXTRAORDINARY")))
        val intent = Intent(app, ThemeSelectorActivity::class.java).putExtra("row_count", 6).putExtra("col_count", 6)
        val selector = Robolectric.buildActivity(ThemeSelectorActivity::class.java, intent).setup().get()
        // selectTheme is called directly, skipping the list; the message comes as a toast, and the
        // selector stays open so another theme can be picked.
        selector.selectTheme(100)
        waitFor("the message") { ShadowToast.getLatestToast() != null }
        assertEquals("No words data to use, please select another theme or change grid size", ShadowToast.getTextOfLatestToast())
        assertFalse(selector.isFinishing)
    }
}
