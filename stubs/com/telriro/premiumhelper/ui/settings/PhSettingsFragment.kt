// Stand-in for the helper SDK's settings list (see PremiumHelper.kt): remove ads (paywall stand-in)
// and rate us (rate dialog stand-in).
package com.telriro.premiumhelper.ui.settings

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.telriro.premium.relaunch.RelaunchActivity
import com.telriro.premiumhelper.PremiumHelper

open class PhSettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)
        screen.addPreference(Preference(context).apply {
            key = "remove_ads"
            title = "Remove ads"
            summary = "Premium"
            setOnPreferenceClickListener {
                startActivity(Intent(context, RelaunchActivity::class.java).putExtra("source", "preference_remove_ads"))
                true
            }
        })
        screen.addPreference(Preference(context).apply {
            key = "rate_us"
            title = "Rate us"
            setOnPreferenceClickListener {
                PremiumHelper.k(PremiumHelper.a(), parentFragmentManager, 10)
                true
            }
        })
        preferenceScreen = screen
    }
}
