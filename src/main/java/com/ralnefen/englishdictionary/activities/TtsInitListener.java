/*
 * When a text-to-speech engine finishes initializing, sets US English on the engine of the
 * activity picked by mode: 0 means DetailActivity, 1 means FavDetailActivity and any other value
 * means MainActivity.
 */
package com.ralnefen.englishdictionary.activities;

import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final AppCompatActivity activity;
    public final int mode;

    @Override
    public final void onInit(int i) {
        switch (this.mode) {
            case 0:
                // Status 0 is TextToSpeech.SUCCESS. On any other status the language is left
                // unchanged. The activity must be of the type the mode expects, or the cast
                // throws.
                if (i == 0) {
                    ((DetailActivity) this.activity).textToSpeech.setLanguage(Locale.US);
                }
                return;
            case 1:
                if (i == 0) {
                    ((FavDetailActivity) this.activity).textToSpeech.setLanguage(Locale.US);
                }
                return;
            default:
                if (i == 0) {
                    ((MainActivity) this.activity).tts.setLanguage(Locale.US);
                }
                return;
        }
    }

    public TtsInitListener(AppCompatActivity appCompatActivity, int i) {
        this.mode = i;
        this.activity = appCompatActivity;
    }
}
