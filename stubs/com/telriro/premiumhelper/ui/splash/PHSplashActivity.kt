// Stand-in for the helper SDK's splash (see PremiumHelper.kt): no consent, no ads; it opens the intro
// on a first run and the main activity afterwards.
package com.telriro.premiumhelper.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.PremiumHelper

open class PHSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ph = PremiumHelper.a()
        val config = ph.i.b
        val next = if (!ph.d.getBoolean("intro_complete") && config.introActivityClass != null)
            config.introActivityClass else config.mainActivityClass
        if (next != null) {
            startActivity(Intent(this, next))
        }
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }
}
