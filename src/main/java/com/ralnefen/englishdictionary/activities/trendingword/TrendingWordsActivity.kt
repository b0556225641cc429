/*
 * Lists trending words, fetched through MainViewModel when the network is available and read from
 * the local tbl_latestwrods table otherwise or when the fetch fails. onCreate starts a
 * TextToSpeech engine whose TtsInitListener (mode 0) sets US English, shows a non-cancellable
 * progress dialog and observes the returned data. Whichever path runs, showTrendingWords on
 * success or the failure listener, dismisses that dialog. Both paths feed lists of
 * TrendingWordsModel into LatestWordsAdapter. Speech is stopped on back and on pause, and the
 * engine is shut down and cleared on destroy.
 */
package com.ralnefen.englishdictionary.activities.trendingword

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import android.widget.Toast
import com.google.gson.JsonObject
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.ListenerDispatcher
import com.ralnefen.englishdictionary.adapters.LatestWordsAdapter
import com.ralnefen.englishdictionary.databse.DBManager_Trending
import com.ralnefen.englishdictionary.helper.Constants
import com.ralnefen.englishdictionary.models.TrendingWordsModel
import com.ralnefen.englishdictionary.repo.MainViewModel
import com.ralnefen.englishdictionary.repo.ResponseListener

class TrendingWordsActivity : BaseActivitywihtou_layout() {

    companion object {
        @JvmField
        val DEFAULT_CODE = 0
    }

    /**
     * Created in onCreate only when the network is available, and dismissed by whichever of the
     * success or failure paths runs.
     */
    var progressDialog: ProgressDialog? = null
    var viewModel: MainViewModel? = null
    var dbManager: DBManager_Trending? = null
    var recyclerView: RecyclerView? = null
    /**
     * Read by TtsInitListener, which casts its activity back to this class to set the language.
     */
    var textToSpeech: TextToSpeech? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trending_words)

        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        dbManager = DBManager_Trending.getInstance(this)
        recyclerView = findViewById(R.id.recyclerview)

        textToSpeech = TextToSpeech(applicationContext, TtsInitListener(this, 0))

        if (Constants.isNetworkAvailable(this)) {
            if(progressDialog == null){
                progressDialog=ProgressDialog(this)
            }
            progressDialog!!.setCancelable(false)
            // The message is drawn in black, at 1.2 times the default size, across its whole
            // length.
            val progressText = resources.getString(R.string.please_wait_loading)
            val spannableString = SpannableString(progressText)
            spannableString.setSpan(ForegroundColorSpan(Color.BLACK), 0, spannableString.length, 0)
            spannableString.setSpan(RelativeSizeSpan(1.2f), 0, spannableString.length, 0)
            progressDialog!!.setMessage(spannableString)
            progressDialog!!.show()
            // A failed request shows its message and falls back to the stored words.
            val data = viewModel!!.loadTrendingWords(this, ResponseListener { message ->
                progressDialog!!.dismiss()
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                loadLatestWords()
            })
            // Each emitted value is cast to JsonObject, so the observed data must carry one.
            data.observe(this, Observer<Any> { json -> showTrendingWords(json as JsonObject) })
        } else {
            loadLatestWords()
        }
    }

    /**
     * Reopens the shared database, reads every row in id order into models and closes the
     * database. It then attaches an adapter, or hides the list when no rows came back.
     */
    fun loadLatestWords() {
        dbManager!!.open()
        val wordlist = ArrayList<TrendingWordsModel>()
        var wordmodel: TrendingWordsModel
        val latestw = arrayOf("id", "word", "def", "example", "pro")
        val order = "id ASC"
        val cursor = dbManager!!.db.query(
            "tbl_latestwrods",
            latestw,
            null,
            null,
            null,
            null,
            order
        )
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getInt(cursor.getColumnIndex("id"))
                    wordmodel = TrendingWordsModel()
                    wordmodel.words = cursor.getString(cursor.getColumnIndex("word"))
                    wordmodel.definition = cursor.getString(cursor.getColumnIndex("def"))
                    wordmodel.example = cursor.getString(cursor.getColumnIndex("example"))
                    wordmodel.pronunciation = cursor.getString(cursor.getColumnIndex("pro"))
                    wordlist.add(wordmodel)
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
        DBManager_Trending.close()
        if (wordlist.isNotEmpty()) {
            recyclerView!!.adapter = LatestWordsAdapter(wordlist, this, ListenerDispatcher(this, 3))
        } else recyclerView!!.visibility = View.GONE
    }

    /** Rows of the response's arrays, read with the columns tbl_latestwrods keeps for them. */
    fun showTrendingWords(json: JsonObject) {
        progressDialog!!.dismiss()
        val wordlist = ArrayList<TrendingWordsModel>()
        // Every top-level member whose value is an array contributes its elements, and other
        // members are skipped. For example {"a":[w1,w2],"b":"x","c":[w3]} yields w1, w2, w3 in the
        // object's entry order. Each element must be an object.
        for (entry in json.entrySet()) {
            if (!entry.value.isJsonArray) continue
            for (item in entry.value.asJsonArray) {
                val row = item.asJsonObject
                val wordmodel = TrendingWordsModel()
                // A missing key gives null through the safe call, so that field stays null in the
                // model.
                wordmodel.words = row.get("word")?.asString
                wordmodel.definition = row.get("def")?.asString
                wordmodel.example = row.get("example")?.asString
                wordmodel.pronunciation = row.get("pro")?.asString
                wordlist.add(wordmodel)
            }
        }
        recyclerView!!.adapter = LatestWordsAdapter(wordlist, this, ListenerDispatcher(this, 3))
    }

    fun OnbackClick(v: View?) {
        onBackPressed()
    }

    /**
     * Stops any speech in progress before leaving. Shutdown is left to onDestroy.
     */
    override fun onBackPressed() {
        if (textToSpeech != null) {
            textToSpeech!!.stop()
        }
        super.onBackPressed()
    }

    override fun onPause() {
        if (textToSpeech != null) {
            textToSpeech!!.stop()
        }
        super.onPause()
    }

    /**
     * Releases the engine and clears the field, so the null checks in the stop calls skip it
     * afterwards.
     */
    override fun onDestroy() {
        if (textToSpeech != null) {
            textToSpeech!!.shutdown()
            textToSpeech = null
        }
        super.onDestroy()
    }
}
