/*
 * Routes a button click on the quotes screen to one of four actions fixed by action: opening
 * favorites, stepping the pager back or forward, or toggling the shown quote in tbl_qouthistory.
 * It reads and writes the activity's currentPosition, quotes, pager, dbManager and favoriteButton,
 * so those must be set before a click or the !! calls throw. Each database step is wrapped in open
 * and DBManager_Trending.close.
 */
package app.callbacks

import android.content.ContentValues
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.qouts.QoutFavActivity
import com.ralnefen.englishdictionary.activities.qouts.QuotesActivity
import com.ralnefen.englishdictionary.databse.DBManager_Trending

/**
 * Click handler for the quotes screen.
 *
 * @param action  0 opens favorites, 1 shows the previous quote, 2 toggles the
 *                current quote as favorite, any other value shows the next quote
 */
class QuoteClickListener(
    val activity: QuotesActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {

            0 -> {
                activity.startActivity(Intent(activity, QoutFavActivity::class.java))
            }

            1 -> {
                // Steps back only when the position is inside the list and above zero; for
                // example, position 2 becomes 1, while 0 or any out-of-range value is reset to 0.
                if (activity.currentPosition > 0 &&
                    activity.currentPosition < activity.quotes!!.size
                ) {
                    activity.currentPosition--
                    activity.pager!!.setCurrentItem(activity.currentPosition)
                } else {
                    activity.currentPosition = 0
                    activity.pager!!.setCurrentItem(activity.currentPosition)
                }
            }

            2 -> {
                activity.dbManager!!.open()
                val isFavorite =
                    activity.dbManager!!.isInHistory(activity.quotes!![activity.pager!!.currentItem])
                DBManager_Trending.close()

                // A stored quote is removed and its icon set to the border image; otherwise it is
                // inserted and shown as favorite, so each click flips the state.
                if (isFavorite) {
                    activity.favoriteButton!!.setImageResource(R.drawable.fav_border)
                    activity.dbManager!!.open()
                    activity.dbManager!!.db.delete(
                        "tbl_qouthistory", "word = ? ",
                        arrayOf(activity.quotes!![activity.pager!!.currentItem])
                    )
                    DBManager_Trending.close()
                    val toast =
                        Toast.makeText(activity, "Removed From Favorites", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.BOTTOM, 0, 0)
                    toast.show()

                } else {
                    activity.favoriteButton!!.setImageResource(R.drawable.fav)
                    val contentValue = ContentValues()
                    contentValue.put(
                        "word",
                        activity.quotes!![activity.pager!!.currentItem]
                    )
                    activity.dbManager!!.open()
                    activity.dbManager!!.db.insert("tbl_qouthistory", null, contentValue)
                    DBManager_Trending.close()
                    val toast =
                        Toast.makeText(activity, "Added Favorites", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.BOTTOM, 0, 0)
                    toast.show()

                }
            }

            else -> {
                // With 5 quotes, position 3 becomes 4; a position of 4 or more is set to 4.
                if (activity.currentPosition < activity.quotes!!.size - 1) {
                    activity.currentPosition++
                    activity.pager!!.setCurrentItem(activity.currentPosition)
                } else {
                    // Also covers an empty list, where size - 1 sets the position to -1.
                    activity.currentPosition = activity.quotes!!.size - 1
                    activity.pager!!.setCurrentItem(activity.currentPosition)
                }
            }
        }
    }
}
