// Stand-in for the helper SDK's app configuration (see PremiumHelper.kt).
package com.telriro.premiumhelper.configuration.appconfig

import android.app.Activity
import android.content.Context

class PremiumHelperConfiguration(
    val mainActivityClass: Class<out Activity>?,
    val introActivityClass: Class<out Activity>?
) {
    class Builder(val context: Context) {
        private var mainActivityClass: Class<out Activity>? = null
        private var introActivityClass: Class<out Activity>? = null

        fun mainActivity(cls: Class<out Activity>): Builder = apply { mainActivityClass = cls }
        fun introActivity(cls: Class<out Activity>): Builder = apply { introActivityClass = cls }

        /** Builds the configuration. */
        fun a(): PremiumHelperConfiguration = PremiumHelperConfiguration(mainActivityClass, introActivityClass)
    }
}
