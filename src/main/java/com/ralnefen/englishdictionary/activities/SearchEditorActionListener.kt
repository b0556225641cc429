/*
 * Starts a search from the keyboard's Done action. It relaunches OnlineDictionaryActivity with the
 * typed word as the "keyword" extra and finishes the current one without a transition animation.
 */
package com.ralnefen.englishdictionary.activities

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.ralnefen.englishdictionary.databinding.ActivityOnlineSearchBinding
import com.ralnefen.englishdictionary.helper.Constants

class SearchEditorActionListener(
    val binding: ActivityOnlineSearchBinding,
    val activity: OnlineDictionaryActivity
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only Done is consumed; other actions return false, so the TextView's default handling
        // applies. Empty input returns true with just a toast, and this path does not check
        // lastRequestTime.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val word = binding.searchInput.text.toString()
            if (word.isEmpty()) {
                Constants.showToast(activity.context, "please write something")
            } else {
                try {
                    // A failure to hide the keyboard is ignored, so the search still starts.
                    val imm = activity.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.binding.searchInput.windowToken, 0)
                } catch (e: Exception) {
                }
                activity.startActivity(Intent(activity, OnlineDictionaryActivity::class.java).putExtra("keyword", activity.binding.searchInput.text.toString()))
                activity.overridePendingTransition(0, 0)
                activity.finish()
            }
            return true
        }
        return false
    }
}
