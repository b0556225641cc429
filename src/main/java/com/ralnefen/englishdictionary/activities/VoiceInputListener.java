/*
 * Starts free-form speech recognition for en-US with a "Listening . . ." prompt, under request
 * code 100. MainActivity.onActivityResult handles that code by putting the first result into the
 * search box.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.ralnefen.englishdictionary.utils.PhUtils;

import java.util.Locale;

class VoiceInputListener implements View.OnClickListener {

    public final MainActivity activity;

    public VoiceInputListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String language = "en";
        String country = "US";
        Locale locale = new Locale(language, country);
        EditText searchInput = MainActivity.searchInput;
        ComponentActivity activity = this.activity;
        activity.getClass();
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // toLanguageTag() turns the locale into the tag "en-US" for the recognizer.
        intent.putExtra("android.speech.extra.LANGUAGE", locale.toLanguageTag());
        intent.putExtra("android.speech.extra.PROMPT", "Listening . . .");
        // PhUtils.restorePremium() runs before the launch. Any exception, including the
        // ActivityNotFoundException thrown when nothing can handle the intent, is printed, and the
        // click has no other effect.
        try {
            PhUtils.restorePremium();
            activity.startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
