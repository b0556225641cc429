/*
 * Handles clicks on the gameplay screen, and mode picks the action. Mode 0 shows a hint when the
 * network is available. Without a network it opens a dialog, stored in activity.dialog, whose two
 * buttons get listeners of this class in modes 2 and 1. Mode 1 only dismisses that dialog. Mode 2
 * or higher dismisses it and opens a system settings screen. Both rely on mode 0 having created
 * the dialog first.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.SharedClass
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord
import com.ralnefen.englishdictionary.utils.PhUtils
import java.util.Locale

class GamePlayClickListener(val activity: GamePlayActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                val isConnected = SharedClass.isNetworkAvailable(activity)
                if (!isConnected) {
                    // No connection: ask the user to open the network settings
                    activity.dialog = Dialog(
                        activity, R.style.DialogSlideAnimNoActionBar
                    )
                    activity.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    activity.dialog!!.setContentView(R.layout.dialog_new_connection_disconnect_layout)
                    activity.dialog!!.findViewById<LottieAnimationView>(2131362039)
                    val editBtn = activity.dialog!!.findViewById<ImageView>(R.id.loc_enable_btn)!!
                    val cancelBtn = activity.dialog!!.findViewById<TextView>(R.id.btn_cancel)!!
                    editBtn.setOnClickListener(
                        GamePlayClickListener(activity, 2)
                    )
                    cancelBtn.setOnClickListener(
                        GamePlayClickListener(activity, 1)
                    )
                    activity.dialog!!.show()
                } else {
                    // Reveal the first word that has not been answered yet
                    val info = activity.viewModel.currentGameData ?: return
                    val viewModel = activity.viewModel
                    // The hint goes to the first used word with no answer line yet. If every word
                    // is answered, or no placed word has that text, the click does nothing.
                    val word = info.usedWords.firstOrNull { it.answerLine == null } ?: return
                    val rect = info.placedWords.firstOrNull { it.word == word.text } ?: return
                    val line = UsedWord.AnswerLine(rect.startRow, rect.startCol, rect.endRow, rect.endCol, 0)
                    // A new UsedWord is posted rather than the stored one, so the stored word
                    // keeps a null answerLine and stays unanswered.
                    val answeredWord = UsedWord().apply {
                        text = word.text
                        gameDataId = word.gameDataId
                        duration = word.duration
                        revealCount = word.revealCount
                        answerLine = line
                    }
                    // The second value is the text length; GamePlayResultHandler mode 0, which
                    // takes this Pair shape, shows a hint only when it is above 0.
                    viewModel.hintLiveData.value = Pair(answeredWord, word.text.length)
                }
            }
            1 -> {
                activity.dialog!!.dismiss()
            }
            else -> {
                activity.dialog!!.dismiss()
                var intent: Intent? = null
                val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())
                // If the lowercased manufacturer name contains none of the listed strings, the
                // wireless settings screen opens; otherwise the general settings screen opens.
                if (arrayOf("xiaomi", "oppo", "vivo", "realme", "oneplus", "lenovo", "motorola").none { manufacturer.contains(it, false) }) {
                    intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                } else {
                    intent = Intent(Settings.ACTION_SETTINGS)
                }
                PhUtils.restorePremium()
                activity.startActivity(intent)
            }
        }
    }
}
