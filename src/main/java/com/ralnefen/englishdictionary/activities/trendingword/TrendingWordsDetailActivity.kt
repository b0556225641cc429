/*
 * Shows one trending word's text, definition, example and pronunciation, taken from the shared
 * Constants.trendingWord, and can read the word aloud. onCreate binds the four text views, starts
 * a TextToSpeech engine whose TtsInitListener (mode 1) sets US English, then fills the views.
 * openSpeak reads the same shared value again. Speech stops on back and on pause, and the engine
 * is shut down on destroy.
 */
package com.ralnefen.englishdictionary.activities.trendingword

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout
import com.ralnefen.englishdictionary.helper.Constants

class TrendingWordsDetailActivity : BaseActivitywihtou_layout() {

    var textToSpeech: TextToSpeech? = null
    var wordView: TextView? = null
    var defView: TextView? = null
    var exampleView: TextView? = null
    var proView: TextView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trending_words_detail)

        wordView = findViewById(R.id.word)
        defView = findViewById(R.id.definition)
        exampleView = findViewById(R.id.example)
        proView = findViewById(R.id.pronunciation)

        textToSpeech = TextToSpeech(applicationContext, TtsInitListener(this, 1))

        // Set data to UI
        val trendingWord = Constants.trendingWord
        // When no word is set, the views keep whatever the layout gives them.
        trendingWord?.let {
            wordView!!.text = it.words
            defView!!.text = it.definition
            exampleView!!.text = it.example
            proView!!.text = it.pronunciation
        }
    }

    fun OnbackClick(v: View?) {
        onBackPressed()
    }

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

    override fun onDestroy() {
        if (textToSpeech != null) {
            textToSpeech!!.shutdown()
            textToSpeech = null
        }
        super.onDestroy()
    }

    fun openSpeak(view: View?) {
        val word = Constants.trendingWord
        word?.let {
            val w = it.words
            val bundle = Bundle()
            bundle.putString("utteranceId", "")
            // QUEUE_FLUSH drops anything still queued, so only this word plays. The utterance id
            // is built from the engine instance's hash code.
            textToSpeech!!.speak(w, TextToSpeech.QUEUE_FLUSH, bundle, textToSpeech.hashCode().toString() + "")
        }
    }
}
