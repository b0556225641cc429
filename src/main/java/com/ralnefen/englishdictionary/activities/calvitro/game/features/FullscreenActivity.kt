/*
 * Shared base for the game screens: it sets FLAG_FULLSCREEN on the window right after
 * super.onCreate. Its lateinit preferences field stays unset until a subclass calls the
 * component's inject, and reading it before then throws.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences
import javax.inject.Inject

// Base of the word search screens: no status bar while playing
abstract class FullscreenActivity : AppCompatActivity() {
    @Inject
    lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
