/*
 * Test helper that clears the TextToSpeechHelper singleton between tests and finishes the most
 * recently created engine's start-up by hand.
 */
package com.ralnefen.englishdictionary.learning;

import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;

import org.robolectric.shadows.ShadowTextToSpeech;

/** The app's TTS singleton outlives a test's application: each test starts it afresh. */
final class Tts {
    static void reset() {
        // All four fields are cleared, including ready and callback, so the next init starts a new
        // engine and no callback queued in an earlier test can fire.
        TextToSpeechHelper.INSTANCE.setTts(null);
        TextToSpeechHelper.INSTANCE.setContext(null);
        TextToSpeechHelper.INSTANCE.ready = false;
        TextToSpeechHelper.INSTANCE.callback = null;
    }

    /** Reports the engine the screen started as ready, as the platform would. */
    static ShadowTextToSpeech ready() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The returned shadow is the one whose getLastSpokenText and getSpokenTextList the tests
        // then read.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }
}
