// Stand-in for the helper SDK's settings screen host (see PremiumHelper.kt).
package com.telriro.premiumhelper.ui.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class PHSettingsActivity : AppCompatActivity() {
    /** Creates the settings fragment. */
    open fun createSettingsFragment(): PhSettingsFragment = PhSettingsFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = createSettingsFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        }
    }
}
