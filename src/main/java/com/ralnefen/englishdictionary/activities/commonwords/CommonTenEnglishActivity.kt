/*
 * Follows the same flow as the common-word topic list but reads from tbl_topwords. onCreate loads
 * the distinct topics once, closes the cursor and the database, and the adapter shows the
 * in-memory list. A tap stores the topic in Constant.lastMessage and opens
 * CommonTenWordDetailActivity, which queries the same table by that value.
 */
package com.ralnefen.englishdictionary.activities.commonwords

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout
import com.ralnefen.englishdictionary.adapters.ComonwordCateAdapter
import com.ralnefen.englishdictionary.databse.DBManager_CommonWord
import com.ralnefen.englishdictionary.helper.Constant

class CommonTenEnglishActivity : BaseActivitywihtou_layout() {
    private var adapter: ComonwordCateAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var activity: CommonTenEnglishActivity? = null
    private val items: ArrayList<String> = ArrayList()
    fun OnbackClick(view: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_english)
        activity = this
        recyclerView = findViewById(R.id.recycleView)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        // The layout is shared with the common-word topic list, so the title is replaced here to
        // tell the two screens apart.
        tvTitle!!.text = "Common Useful Phrases"
        val dbManager_commonWord = DBManager_CommonWord.getInstance(activity)
        dbManager_commonWord.db = DBManager_CommonWord.helper.writableDatabase
        items.clear()
        val list: MutableList<String> = ArrayList()
        list.clear()
        // The query returns one row per distinct topic, and the cursor is closed before the
        // database so that no open cursor outlives its connection.
        val c = dbManager_commonWord.db.rawQuery("select topic from tbl_topwords group by topic", null)
        if (c != null) {
            c.moveToFirst()
            while (!c.isAfterLast) {
                val name = c.getString(c.getColumnIndex("topic"))
                list.add(name)
                c.moveToNext()
            }
        }
        c.close()
        items.addAll(list)
        // The database is closed once the strings are in items, and the detail screen reopens it
        // through the helper.
        if (dbManager_commonWord.db != null) {
            dbManager_commonWord.db.close()
        }
        // The detail screen queries tbl_topwords by Constant.lastMessage, which is set to the
        // tapped topic before the intent starts.
        adapter = ComonwordCateAdapter(activity, items) { _, topic, _, _ ->
            Constant.lastMessage = topic
            startActivity(Intent(activity, CommonTenWordDetailActivity::class.java))
        }
        recyclerView!!.adapter = adapter
    }
}
