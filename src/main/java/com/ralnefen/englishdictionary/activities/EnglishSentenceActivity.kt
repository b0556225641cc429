/*
 * Shows a list of English sentences read from a bundled JSON asset and speaks the tapped one
 * aloud. onCreate parses the asset into CommonWordModel items and hands them to the adapter with
 * an ActivityCallbackListener. That listener calls back into initializeTts when an item is
 * clicked. Speech state lives in the shared TextToSpeechHelper, so each speak path stops current
 * speech first.
 */
package com.ralnefen.englishdictionary.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.adapters.ComonwordDetailAdapter
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper
import com.ralnefen.englishdictionary.models.CommonWordModel
import org.json.JSONArray
import org.json.JSONException
import java.io.IOException
import java.util.Locale

class EnglishSentenceActivity : AppCompatActivity() {
    var context: EnglishSentenceActivity? = null
    val words = ArrayList<CommonWordModel>()
    var adapter: ComonwordDetailAdapter? = null
    var recyclerView: RecyclerView? = null

    /**
     * Stops speech before leaving, so a sentence does not keep playing after the screen closes.
     */
    fun OnbackClick(view: View?) {
        TextToSpeechHelper.stop()
        onBackPressed()
    }

    fun loadSentencesJson(): String? {
        return try {
            val inputStream = context!!.assets.open("englishsentence.json")
            // Reads the whole asset into one buffer sized by available(); an IOException yields
            // null.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_english_sentence)
        context = this
        recyclerView = findViewById<View>(R.id.easy_word_rc) as RecyclerView?
        val jsonArray: JSONArray
        try {
            // If the asset cannot be parsed, onCreate returns with no adapter set, leaving the
            // list empty.
            jsonArray = JSONArray(loadSentencesJson())
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        try {
            for (i in 0 until jsonArray.length()) {
                val m = CommonWordModel()
                val `object` = jsonArray.getJSONObject(i)
                // Both fields take the same "english" value. Each element must be an object with
                // that key; otherwise the loop stops at the first bad element and no adapter is
                // set.
                m.meaning = `object`.getString("english")
                m.word = `object`.getString("english")
                words.add(m)
            }
            adapter = ComonwordDetailAdapter(context, words, ActivityCallbackListener(this, 0))
            recyclerView!!.adapter = adapter
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun initializeTts(sentence: String?, locale: Locale?) {
        TextToSpeechHelper.stop()
        // When the engine is not ready, it is initialized, and this method calls itself again from
        // onReady with the same arguments; the current call returns without speaking. A null
        // sentence skips the retry, and init failures are shown as a toast.
        if (!TextToSpeechHelper.ready) {
            try {
                TextToSpeechHelper.init(object : TextToSpeechHelper.iTtsListener {
                    override fun onReady() {
                        if (sentence != null) {
                            initializeTts(sentence, locale)
                        }
                    }
                })
            } catch (ex: Exception) {
                try {
                    Toast.makeText(this@EnglishSentenceActivity, ex.toString(), Toast.LENGTH_LONG).show()
                } catch (ex2: Exception) {
                    Log.i("error : ", ex2.toString())
                }
            }
            return
        }
        TextToSpeechHelper.setLanguage(locale)
        TextToSpeechHelper.speak(sentence)
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
