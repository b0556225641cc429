/*
 * Handles three buttons of OnlineChatDictionaryActivity, chosen by action: back, text search and
 * voice input. The search branch reads and rewrites the activity's bound views and calls its
 * parseData and firstWord. Voice input is started with speechRequestCode, so the result returns to
 * the activity's onActivityResult.
 */
package com.ralnefen.englishdictionary.activities

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ralnefen.englishdictionary.helper.Constants
import com.ralnefen.englishdictionary.utils.PhUtils
import java.util.Locale

class OnlineChatClickListener(
    val activity: OnlineChatDictionaryActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // 0 goes back, 1 searches, any other value starts voice input
            0 -> activity.onBackPressed()

            1 -> {
                // Blank or whitespace-only input only shows a toast. With no network, a different
                // toast is shown and nothing else changes.
                if (activity.binding.searchInput.text.toString().trim().isEmpty()
                    || activity.binding.searchInput.text.toString().trim() == ""
                ) {
                    Constants.showToast(activity.mContext, "please write something")
                } else if (Constants.isNetworkAvailable(activity)) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.binding.searchInput.windowToken, 0)
                    // The search runs on firstWord of the raw input. The input and title are then
                    // replaced with that same value, with the cursor at its end, so the shown text
                    // is what was searched.
                    activity.parseData(OnlineChatDictionaryActivity.firstWord(activity.binding.searchInput.text.toString()).toString())
                    val searchWord: String = OnlineChatDictionaryActivity.firstWord(activity.binding.searchInput.text.toString()).toString()
                    activity.binding.searchInput.setText(searchWord)
                    activity.binding.titleText.setText(searchWord)
                    activity.binding.searchCard.visibility = View.VISIBLE
                    activity.binding.searchInput.setSelection(searchWord.length)
                } else Constants.showToast(activity.mContext, "please Connect to Internet")
            }

            else -> {
                val locale = Locale("en", "US")
                val i = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toLanguageTag())
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Listening . . .")
                // If no activity can handle the speech intent, the exception is printed and
                // nothing else happens.
                try {
                    PhUtils.restorePremium()
                    activity.startActivityForResult(i, activity.speechRequestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
