/*
 * Acts as one callback object for three interfaces: slide completion, list item clicks and
 * translation results. Each callback casts host to the one activity type it expects, so a host of
 * another type throws ClassCastException. mode only picks the translation branch.
 */
package com.ralnefen.englishdictionary.activities

import androidx.appcompat.app.AppCompatActivity
import com.ncorti.slidetoact.SlideToActView
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper
import com.ralnefen.englishdictionary.interfaces.ItemClickListener
import com.ralnefen.englishdictionary.utils.PhUtils
import com.elrorel.translator.TranslationHelper
import java.util.Locale

class ActivityCallbackListener(val host: AppCompatActivity, val mode: Int) :
    ItemClickListener, SlideToActView.OnSlideCompleteListener, TranslationHelper.TranslationCallback {
    override fun onSlideComplete(view: SlideToActView) {
        val activity = host as IntroActivity
        PhUtils.finishIntroAndContinue(activity)
    }

    /**
     * Only word is used: any speech in progress is stopped, then the host speaks the word in US
     * English.
     */
    override fun onItemClick(position: Int, word: String?, word2: String?, bool: Boolean) {
        val activity = host as EnglishSentenceActivity
        TextToSpeechHelper.stop()
        activity.initializeTts(word, Locale("en", "US"))
    }

    override fun onComplete(result: String?, error: Throwable?) {
        when (mode) {
            // 2 is the text translator, any other value the voice translator
            2 -> {
                val activity = host as TranslatorActivity
                // The result is passed to the UI thread through runOnUiThread; the runnable gets 1
                // in this branch and 2 in the voice branch.
                activity.runOnUiThread(TranslationResultRunnable(activity, result, error, 1))
            }
            else -> {
                val activity = host as VoiceTranslatorActivity
                activity.runOnUiThread(TranslationResultRunnable(activity, result, error, 2))
            }
        }
    }
}
