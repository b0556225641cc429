// Stand-in for the helper SDK's preferences (see PremiumHelper.kt).
package com.telriro.premiumhelper

import android.content.Context

class Preferences(context: Context) {
    private val prefs = context.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)

    /** Has an active purchase: never, unless a test sets it. */
    fun h(): Boolean = prefs.getBoolean(KEY_PREMIUM, false)

    /** Stores a boolean (value first, key second). */
    fun l(value: Boolean, key: String) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    companion object {
        /** Only a test's own call writes this key (through l(true, KEY_PREMIUM)). */
        const val KEY_PREMIUM = "has_active_purchase"
    }
}
