// Stand-in for the helper SDK (not served): only the members app code calls. It shows no ads,
// its paywalls answer "not available here", and the user is never premium unless a test sets it.
package com.telriro.premiumhelper

import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration

class PremiumHelper private constructor(val application: Application, config: PremiumHelperConfiguration) {
    @JvmField val d = Preferences(application)
    @JvmField val i = Configuration(config)
    @JvmField val m = Analytics()

    /** Ignore the next app start (no app-open ad on return): there are no ads here. */
    fun g() {}

    /** Second condition for the start-like-pro paywall after the intro: off here. */
    fun i(): Boolean = false

    /** Starts the SDK. */
    object I {
        fun b(application: Application, config: PremiumHelperConfiguration) {
            instance = PremiumHelper(application, config)
        }
    }

    companion object {
        private var instance: PremiumHelper? = null

        @JvmStatic
        fun a(): PremiumHelper = instance ?: throw IllegalStateException("PremiumHelper is not initialized")

        /** Rate dialog: rating in a store is not available here. */
        @JvmStatic
        fun k(helper: PremiumHelper, fm: FragmentManager, mask: Int) {
            RateDialog().show(fm, "ph_rate_dialog")
        }
    }

    class RateDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle("Rate us")
                .setMessage("Rating in the store is not available here.")
                .setPositiveButton(android.R.string.ok, null)
                .create()
    }
}
