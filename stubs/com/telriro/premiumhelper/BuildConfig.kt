// Stand-in for the helper SDK's configuration keys (see PremiumHelper.kt).
package com.telriro.premiumhelper

import com.telriro.premiumhelper.configuration.ConfigurationEntry

object BuildConfig {
    /** Show the start-like-pro paywall after the intro. */
    @JvmField val i0 = ConfigurationEntry("show_start_like_pro_after_intro", false)
}
