/*
 * Text-to-speech ready callback that holds a phrase and a locale. Once the engine signals that it
 * is ready, it hands them back to IdiomCatActivity.speak, and null text is dropped.
 */
package com.ralnefen.englishdictionary.activities.idiom;

import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;

import java.util.Locale;

class IdiomCatActivity$1 implements TextToSpeechHelper.iTtsListener {
    public final IdiomCatActivity activity;
    public final String text;
    public final Locale locale;

    public IdiomCatActivity$1(IdiomCatActivity activity, String text, Locale locale) {
        this.activity = activity;
        this.text = text;
        this.locale = locale;
    }

    @Override
    public final void onReady() {
        String text = this.text;
        if (text != null) {
            int defaultValue = IdiomCatActivity.DEFAULT_VALUE;
            activity.speak(text, locale);
        }
    }
}
