/*
 * Handles the back and search buttons of OnlineDictionaryActivity. It reads and writes the
 * activity's lastRequestTime to throttle searches.
 */
package com.ralnefen.englishdictionary.activities

import android.content.Intent
import android.view.View
import com.ralnefen.englishdictionary.helper.Constants

class BackOrSearchClickListener(
    val activity: OnlineDictionaryActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // 0 goes back, any other value starts a search
            0 -> activity.onBackPressed()
            else -> {
                val now = System.currentTimeMillis()
                // Searches are limited to one per 600 ms. With lastRequestTime at 1000, a click at
                // 1400 is ignored and a click at 1600 is accepted. An accepted click updates the
                // time even when the input is empty.
                if (now - activity.lastRequestTime >= 600L) {
                    activity.lastRequestTime = now
                    val word = activity.binding.searchInput.text.toString()
                    if (word.isEmpty()) {
                        Constants.showToast(activity.context, "please write something")
                    } else {
                        activity.startActivity(Intent(activity, OnlineDictionaryActivity::class.java).putExtra("keyword", activity.binding.searchInput.text.toString()))
                        activity.overridePendingTransition(0, 0)
                        activity.finish()
                    }
                }
            }
        }
    }
}
