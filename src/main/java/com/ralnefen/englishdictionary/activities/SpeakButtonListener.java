/*
 * Speaks the word shown in MainActivity through its TextToSpeech engine on each click; QUEUE_FLUSH
 * drops anything still queued.
 */
package com.ralnefen.englishdictionary.activities;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

class SpeakButtonListener implements View.OnClickListener {

    public final MainActivity activity;

    public SpeakButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = activity;
        String text = mainActivity.wordText.getText().toString();
        // The utterance id is the engine's hashCode as a string, so every click on the same engine
        // uses the same id.
        String utteranceId = mainActivity.tts.hashCode() + "";
        Bundle params = new Bundle();
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "");
        mainActivity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId);
    }
}
