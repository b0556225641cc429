/*
 * Runs one word-search round on screen. It either reloads a stored round by id or asks the view
 * model to generate a new one from intent extras, then renders whatever the view model publishes.
 * Letter selections on the board go to viewModel.answerWord. Answers, hints, timer ticks and state
 * changes come back through LiveData observers, which redraw the grid, word list and clock and
 * play sounds. The clock runs only while the activity is resumed and the state is Playing.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.MyApp
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.DurationFormatter
import com.ralnefen.englishdictionary.activities.calvitro.game.custom.LetterBoard
import com.ralnefen.englishdictionary.activities.calvitro.game.custom.StreakView
import com.ralnefen.englishdictionary.activities.calvitro.game.di.ViewModelFactory
import com.ralnefen.englishdictionary.activities.calvitro.game.features.FullscreenActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.SoundPlayer
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Difficulty
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameData
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameMode
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord
import com.ralnefen.englishdictionary.databinding.ActivityGamePlayBinding
import runnables.TaskRunnable
import javax.inject.Inject

class GamePlayActivity : FullscreenActivity() {
    /**
     * The inject call in onCreate writes this field; it is null before that call, hence the !!
     * when the view model is fetched.
     */
    @Inject
    @JvmField
    var viewModelFactory: ViewModelFactory? = null

    @Inject
    lateinit var soundPlayer: SoundPlayer

    var binding: ActivityGamePlayBinding? = null
    var dialog: Dialog? = null
    lateinit var viewModel: GamePlayViewModel
    /**
     * One adapter serves the whole activity; showGameData loads each new grid into it and
     * reattaches it to the board.
     */
    private val letterAdapter = ArrayLetterGridDataAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityGamePlayBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        (application as MyApp).appComponent.inject(this)
        // The inject call must come first so that viewModelFactory is set. The retained view model
        // keeps the round, duration and timer across rotation.
        viewModel = ViewModelProvider(this, viewModelFactory!!).get(GamePlayViewModel::class.java)

        // Begin and drag only echo the selected letters. Only the end of a selection is judged:
        // the line's start and end cells and its colour are copied into an AnswerLine, so a
        // correct find can be drawn again later.
        binding.contentPart.letterBoard.selectionListener = object : LetterBoard.OnLetterSelectionListener {
            override fun onSelectionBegin(streakLine: StreakView.StreakLine, str: String) {
                binding.contentPart.textView.text = str
            }
            override fun onSelectionDrag(streakLine: StreakView.StreakLine, str: String) {
                binding.contentPart.textView.text = str
            }
            override fun onSelectionEnd(streakLine: StreakView.StreakLine, str: String) {
                val line = UsedWord.AnswerLine(streakLine.startIndex.row, streakLine.startIndex.col,
                    streakLine.endIndex.row, streakLine.endIndex.col, streakLine.color)
                viewModel.answerWord(str, line)
            }
        }
        binding.contentPart.hintLayout.hintButton.setOnClickListener(GamePlayClickListener(this, 0))
        viewModel.hintLiveData.observe(this) { GamePlayResultHandler(this, 0).invoke(it) }
        // The word list is rebuilt after every judged answer, so the strike-throughs and the found
        // count follow the round.
        viewModel.answerResult.observe(this) { result ->
            GamePlayResultHandler(this, 1).invoke(result)
            soundPlayer.play(if (result.isCorrect) SoundPlayer.Sound.Correct else SoundPlayer.Sound.Wrong)
            showUsedWords()
        }
        viewModel.onTimer.observe(this) { showDuration(it) }
        // The progress bar shows only while Loading. Playing renders the round, and Finished hands
        // off to the two runnables, with the win flag choosing 0 or 1 for GamePlayRunnable.
        viewModel.gameState.observe(this) { state ->
            binding.contentPart.progressBar.visibility = if (state is GamePlayViewModel.Loading) View.VISIBLE else View.GONE
            when (state) {
                is GamePlayViewModel.Playing -> showGameData(state.gameData)
                is GamePlayViewModel.Finished -> {
                    binding.root.post(GamePlayRunnable(this, if (state.win) 0 else 1))
                    TaskRunnable(21, this, state).run()
                }
                else -> {}
            }
        }

        // A stored round id takes priority over the new-round extras and is reloaded on every
        // onCreate, rotation included. A new round is generated only when savedInstanceState is
        // null; after rotation the retained view model still holds it.
        val extras = intent.extras
        if (extras != null && extras.containsKey(EXTRA_GAME_DATA_ID)) {
            viewModel.loadGameRound(extras.getInt(EXTRA_GAME_DATA_ID))
        } else if (savedInstanceState == null) {
            // The defaults are a 6 by 6 grid, theme id -1 and the first GameMode and Difficulty.
            // Mode and difficulty travel as ordinals, so an out-of-range value throws
            // ArrayIndexOutOfBoundsException.
            viewModel.generateNewGameRound(
                intent.getIntExtra(EXTRA_ROW_COUNT, 6),
                intent.getIntExtra(EXTRA_COL_COUNT, 6),
                intent.getIntExtra(EXTRA_GAME_THEME_ID, -1),
                GameMode.values()[intent.getIntExtra(EXTRA_GAME_MODE, 0)],
                Difficulty.values()[intent.getIntExtra(EXTRA_GAME_DIFFICULTY, 0)]
            )
        }
    }

    /**
     * Rebuilds the board from the round: the grid goes into the shared adapter, then every word
     * with an answer line is marked again, so a reloaded or rotated round shows earlier finds. A
     * null grid throws at the !!.
     */
    private fun showGameData(gameData: GameData?) {
        val binding = binding ?: return
        gameData ?: return
        letterAdapter.setGrid(gameData.grid!!.array)
        binding.contentPart.letterBoard.dataAdapter = letterAdapter
        for (usedWord in gameData.usedWords) {
            usedWord.answerLine?.let { binding.contentPart.letterBoard.setCorrect(it) }
        }
        showUsedWords()
        showDuration(viewModel.currentDuration)
        binding.contentPart.letterBoard.post(GamePlayRunnable(this, 2))
    }

    // The words to find, struck through once found
    private fun showUsedWords() {
        val binding = binding ?: return
        val gameData = viewModel.currentGameData ?: return
        val flexbox = binding.contentPart.flexboxLayout
        flexbox.removeAllViews()
        for (usedWord in gameData.usedWords) {
            val view = layoutInflater.inflate(R.layout.item_word, flexbox, false) as TextView
            view.text = usedWord.text
            if (usedWord.isAnswered) view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            flexbox.addView(view)
        }
        binding.contentPart.textView.text = getString(R.string.game_words_found, gameData.answeredWordsCount, gameData.usedWords.size)
    }

    private fun showDuration(duration: Int) {
        val gameData = viewModel.currentGameData ?: return
        // In CountDown mode the clock shows the time left: a 120 s limit with 45 s elapsed shows
        // 75, and maxOf keeps an overrun at 0.
        val shown = if (gameData.gameMode == GameMode.CountDown) gameData.duration - duration else duration
        binding?.timerText?.text = DurationFormatter.format(maxOf(0, shown))
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // Only a Playing round restarts its clock; Loading and Finished stay stopped. startTimer
        // publishes Playing again, so resuming also redraws the round.
        if (viewModel.gameState.value is GamePlayViewModel.Playing) viewModel.startTimer()
    }

    companion object {
        const val EXTRA_GAME_DATA_ID = "game_data_id"
        const val EXTRA_GAME_THEME_ID = "game_theme_id"
        const val EXTRA_ROW_COUNT = "row_count"
        const val EXTRA_COL_COUNT = "col_count"
        const val EXTRA_GAME_MODE = "game_mode"
        const val EXTRA_GAME_DIFFICULTY = "game_difficulty"
    }
}
