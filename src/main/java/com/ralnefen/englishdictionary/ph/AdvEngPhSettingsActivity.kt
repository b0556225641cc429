/*
 * Settings screen that uses the app's own settings fragment and sets the status bar appearance for
 * day or night mode.
 */
package com.ralnefen.englishdictionary.ph

import android.content.res.Configuration
import android.os.Bundle
import com.ralnefen.englishdictionary.helper.StatusBarUiHelper
import com.telriro.premiumhelper.ui.settings.PHSettingsActivity
import com.telriro.premiumhelper.ui.settings.PhSettingsFragment

class AdvEngPhSettingsActivity : PHSettingsActivity() {

    override fun createSettingsFragment(): PhSettingsFragment {
        return AdvEngPhSettingsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        val decorView = window.decorView
        // Any night-mode value other than YES, including undefined, counts as day.
        val isDay = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
        StatusBarUiHelper.setStatusBarAppearance(window, decorView, isDay)
        // Posting repeats the call after the current setup pass, once the decor view can run
        // queued work.
        decorView.post { StatusBarUiHelper.setStatusBarAppearance(window, decorView, isDay) }
    }
}
