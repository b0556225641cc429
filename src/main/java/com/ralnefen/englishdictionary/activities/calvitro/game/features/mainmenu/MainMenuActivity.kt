/*
 * Main menu of the word game: selectors for mode, difficulty and a square grid size, and three
 * buttons each given a MainMenuClickListener with index 0, 1 or 2. When a screen started for
 * request code 100 returns RESULT_OK with data, it starts GamePlayActivity with the returned theme
 * id and the current selections.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.mainmenu

import android.content.Intent
import android.os.Bundle
import app.mainmenu.MainMenuClickListener
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.MyApp
import com.ralnefen.englishdictionary.activities.calvitro.game.features.FullscreenActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Difficulty
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameMode
import com.ralnefen.englishdictionary.databinding.ActivityMainMenuBinding

class MainMenuActivity : FullscreenActivity() {
    /**
     * Null until onCreate; onActivityResult returns early while it is.
     */
    var activityMainMenuBinding: ActivityMainMenuBinding? = null

    // The grid sizes offered
    val pref: Lazy<IntArray> = lazy { resources.getIntArray(R.array.game_round_dimension_values) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainMenuBinding.inflate(layoutInflater)
        activityMainMenuBinding = binding
        setContentView(binding.root)
        (application as MyApp).appComponent.inject(this)

        // Labels follow declaration order, so the chosen index is the ordinal (Normal 0, CountDown
        // 1, Marathon 2), not GameMode.id.
        binding.topSelector.values = GameMode.values().map { it.name }
        // Starts on index 0, Easy.
        binding.sideSelector.setItems(Difficulty.values().map { it.name }, 0)
        // One label per configured size, in the same order, so the chosen index also indexes pref;
        // a value of 8 shows as "8 x 8".
        binding.bottomSelector.values = pref.value.map { "$it x $it" }
        binding.bottomSelector1.setOnClickListener(MainMenuClickListener(this, 0))
        binding.bottomSelector2.setOnClickListener(MainMenuClickListener(this, 1))
        binding.bottomSelector3.setOnClickListener(MainMenuClickListener(this, 2))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val binding = activityMainMenuBinding ?: return
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // The one size is used for rows and columns alike.
            val size = pref.value[binding.bottomSelector.currentIndex]
            val intent = Intent(this, GamePlayActivity::class.java)
            // -1 is passed when the result carries no "game_theme_id".
            intent.putExtra(GamePlayActivity.EXTRA_GAME_THEME_ID, data.getIntExtra("game_theme_id", -1))
            intent.putExtra(GamePlayActivity.EXTRA_ROW_COUNT, size)
            intent.putExtra(GamePlayActivity.EXTRA_COL_COUNT, size)
            intent.putExtra(GamePlayActivity.EXTRA_GAME_MODE, binding.topSelector.currentIndex)
            // A negative selection, such as -1 for none, becomes 0.
            intent.putExtra(GamePlayActivity.EXTRA_GAME_DIFFICULTY, maxOf(0, binding.sideSelector.selectedIndex))
            startActivity(intent)
        }
    }
}
