package com.ralnefen.englishdictionary.helper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale

/**
 * The app's one text-to-speech engine. init starts it (once); until it reports ready, speech
 * requests wait in a listener set with setCallback, which runs once the engine is ready. callback
 * hears when an utterance ends or speech is stopped, on the main thread.
 */
object TextToSpeechHelper {
    @JvmField
    var ready = false

    @JvmField
    var callback: iTextToSpeechHelper? = null

    @JvmField
    var activity: Activity? = null

    private var textToSpeech: TextToSpeech? = null
    private var listener: iTtsListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun interface iTtsListener {
        fun onReady()
    }

    interface iTextToSpeechHelper {
        fun onSpeechCompleted()
        fun onSpeechStopped()
    }

    fun init(context: Context) {
        if (textToSpeech != null) return
        textToSpeech = TextToSpeech(context.applicationContext) { status ->
            ready = status == TextToSpeech.SUCCESS
            if (ready) {
                textToSpeech!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) {}

                    override fun onDone(utteranceId: String?) {
                        mainHandler.post { callback?.onSpeechCompleted() }
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String?) {}
                })
                val waiting = listener
                listener = null
                waiting?.onReady()
            }
        }
    }

    /** Runs listener once the engine is ready: now if it already is. */
    fun setCallback(listener: iTtsListener) {
        if (ready) listener.onReady() else this.listener = listener
    }

    fun setLanguage(locale: Locale?) {
        if (locale != null) textToSpeech?.language = locale
    }

    fun speak(text: String?) {
        textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "utteranceId")
    }

    fun stop() {
        textToSpeech?.stop()
        callback?.onSpeechStopped()
    }
}
