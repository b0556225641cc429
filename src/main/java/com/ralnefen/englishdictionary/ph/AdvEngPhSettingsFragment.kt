/*
 * Extends the library settings fragment. After the base class builds the preferences, it walks the
 * whole tree, including nested groups. It recolors every non-blank title and summary grey. Whether
 * the walk runs depends on a flag read from the fragment arguments.
 */
package com.ralnefen.englishdictionary.ph

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import com.ralnefen.englishdictionary.R
import com.telriro.premiumhelper.ui.settings.PhSettingsFragment
import com.telriro.premiumhelper.ui.settings.Settings

class AdvEngPhSettingsFragment : PhSettingsFragment() {

    override fun onCreatePreferences(bundle: Bundle?, str: String?) {
        super.onCreatePreferences(bundle, str)

        // A null config defaults the flag to true, so only an explicit false skips the recoloring.
        val isPremium = Settings.Config.a(arguments)?.A ?: true
        if (!isPremium) return

        val disabledColor = ContextCompat.getColor(requireContext(), R.color.grey_500)
        preferenceScreen?.let { root ->
            root.forEachPreference { pref ->
                pref.title?.let { title ->
                    if (title.isNotBlank()) {
                        pref.title = wrapPremium(title, disabledColor)
                    }
                }
                pref.summary?.let { summary ->
                    if (summary.isNotBlank()) {
                        pref.summary = wrapPremium(summary, disabledColor)
                    }
                }
            }
        }
    }

    /**
     * One span covers the whole text. With exclusive-exclusive flags, text inserted later at
     * either end stays uncolored.
     */
    private fun wrapPremium(text: CharSequence, color: Int): CharSequence {
        val span = SpannableString(text)
        span.setSpan(
            ForegroundColorSpan(color),
            0,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    // Applies the action to this preference and, recursively, to every nested preference
    private fun Preference.forEachPreference(action: (Preference) -> Unit) {
        action(this)
        // Only groups have children. Each child is recursed into, so deeper levels are reached
        // too.
        if (this is PreferenceGroup) {
            (0 until preferenceCount)
                .map { getPreference(it) }
                .forEach { it.forEachPreference(action) }
        }
    }
}
