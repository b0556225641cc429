/*
 * Plays a short raw sound for a game event, and does nothing while the enableSound preference is
 * off.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features

import android.content.Context
import android.media.MediaPlayer
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences
import javax.inject.Inject

class SoundPlayer @Inject constructor(
    private val context: Context,
    private val preferences: Preferences
) {
    /**
     * Wrong and Lose share one resource.
     */
    enum class Sound(val resId: Int) {
        Correct(R.raw.beep),
        Wrong(R.raw.alert),
        Winning(R.raw.chime),
        Lose(R.raw.alert)
    }

    fun play(sound: Sound) {
        if (!preferences.enableSound) return
        try {
            // Each call makes its own MediaPlayer and releases it on completion, so overlapping
            // sounds never share a player. Any exception is printed and dropped.
            val player = MediaPlayer.create(context, sound.resId)
            player.setOnCompletionListener { it.release() }
            player.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
