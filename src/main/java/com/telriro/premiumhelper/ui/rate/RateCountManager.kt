/*
 * Decides whether the rate UI may appear by comparing a stored show count against a configured
 * cap.
 */
package com.telriro.premiumhelper.ui.rate

import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.configuration.Configuration

internal class RateCountManager(configuration: Configuration, private val preferences: Preferences) {
    private val maxRateUiCount by lazy {
        val capping = configuration.get(PHConfigKeys.RATE_UI_MAX_COUNT)
        // In frequency mode the cap is Int.MAX_VALUE, so isRateUiAllowed always returns true.
        if (capping.isFrequencyDaysEnabled) {
            // Frequency mode: ignore maxCount, return unlimited
            Int.MAX_VALUE
        } else {
            // Simple count mode: return maxCount
            capping.maxCount
        }
    }

    init {
        // Initialize rate_ui_count
        val sharedPreferences = preferences.sharedPreferences
        if (!sharedPreferences.contains("rate_ui_count")) {
            val totalSessions = sharedPreferences.getInt("rate_session_number", 0)
            // Seeds the count once from past sessions, one per three and truncated: 10 sessions
            // give 3.
            val uiEqSession: Int = totalSessions / 3
            sharedPreferences.edit().putInt("rate_ui_count", uiEqSession).apply()
        }
    }

    fun isRateUiAllowed(): Boolean {
        val currentUiCount = preferences.sharedPreferences.getInt("rate_ui_count", 0)
        // The check is inclusive: with maxCount 2, counts 0, 1 and 2 pass and 3 fails.
        return currentUiCount <= maxRateUiCount
    }

}
