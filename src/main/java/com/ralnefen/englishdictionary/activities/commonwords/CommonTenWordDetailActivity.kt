/*
 * Shows the sentences of one topic from tbl_topwords and reads a tapped sentence aloud in US
 * English. onCreate takes the topic from Constant.lastMessage, uses it both as the title and as
 * the query parameter, and copies the matching rows into CommonWordModel objects. It closes the
 * database before it builds the adapter. Taps go to speakText, which stops any current speech; if
 * the TextToSpeechHelper engine is not ready, it starts the engine with a callback that calls
 * speakText again.
 */
package com.ralnefen.englishdictionary.activities.commonwords

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout
import com.ralnefen.englishdictionary.adapters.ComonwordDetailAdapter
import com.ralnefen.englishdictionary.databse.DBManager_CommonWord
import com.ralnefen.englishdictionary.helper.Constant
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper
import com.ralnefen.englishdictionary.models.CommonWordModel
import java.util.Locale

class CommonTenWordDetailActivity : BaseActivitywihtou_layout() {
    private var adapter: ComonwordDetailAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var activity: CommonTenWordDetailActivity? = null
    private val items: ArrayList<CommonWordModel> = ArrayList()
    /**
     * Speech is stopped before going back, so leaving the screen also ends any playback started
     * from it.
     */
    fun OnbackClick(view: View?) {
        TextToSpeechHelper.stop()
        onBackPressed()
    }

    /**
     * Stopping first means a new tap cuts off the sentence still being spoken. When the engine is
     * not ready, nothing is spoken on this call: the init callback re-enters with the same text
     * and locale, and a null text turns that retry into a no-op.
     */
    fun speakText(text: String?, locale: Locale) {
        TextToSpeechHelper.stop()
        if (!TextToSpeechHelper.ready) {
            // Engine not ready yet: retry speaking once it reports back
            try {
                TextToSpeechHelper.init {
                    text?.let {
                        speakText(it, locale)
                    }
                }
            } catch (e: Exception) {
                // If init throws, its message is shown as a toast, and if the toast also fails the
                // error is only logged.
                try {
                    Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show()
                } catch (e1: Exception) {
                    Log.i("error : ", "" + e1.toString())
                }
            }
            return
        }
        TextToSpeechHelper.setLanguage(locale)
        TextToSpeechHelper.speak(text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_word_detail)
        activity = this
        recyclerView = findViewById(R.id.recycleView)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle!!.text = Constant.lastMessage
        val myear_commonWord = DBManager_CommonWord.getInstance(activity)
        myear_commonWord.db = DBManager_CommonWord.helper.writableDatabase
        items.clear()
        val topic = Constant.lastMessage
        val list: MutableList<CommonWordModel> = ArrayList()
        val selectQuery = "select  * from tbl_topwords where topic =?"
        // A null topic is bound as the literal string "null", so the query then matches only rows
        // whose topic is that word.
        val c = myear_commonWord.db.rawQuery(selectQuery, arrayOf(topic ?: "null"))
        if (c != null) {
            // The topic and sentence columns must exist, because getColumnIndex returns -1 for a
            // missing column and getString then throws. The sentence text is stored in the model's
            // word field.
            if (c.moveToFirst()) {
                do {
                    val wordModel = CommonWordModel()
                    c.getInt(c.getColumnIndex("id"))
                    wordModel.topic = c.getString(c.getColumnIndex("topic"))
                    wordModel.word = c.getString(c.getColumnIndex("sentence"))
                    list.add(wordModel)
                } while (c.moveToNext())
            }
            c.close()
        }
        items.addAll(list)
        if (myear_commonWord.db != null) {
            myear_commonWord.db.close()
        }
        adapter = ComonwordDetailAdapter(activity,items){ _, text, _, _ ->
            speakText(text, Locale("en", "US"))
        }
        recyclerView!!.adapter = adapter
    }
}
