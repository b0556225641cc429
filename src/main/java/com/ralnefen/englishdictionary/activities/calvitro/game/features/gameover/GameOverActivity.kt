/*
 * Shows the final score of a finished game and lets the player go back to the menu or replay the
 * same game. On creation it reads the game id from the launching intent, has GameOverViewModel
 * load that game, and fills the message from the observed LiveData. Replay asks the view model to
 * reset the game. Once its scoreEvent fires, GamePlayActivity starts with the same id and this
 * screen finishes. Going back can also delete the stored game when the delete-after-finish
 * preference is on.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.MyApp
import com.ralnefen.englishdictionary.activities.calvitro.game.di.ViewModelFactory
import com.ralnefen.englishdictionary.activities.calvitro.game.features.FullscreenActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences
import com.ralnefen.englishdictionary.databinding.ActivityGameOverBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class GameOverActivity : FullscreenActivity() {

    /**
     * Provided here: AppComponent
     */
    @Inject
    @JvmField
    var viewModelFactory: ViewModelFactory? = null

    /**
     * Set in onCreate before any listener or observer can run, so the !! uses below rely on that
     * order.
     */
    private var binding: ActivityGameOverBinding? = null

    private lateinit var viewModel: GameOverViewModel

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()

        // The flag defaults to false when unset. The delete uses the game held by the view model,
        // so nothing is cleared if loadData has not finished yet.
        if (preferences.sharedPreferences.getBoolean(
                Preferences.KEY_DELETE_AFTER_FINISH,
                false
            )
        ) {
            lifecycleScope.launch {
                viewModel.gameData?.let {
                    viewModel.gameDataSource.clearGameData(it.id)
                }
            }
        }
        navigateUpTo(Intent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityGameOverBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        (application as MyApp).appComponent.inject(this)

        // viewModelFactory is only filled by the inject call above, so that call must come first
        // or this !! throws.
        viewModel = ViewModelProvider(this, viewModelFactory!!)
            .get(GameOverViewModel::class.java)
        viewModel.gameDataLiveData.observe(this) { gameData ->
            this.binding!!.messageTextView.text =
                getString(R.string.game_over_message, gameData.score)
        }
        viewModel.scoreEvent.observe(this) { gameId ->
            // The current game has been reset: play it again
            startActivity(Intent(this, GamePlayActivity::class.java).putExtra(GamePlayActivity.EXTRA_GAME_DATA_ID, gameId))
            finish()
        }

        // Bundle.getInt returns 0 when the key is absent, so any extras bundle leads to a load.
        // With no extras at all, nothing is loaded and the message stays unset.
        intent.extras?.getInt(EXTRA_GAME_ID)?.let { gameId ->
            lifecycleScope.launch {
                viewModel.loadData(gameId)
            }
        }

        this.binding!!.mainMenuButton.setOnClickListener {
            navigateUpTo(Intent())
            finish()
        }
        // The reset finishes asynchronously, and navigation happens in the scoreEvent observer
        // rather than here.
        this.binding!!.replayButton.setOnClickListener {
            lifecycleScope.launch {
                viewModel.resetCurrentGameData()
            }
        }
    }

    companion object {
        const val EXTRA_GAME_ID = "com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover.GameOverActivity"
        private const val defaultIntValue = 0
    }

}
