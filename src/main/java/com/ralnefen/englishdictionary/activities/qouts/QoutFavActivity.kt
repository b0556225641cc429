/*
 * Lists the quote strings stored in tbl_qouthistory in ascending id order, or shows an empty-state
 * text when none are stored. onCreate binds the list and the empty view and then calls
 * loadFavorites, which must run after them because it writes to both. loadFavorites reopens the
 * shared database, copies the rows into a new list, closes the database and hands that list to a
 * fresh adapter.
 */
package com.ralnefen.englishdictionary.activities.qouts

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DispatchingListener
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.adapters.FavQuotesAdapter
import com.ralnefen.englishdictionary.databse.DBManager_Trending

class QoutFavActivity : AppCompatActivity() {

    var words = ArrayList<String>()
    var adapter: FavQuotesAdapter? = null
    var recyclerView: RecyclerView? = null
    var emptyView: TextView? = null
    var dbManager: DBManager_Trending? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qout_fav)
         recyclerView = findViewById(R.id.recyclerview)
        emptyView = findViewById(R.id.empty_view)
        loadFavorites()

    }
    /**
     * Can be called again to refresh: it builds a new adapter each time instead of updating the
     * old one, and words ends up pointing at the new list.
     */
    fun loadFavorites() {
        words.clear()
        dbManager = DBManager_Trending.getInstance(this)
        dbManager!!.open()
        val favoriteList = ArrayList<String>()
        val cursor = dbManager!!.db.query("tbl_qouthistory", arrayOf("word"), null, null, null, null, "id ASC")
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    favoriteList.add(cursor.getString(cursor.getColumnIndex("word")))
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        words = favoriteList
        DBManager_Trending.close()
        recyclerView!!.invalidate()
        adapter = FavQuotesAdapter(words, DispatchingListener(this, 0))
        recyclerView!!.adapter = adapter
        // True when at least one row was read. Three rows show the list and hide the empty text,
        // and zero rows do the reverse.
        val isListEmpty = words.isNotEmpty()
        recyclerView!!.visibility = if (isListEmpty) View.VISIBLE else View.GONE
        emptyView!!.visibility = if (isListEmpty) View.GONE else View.VISIBLE
    }

    fun OnbackClick(v: View?) {
        onBackPressed()
    }
}
