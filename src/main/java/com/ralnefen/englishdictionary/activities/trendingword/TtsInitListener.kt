/*
 * Sets US English on the activity's TextToSpeech engine once it reports successful initialization.
 * On failure it leaves the engine unchanged.
 */
package com.ralnefen.englishdictionary.activities.trendingword

import android.speech.tts.TextToSpeech
import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout
import java.util.Locale

// mode 0 serves TrendingWordsActivity, any other mode TrendingWordsDetailActivity
class TtsInitListener(
    val activity: BaseActivitywihtou_layout,
    val mode: Int
) : TextToSpeech.OnInitListener {

    override fun onInit(status: Int) {
        // The activity must match the mode, because each branch casts it and reads its
        // textToSpeech field, which has to be assigned before this callback runs.
        when (mode) {
            0 -> {
                val act = activity as TrendingWordsActivity
                if (status == TextToSpeech.SUCCESS) act.textToSpeech!!.setLanguage(Locale.US)
            }



            else -> { // Default fallback
                val act = activity as TrendingWordsDetailActivity
                if (status == TextToSpeech.SUCCESS) act.textToSpeech!!.setLanguage(Locale.US)
            }
        }
    }
}
