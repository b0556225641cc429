// Stand-in for the helper SDK's settings configuration (see PremiumHelper.kt).
package com.telriro.premiumhelper.ui.settings

import android.os.Bundle

object Settings {
    class Config(@JvmField val A: Boolean) {
        /** As intent extras. */
        fun a(): Bundle = Bundle().apply { putBoolean(KEY, A) }

        class Builder {
            fun a(): Config = Config(true)
        }

        companion object {
            private const val KEY = "ph_settings_grey_titles"

            @JvmStatic
            fun a(bundle: Bundle?): Config? =
                if (bundle != null && bundle.containsKey(KEY)) Config(bundle.getBoolean(KEY)) else null
        }
    }
}
