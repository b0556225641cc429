/*
 * Reads the game settings from the injected SharedPreferences under keys shared with
 * SettingsActivity, which writes them.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.settings

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

// The word search game's settings
class Preferences @Inject constructor(
    val context: Context,
    val sharedPreferences: SharedPreferences
) {
    /**
     * True when the key has never been written, the same default the settings switch shows.
     */
    val enableSound: Boolean
        get() = sharedPreferences.getBoolean(KEY_ENABLE_SOUND, true)

    companion object {
        const val KEY_ENABLE_SOUND = "enable_sound"
        const val KEY_DELETE_AFTER_FINISH = "delete_after_finish"
        const val KEY_AUTO_SCALE_GRID = "auto_scale_grid"
    }
}
