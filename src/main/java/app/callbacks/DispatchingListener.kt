/*
 * Handles a favorite-quote list action on the screen held in target, which must be a
 * QoutFavActivity or the cast throws ClassCastException. A share action opens a system chooser
 * with the quote as plain text. A fav action removes the quote's row from tbl_qouthistory and
 * reloads the list. Any other action string does nothing.
 */
package app.callbacks

import android.content.Intent
import com.ralnefen.englishdictionary.activities.qouts.QoutFavActivity
import com.ralnefen.englishdictionary.adapters.FavQuotesAdapter
import com.ralnefen.englishdictionary.databse.DBManager_Trending
import com.ralnefen.englishdictionary.utils.PhUtils

/**
 * Shared callback object; [caseId] selects which behaviour runs on [target].
 */
class DispatchingListener(
    val target: Any,
    val caseId: Int,
) : FavQuotesAdapter.ListItemClickListener {

    override fun handleShareOrFavorite(quote: String, action: String) {
        val activity = target as QoutFavActivity
        if (action == "share") {
            val intent: Intent = Intent("android.intent.action.SEND")
            intent.setType("text/plain")
            intent.putExtra("android.intent.extra.SUBJECT", "Share Quote")
            intent.putExtra("android.intent.extra.TEXT", quote)
            PhUtils.restorePremium()
            activity.startActivity(
                Intent.createChooser(intent, "Share Text")
            )
        } else if (action == "fav") {
            activity.dbManager!!.open()
            // Deletes every row whose word equals the quote exactly; if none match, nothing
            // changes but the list still reloads.
            activity.dbManager!!.db.delete(
                "tbl_qouthistory", "word = ? ",
                arrayOf(quote)
            )
            DBManager_Trending.close()
            activity.loadFavorites()
        }
    }
}
