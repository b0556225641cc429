/*
 * Wraps one TextToSpeech engine. Listeners that ask before the engine is ready are queued, then
 * told of success or failure when its init callback runs. After success, utterance progress goes
 * to the attached callback, on the attached activity's UI thread. stopRequested links stop and
 * onDone, so a stopped utterance reports onSpeechStopped rather than onSpeechDone.
 */
package com.ralnefen.englishdictionary.helper

import android.app.Activity
import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale

/**
 * One shared text-to-speech engine for every screen (same shape as TextToSpeechHelperChat, offline
 * engine only). init(Context) is called once at start; init(listener) runs the listener when the
 * engine is ready.
 */
object TextToSpeechHelper {
    var context: Context? = null
    var tts: TextToSpeech? = null
    @JvmField var ready = false
    @JvmField var callback: iTextToSpeechHelper? = null
    @JvmField var activity: Activity? = null
    private val pending = ArrayList<iTtsListener>()
    private var stopRequested = false

    fun init(context: Context) {
        // Only the application context is kept, so no activity is held through this field.
        this.context = context.applicationContext
        if (tts == null) {
            createEngine()
        }
    }

    fun init(listener: iTtsListener) {
        if (ready) {
            listener.onReady()
            return
        }
        pending.add(listener)
        if (tts == null) {
            createEngine()
        }
    }

    private fun createEngine() {
        // Without a context from init(Context), no engine is made and queued listeners keep
        // waiting.
        val ctx = context ?: return
        tts = TextToSpeech(ctx) { status ->
            val listeners = ArrayList(pending)
            pending.clear()
            if (status == TextToSpeech.SUCCESS && tts != null) {
                ready = true
                tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String) {
                        // Clears a flag left by an earlier stop, so this utterance's onDone is
                        // reported.
                        stopRequested = false
                        post { it.onSpeechStart(utteranceId) }
                    }

                    override fun onDone(utteranceId: String) {
                        // The onDone caused by stop() is swallowed once.
                        if (!stopRequested) {
                            post { it.onSpeechDone(utteranceId) }
                        }
                        stopRequested = false
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String) {
                        post { it.onSpeechError(utteranceId) }
                    }
                })
                for (l in listeners) l.onReady()
            } else {
                ready = false
                // Clearing the engine lets the next init call try again with a new one.
                tts = null
                for (l in listeners) l.onFailed()
            }
        }
    }

    private fun post(action: (iTextToSpeechHelper) -> Unit) {
        // Does nothing until attach has supplied both a callback and an activity; progress
        // callbacks arrive off the main thread, hence runOnUiThread.
        val cb = callback ?: return
        val act = activity ?: return
        act.runOnUiThread { action(cb) }
    }

    fun attach(activity: Activity, callback: iTextToSpeechHelper) {
        // Each call replaces the previous pair, so only the last attached screen hears progress.
        this.activity = activity
        this.callback = callback
    }

    fun setLanguage(locale: Locale?) {
        if (locale != null) {
            tts?.language = locale
        }
    }

    fun speak(text: String?) {
        if (text == null) return
        // QUEUE_FLUSH cuts off whatever is playing; every utterance gets this object's hash code
        // as its id.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, hashCode().toString())
    }

    fun stop() {
        val engine = tts ?: return
        if (engine.isSpeaking) {
            stopRequested = true
            engine.stop()
            post { it.onSpeechStopped() }
        }
    }

    fun interface iTtsListener {
        fun onReady()
        /**
         * onFailed has a default, so a lambda only has to supply onReady.
         */
        fun onFailed() {}
    }

    interface iTextToSpeechHelper {
        fun onSpeechStart(utteranceId: String) {}
        fun onSpeechDone(utteranceId: String) {}
        fun onSpeechError(utteranceId: String) {}
        fun onSpeechStopped() {}
    }
}
