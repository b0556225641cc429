/*
 * Handles a result delivered to GameOverActivity; the branch given at construction decides how it
 * is read. With branch 0 the result is a GameData that fills the activity's message and score
 * views. With any other branch it is a game id used to open GamePlayActivity, after which this
 * activity finishes. A null GameData changes nothing.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover

import android.content.Intent
import android.view.View
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.DurationFormatter
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameData

class GameOverResultHandler(
    val activity: GameOverActivity,
    val branch: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (branch) {
            0 -> { // result is GameData
                (result as GameData?)?.let { gameData ->
                    if (gameData.isGameOver()) {
                        activity.binding!!.messageText.setText(R.string.incomplet)
                        activity.binding!!.scoreText.visibility = View.GONE
                    } else {
                        val uwCount = gameData.usedWords.size.toString()

                        // The score text comes from two placeholder swaps: ":uwCount" becomes the
                        // used-word count, then ":duration" becomes the formatted duration. For
                        // example, 5 used words puts "5" where ":uwCount" stood.
                        val scoreMessage = activity.getString(R.string.uw_count)
                            .replace(Regex(":uwCount"), uwCount)
                        val duration = DurationFormatter.format(gameData.duration)
                        val scoreText = scoreMessage.replace(Regex(":duration"), duration)

                        activity.binding!!.messageText.setText(R.string.well_done)
                        activity.binding!!.scoreText.visibility = View.VISIBLE
                        activity.binding!!.scoreText.text = scoreText
                    }
                }
            }
            else -> { // result is Int (gameId)
                val gameId = result as Int?
                Intent(activity, GamePlayActivity::class.java).apply {
                    // A null id throws here, before any activity is started.
                    putExtra("game_data_id", gameId!!)
                }.let {
                    activity.startActivity(it)
                    activity.finish()
                }
            }
        }
    }
}
