/*
 * Lists the distinct topics of the common-word table and opens a detail screen for the tapped
 * topic. onCreate reads all topics in one pass, closes the cursor and then the database, and only
 * after that builds the adapter from the in-memory list. The chosen topic is handed to the next
 * screen through the shared Constant.lastMessage field, so that field must be set before the
 * detail activity starts.
 */
package com.ralnefen.englishdictionary.activities.commonwords

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout
import com.ralnefen.englishdictionary.adapters.ComonwordCateAdapter
import com.ralnefen.englishdictionary.databse.DBManager_CommonWord
import com.ralnefen.englishdictionary.helper.Constant

class CommonEnglishActivity : BaseActivitywihtou_layout() {
    private var adapter: ComonwordCateAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var activity: CommonEnglishActivity? = null
    private val items: ArrayList<String> = ArrayList()
    /**
     * Takes a View so it can serve as a click handler, and it only finishes the activity.
     */
    fun OnbackClick(view: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_english)
        activity = this
        recyclerView = findViewById(R.id.recycleView)
        val dbManager_commonWord = DBManager_CommonWord.getInstance(activity)
        dbManager_commonWord.db = DBManager_CommonWord.helper.writableDatabase
        items.clear()
        val list: MutableList<String> = ArrayList()
        list.clear()
        // Grouping by topic gives one row per distinct topic value, so ten rows spread over three
        // topics produce three entries.
        val c = dbManager_commonWord.db.rawQuery("select topic from tbl_commonword group by topic", null)
        if (c != null) {
            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and the list stays empty.
            c.moveToFirst()
            while (!c.isAfterLast) {
                val name = c.getString(c.getColumnIndex("topic"))
                list.add(name)
                c.moveToNext()
            }
        }
        c.close()
        items.addAll(list)
        // The topic strings are already in items, so closing the database here does not affect the
        // list, and the detail screen reopens it through the helper.
        if (dbManager_commonWord.db != null) {
            dbManager_commonWord.db.close()
        }
        // No extras are passed; the detail screen takes its topic from Constant.lastMessage, which
        // is set to the tapped topic before it starts.
        adapter = ComonwordCateAdapter(activity, items) { _, topic, _, _ ->
            Constant.lastMessage = topic
            startActivity(Intent(activity, CommonWordDetailActivity::class.java))
        }
        recyclerView!!.adapter = adapter
    }
}
