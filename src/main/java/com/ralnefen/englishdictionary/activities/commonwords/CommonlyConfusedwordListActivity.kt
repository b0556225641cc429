/*
 * Loads every row of tbl_confusedword into ConfusedWordModel objects, closes the cursor and the
 * database, and shows the rows in a list. The idiom_text column fills word and the meaning column
 * fills confusedWord. Tapping an item opens CommonlyConfusedwordDetailActivity with no extras, and
 * that screen takes its data from Constant.confusedWord instead.
 */
package com.ralnefen.englishdictionary.activities.commonwords

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout
import com.ralnefen.englishdictionary.adapters.ConfusedCateAdapter
import com.ralnefen.englishdictionary.databse.DBManager_CommonWord
import com.ralnefen.englishdictionary.models.ConfusedWordModel

class CommonlyConfusedwordListActivity : BaseActivitywihtou_layout() {
    private var adapter: ConfusedCateAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var activity: CommonlyConfusedwordListActivity? = null
    private val items: ArrayList<ConfusedWordModel> = ArrayList()
    fun OnbackClick(view: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_confused_list)
        activity = this
        recyclerView = findViewById(R.id.recycleView)
        val dbManager_commonWord = DBManager_CommonWord.getInstance(activity)
        dbManager_commonWord.db = DBManager_CommonWord.helper.writableDatabase
        items.clear()
        val list: MutableList<ConfusedWordModel> = ArrayList()
        list.clear()
        // The query has no WHERE or ORDER BY, so every row comes back in whatever order SQLite
        // returns it.
        val c = dbManager_commonWord.db.rawQuery("select * from tbl_confusedword ", null)
        if (c != null) {
            // With zero rows, isAfterLast is true right after moveToFirst, so the loop adds
            // nothing.
            c.moveToFirst()
            while (!c.isAfterLast) {
                val confusedWordModel = ConfusedWordModel()
                c.getInt(c.getColumnIndex("_id"))
                confusedWordModel.word = c.getString(c.getColumnIndex("idiom_text"))
                confusedWordModel.confusedWord = c.getString(c.getColumnIndex("meaning"))
                list.add(confusedWordModel)
                c.moveToNext()
            }
        }
        c.close()
        items.addAll(list)
        // The models already hold their own strings, so closing the database here leaves the list
        // intact for the adapter.
        if (dbManager_commonWord.db != null) {
            dbManager_commonWord.db.close()
        }
        // The tap's argument is not used, and the same detail screen opens for every item.
        adapter = ConfusedCateAdapter(activity, items) {
            startActivity(Intent(activity, CommonlyConfusedwordDetailActivity::class.java))
        }
        recyclerView!!.adapter = adapter

    }
}
