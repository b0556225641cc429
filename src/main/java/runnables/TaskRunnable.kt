/*
 * Performs one of three actions picked by caseId, casting the two captured objects to whatever
 * types that case needs. A wrong type throws ClassCastException, and an unmatched caseId does
 * nothing.
 */
package runnables

import android.content.Context
import android.content.Intent
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.bundleFrom
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover.GameOverActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayViewModel
import com.ralnefen.englishdictionary.helper.DictionaryFileDownloader
import com.ralnefen.englishdictionary.helper.WordOfDayGenerator

/** Runs one of several tasks, chosen by [caseId], on the two captured objects. */
class TaskRunnable(
         val caseId: Int,
         val context: Any?,
         val args: Any?,
) : Runnable {
    override fun run() {
            when (caseId) {
                21 -> {
                    val activity: GamePlayActivity = context as GamePlayActivity
                    val it: GamePlayViewModel.Finished = args as GamePlayViewModel.Finished
                    // The class name string and the game id are handed together to bundleFrom. The
                    // id is null when gameData is null.
                    val intentID: String =
                        "com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover.GameOverActivity"
                    val intent: Intent = Intent(activity, GameOverActivity::class.java)
                    val gameData = it.gameData
                    val gameOverBundle = bundleFrom(intentID, gameData?.id)
                    intent.putExtras(gameOverBundle)
                    activity.startActivity(intent)
                    // finish runs after startActivity, so the game over screen opens and the
                    // gameplay activity is closed rather than left beneath it.
                    activity.finish()
                }

                22 -> {
                    val listener: DictionaryFileDownloader.Listener = context as DictionaryFileDownloader.Listener
                    val word: String = args as String
                    listener.onError(word)
                }

                23 -> {
                    val context: Context = context as Context
                    val callback: Runnable? = args as Runnable?
                    WordOfDayGenerator.generate(context)
                    if (callback != null) {
                        WordOfDayGenerator.handler.post(callback)
                    }
                }
            }
        return Unit
    }
}
