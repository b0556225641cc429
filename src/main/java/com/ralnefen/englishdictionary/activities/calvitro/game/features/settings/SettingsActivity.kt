/*
 * Shows three switches, each tied to one boolean key that Preferences also uses; a switch starts
 * at the stored value or its default and writes each change back.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.settings

import android.os.Bundle
import android.widget.CompoundButton
import com.ralnefen.englishdictionary.activities.MyApp
import com.ralnefen.englishdictionary.activities.calvitro.game.features.FullscreenActivity
import com.ralnefen.englishdictionary.databinding.ActivitySettingsBinding

class SettingsActivity : FullscreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (application as MyApp).appComponent.inject(this)
        bind(binding.soundSwitch, Preferences.KEY_ENABLE_SOUND, true)
        bind(binding.deleteAfterFinishSwitch, Preferences.KEY_DELETE_AFTER_FINISH, false)
        bind(binding.autoScaleSwitch, Preferences.KEY_AUTO_SCALE_GRID, true)
    }

    private fun bind(switch: CompoundButton, key: String, default: Boolean) {
        val prefs = preferences.sharedPreferences
        // Set before the listener is added, so showing the stored value writes nothing back.
        switch.isChecked = prefs.getBoolean(key, default)
        // apply saves in the background without blocking the switch.
        switch.setOnCheckedChangeListener { _, checked -> prefs.edit().putBoolean(key, checked).apply() }
    }
}
