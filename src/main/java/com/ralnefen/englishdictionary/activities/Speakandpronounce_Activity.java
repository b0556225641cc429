/*
 * Lets the user type or dictate text and hear it spoken. languageTag, built from the saved "from"
 * language and country codes in SharedPref, sets both the speech-recognition language and the
 * text-to-speech locale. onCreate sets it, and onActivityResult resets it after the language
 * picker (request 25) returns. Dictation (request 1) puts the first result in the text box and
 * speaks it at once. speak goes through the shared TextToSpeechHelper, starting it first when it
 * is not ready and calling itself again from the ready callback.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.utils.PhUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class Speakandpronounce_Activity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;
    /**
     * Always false here, so onCreate always takes the else branch. When true, each "to" field
     * would be read from the matching "from" key and each "from" field from the matching "to" key,
     * swapping the pair.
     */
    public final Boolean useSavedLocale = false;

    public String recognizedText;
    public String languageTag;
    /**
     * These stay empty strings until onCreate reads the saved preferences.
     */
    public String toCountryCode = "", fromCountryCode = "", toLangCode = "", fromLangCode = "", fromLangName = "";

    public TextView languageLabel;
    public EditText inputText;

    /**
     * Starts the system speech recognizer with request code 1, which onActivityResult handles. The
     * tag is converted from "en_GB" to the hyphenated "en-GB" form. If no activity can handle the
     * intent, the exception is swallowed and nothing happens.
     */
    public void OnMiclClick(View v) {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", languageTag.replace("_", "-"));
        intent.putExtra("android.speech.extra.PROMPT", getString(R.string.speak_now));
        try {
            PhUtils.restorePremium();
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public void OnSpeakClick(View v) {
        // Only a truly empty box shows the toast; text made only of spaces still goes to speak.
        if (inputText.getText().toString().isEmpty()) {
            Toast.makeText(Speakandpronounce_Activity.this, "Please Type something", Toast.LENGTH_SHORT).show();
        } else {
            Locale locale = Locale.forLanguageTag(languageTag.replace("_", "-"));
            speak(inputText.getText().toString(), locale);
        }
    }

    public void OnbackClick(View v) {
        onBackPressed();
    }

    /**
     * Stops any speech in progress so the new text interrupts it. When the helper is not ready,
     * its init callback calls speak again with the same text and locale. Failures during init are
     * shown in a toast, or logged if the toast itself fails.
     */
    public final void speak(String text, Locale toLocale) {
        TextToSpeechHelper manager = TextToSpeechHelper.INSTANCE;
        manager.stop();

        if (!manager.ready) {
            try {
                manager.init(() -> {
                    if (text != null) {
                        speak(text, toLocale);
                    }
                });
            } catch (Exception e) {
                try {
                    Toast.makeText(Speakandpronounce_Activity.this, e.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception ee) {
                    Log.i("error : ", ee.toString());
                }
            }
        } else {
            manager.setLanguage(toLocale);
            manager.speak(text);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first, top-ranked result is used. requireNonNull throws if the
                    // results extra is missing, and get(0) throws on an empty list.
                    recognizedText = Objects.requireNonNull(result).get(0);
                    if (recognizedText.equals("")) {
                        Toast.makeText(Speakandpronounce_Activity.this, "Enter Text", Toast.LENGTH_SHORT).show();
                    } else {
                        inputText.setText(recognizedText);
                        Locale locale = Locale.forLanguageTag(languageTag.replace("_", "-"));
                        speak(inputText.getText().toString(), locale);
                    }
                    return;
                }

                // With RESULT_OK but null data, neither the return nor this break runs, so control
                // falls through into case 25 and reloads the language settings.
                if (resultCode != RESULT_OK) {
                    break;
                }
            }

            case 25: {
                if (resultCode == RESULT_OK) {
                    // Defaults make the source English (en, GB) and the target French (fr, FR)
                    // when nothing has been saved.
                    toCountryCode = SharedPref.getInstance(this).preferences.getString("tocountrycode_voicetrans", "FR");
                    fromCountryCode = SharedPref.getInstance(this).preferences.getString("fromcountrycode_voicetrans", "GB");
                    toLangCode = SharedPref.getInstance(this).preferences.getString("tolangcodekey_voicetrans", "fr");
                    fromLangCode = SharedPref.getInstance(this).preferences.getString("fromlangcodekey_voicetrans", "en");
                    SharedPref.getInstance(this).getString("toimgkey_voicetrans", "fl_gb");
                    SharedPref.getInstance(this).getString("fromimgkey_voicetrans", "fl_fr");
                    fromLangName = SharedPref.getInstance(this).preferences.getString("fromlangnamekey_voicetran", "English");
                    SharedPref.getInstance(this).getString("tolangnamekey_voicetran", "French");

                    Locale toLocale = new Locale(toLangCode, toCountryCode);
                    Locale fromLocale = new Locale(fromLangCode, fromCountryCode);
                    toLocale.toString();
                    // Locale.toString gives the underscore form, for example "en_GB". Callers
                    // replace the underscore before passing it on.
                    languageTag = fromLocale.toString();
                    languageLabel.setText(fromLangName);
                }
                break;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Speech is stopped before finishing, so audio does not continue after the screen closes.
        TextToSpeechHelper.INSTANCE.stop();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pronounce);

        inputText = findViewById(R.id.InputText);
        languageLabel = findViewById(R.id.LanguageLabel);

        if (useSavedLocale) {
            toCountryCode = SharedPref.getInstance(this).preferences.getString("fromcountrycode_voicetrans", "GB");
            fromCountryCode = SharedPref.getInstance(this).preferences.getString("tocountrycode_voicetrans", "FR");
            toLangCode = SharedPref.getInstance(this).preferences.getString("fromlangcodekey_voicetrans", "en");
            fromLangCode = SharedPref.getInstance(this).preferences.getString("tolangcodekey_voicetrans", "fr");
            SharedPref.getInstance(this).getString("fromimgkey_voicetrans", "fl_fr");
            SharedPref.getInstance(this).getString("toimgkey_voicetrans", "fl_gb");
            fromLangName = SharedPref.getInstance(this).preferences.getString("tolangnamekey_voicetran", "French");
            SharedPref.getInstance(this).getString("fromlangnamekey_voicetran", "English");
        } else {
            toCountryCode = SharedPref.getInstance(this).preferences.getString("tocountrycode_voicetrans", "FR");
            fromCountryCode = SharedPref.getInstance(this).preferences.getString("fromcountrycode_voicetrans", "GB");
            toLangCode = SharedPref.getInstance(this).preferences.getString("tolangcodekey_voicetrans", "fr");
            fromLangCode = SharedPref.getInstance(this).preferences.getString("fromlangcodekey_voicetrans", "en");
            SharedPref.getInstance(this).getString("toimgkey_voicetrans", "fl_gb");
            SharedPref.getInstance(this).getString("fromimgkey_voicetrans", "fl_fr");
            fromLangName = SharedPref.getInstance(this).preferences.getString("fromlangnamekey_voicetran", "English");
            SharedPref.getInstance(this).getString("tolangnamekey_voicetran", "French");
        }

        // new Locale("en", "GB").toString() gives "en_GB", which becomes languageTag, while the
        // label shows the saved language name.
        Locale toLocale = new Locale(toLangCode, toCountryCode);
        Locale fromLocale = new Locale(fromLangCode, fromCountryCode);
        toLocale.toString();
        languageTag = fromLocale.toString();
        languageLabel.setText(fromLangName);
    }

    /**
     * Opens the language picker with datafrom set to 1. Its result comes back as request 25, which
     * rereads the preferences.
     */
    public void onFramlngClick(View view) {
        Intent intent = new Intent(this, LangaugeSelectActivity.class);
        intent.putExtra("datafrom", 1);
        startActivityForResult(intent, 25);

    }
}
