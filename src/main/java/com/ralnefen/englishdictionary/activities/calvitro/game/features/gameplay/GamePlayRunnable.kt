/*
 * Runs one of three tasks on the gameplay activity, chosen by mode. Modes 0 and 1 play the winning
 * and losing sounds. Any other mode rescales the letter board to the screen width. It multiplies
 * the border, letter grid and streak view sizes by one ratio, re-adds the three views, and
 * recomputes each streak line's end points to match the new cell positions.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import android.util.DisplayMetrics
import android.view.ViewGroup
import com.ralnefen.englishdictionary.activities.calvitro.game.features.SoundPlayer
import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences

class GamePlayRunnable(val activity: GamePlayActivity, val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                activity.soundPlayer.play(SoundPlayer.Sound.Winning)
            }
            1 -> {
                activity.soundPlayer.play(SoundPlayer.Sound.Lose)
            }
            else -> {
                val dm = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(dm)
                val gridWidth = activity.binding!!.contentPart.letterBoard.width
                val width = dm.widthPixels
                val needsAdjust = activity.preferences.sharedPreferences
                    .getBoolean(Preferences.KEY_AUTO_SCALE_GRID, true)
                // The board is left alone only when auto-scaling is off and the board already
                // fits. With auto-scaling on it is scaled even when narrower: a 540 px board on a
                // 1080 px screen gets ratio 2.0, and a 1200 px board gets 0.9.
                if(!needsAdjust && gridWidth <= width) return
                // Scale the board so that it fits the screen width
                val ratio = width.toFloat() / gridWidth
                activity.binding!!.contentPart.letterBoard.run {
                    val letterGrid = this.letterGrid
                    val gridBorder = this.gridBorder
                    val streakView = this.streakView
                    // This return leaves run entirely, so an uninitialized board is not resized.
                    if(!initialized) return
                    gridBorder.gridWidth = (gridBorder.gridWidth * ratio).toInt()
                    gridBorder.gridHeight = (gridBorder.gridHeight * ratio).toInt()
                    letterGrid.gridWidth = (letterGrid.gridWidth * ratio).toInt()
                    letterGrid.gridHeight = (letterGrid.gridHeight * ratio).toInt()
                    letterGrid.letterSize = letterGrid.letterSize * ratio
                    streakView.streakWidth = (streakView.streakWidth * ratio).toInt()
                    removeAllViews()
                    // -2 is WRAP_CONTENT for both width and height.
                    val params = ViewGroup.LayoutParams(-2, -2)
                    addView(gridBorder, params)
                    addView(letterGrid, params)
                    addView(streakView, params)
                    // Recompute the line positions for the new cell size
                    streakView.lines.forEach {
                        // Without a grid, every line keeps its old coordinates.
                        val gridProvider = streakView.grid ?: return@forEach
                        it.start.x = gridProvider.colToX(it.startIndex.col)
                        it.start.y = gridProvider.rowToY(it.startIndex.row)
                        it.end.x = gridProvider.colToX(it.endIndex.col)
                        it.end.y = gridProvider.rowToY(it.endIndex.row)
                    }
                }
            }
        }
    }
}
