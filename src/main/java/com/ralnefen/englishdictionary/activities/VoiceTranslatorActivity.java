/*
 * Translates text that is typed, pasted or spoken between two languages, and can speak, copy or
 * share the result. The language pair comes from shared preferences: updateLanguages and the
 * picker branch of onActivityResult fill the code, name and Locale fields. The swapped flag
 * decides which stored side is the source. Speech recognition and the language picker both return
 * through onActivityResult, told apart by request codes 1 and 25. translate() passes inputText and
 * the plain language codes to TranslationHelper with an ActivityCallbackListener, while speak()
 * drives the shared TextToSpeechHelper and initializes it on first use.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.utils.PhUtils;
import com.elrorel.translator.TranslationHelper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class VoiceTranslatorActivity extends AppCompatActivity {
    /**
     * Value written for "transcount" each time the screen is created.
     */
    public static final int DEFAULT_VALUE = 0;

    public EditText inputEditText;
    public TextView translatedTextView;
    public ProgressBar progressBar;
    public TextView fromLanguageView, toLanguageView;
    public ImageView resultIcon;
    public ImageView swapIcon;
    public ImageView copyIcon, speakIcon, micIcon;
    /**
     * Starts empty, so share, copy and speak act on "" until a result is stored here.
     */
    public String resultText = "";
    public String inputText;
    /**
     * These hold Locale.toString forms with an underscore, such as "fr_FR" and "en_GB" with the
     * defaults. Callers turn "_" into "-" for recognition and text-to-speech.
     */
    public String translationLanguage, recognitionLanguage;
    /**
     * When true, updateLanguages reads the stored target as the source and the stored source as
     * the target.
     */
    public Boolean swapped = false;
    public RelativeLayout resultLayout;
    public String toCountryCode = "", fromCountryCode = "", toLangCode = "", fromLangCode = "", fromLangName = "", toLangName = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part1_voice);
        new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS).setPackage("com.google.android.googlequicksearchbox");
        fromLanguageView = findViewById(R.id.fromlanguage_txt);
        toLanguageView = findViewById(R.id.tolanguage_txt);
        inputEditText = findViewById(R.id.inputtxt_data);
        progressBar = findViewById(R.id.progressBar);
        translatedTextView = findViewById(R.id.translationlayout);
        micIcon = findViewById(R.id.mic);
        speakIcon = findViewById(R.id.speak_voice);
        copyIcon = findViewById(R.id.voice_copy);
        resultLayout = findViewById(R.id.main_result_layout);
        resultIcon = findViewById(R.id.ivResult);
        resultIcon.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        swapIcon = findViewById(R.id.voice_swap);

        // Resets the "transcount" setting with DEFAULT_VALUE on every creation, including after a
        // rotation.
        SharedPref.getInstance(this).putInt(DEFAULT_VALUE, "transcount");
        // Must follow the findViewById calls, since it writes into fromLanguageView and
        // toLanguageView.
        updateLanguages();

    }

    public void OnbackClick(View view) {
        // Stops any speech still playing before the screen closes.
        TextToSpeechHelper.INSTANCE.stop();
        finish();
    }

    public void OnTranslationMenuCLick(View view) {
        // Only the empty string is rejected. Whitespace such as "  " has length 2 and is sent for
        // translation.
        if (inputEditText.getText().toString().length() > 0) {
            inputText = inputEditText.getText().toString();
            translate();
        } else {
            Toast.makeText(this, "Please Enter/type  some text", Toast.LENGTH_SHORT).show();
        }
    }

    public void onTolngClick(View view) {

        Intent intent = new Intent(this, LangaugeSelectActivity.class);
        // datafrom 2 marks the target side, and 1 (in onFramlngClick) marks the source. Both use
        // request code 25, so one branch of onActivityResult rereads the choice.
        intent.putExtra("datafrom", 2);
        startActivityForResult(intent, 25);
    }

    public void onFramlngClick(View view) {

        Intent intent = new Intent(this, LangaugeSelectActivity.class);
        intent.putExtra("datafrom", 1);
        startActivityForResult(intent, 25);
    }

    public final void translate() {
        // Clears and hides the old result and shows the progress bar. Nothing here hides the bar
        // again; the result arrives through the ActivityCallbackListener.
        translatedTextView.setText("");
        progressBar.setVisibility(View.VISIBLE);
        translatedTextView.setVisibility(View.GONE);

        // Uses the plain codes such as "en" and "fr", not the Locale strings.
        TranslationHelper.translate(inputText, fromLangCode, toLangCode, new ActivityCallbackListener(this, 3));
    }


    public final void speak(String text, Locale locale) {
        // Stops any current utterance first. If the engine is ready it speaks now; otherwise
        // init's callback calls speak again with the same text and locale.
        TextToSpeechHelper.INSTANCE.stop();
        if (TextToSpeechHelper.INSTANCE.ready) {
            TextToSpeechHelper.INSTANCE.setLanguage(locale);
            TextToSpeechHelper.INSTANCE.speak(text);
        } else {
            try {
                TextToSpeechHelper.INSTANCE.init(() -> {
                    if (text != null) {
                        speak(text, locale);
                    }
                });
            } catch (Exception ex) {
                // An exception from init is shown as a long toast; if the toast itself fails, it
                // is only logged.
                try {
                    Toast.makeText(VoiceTranslatorActivity.this, ex.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception ex1) {
                    Log.i("error : ", ex1.toString());
                }
            }
        }
    }

    /**
     * Recognition uses recognitionLanguage in hyphen form, for example "en-GB" with the defaults,
     * and the result returns with request code 1. Without a recognizer app, the
     * ActivityNotFoundException is ignored and nothing happens.
     */
    public void OnMiclClick(View view) {
        Intent inte = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        inte.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        inte.putExtra(RecognizerIntent.EXTRA_LANGUAGE, recognitionLanguage.replace("_", "-"));
        inte.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.say_something));
        try {
            PhUtils.restorePremium();
            startActivityForResult(inte, 1);
        } catch (ActivityNotFoundException ignored) {
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // -1 equals RESULT_OK. A cancelled recognition falls through to case 25, which
                // does nothing with 0. An OK result with null data also falls through, and case 25
                // then reloads the stored languages.
                if (resultCode == -1 && data != null) {
                    ArrayList<String> recognitionResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Takes the first of the recognizer's candidate phrases; a missing list throws
                    // NullPointerException here.
                    inputText = Objects.requireNonNull(recognitionResults).get(0);
                    // An empty first result shows a toast and returns without changing the input
                    // box.
                    if (inputText.equals("")) {
                        Toast.makeText(this, "Enter Text", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    inputEditText.setText(inputText);
                    translate();
                    break;
                }
                // falls through
            case 25: // When  language is selected
                if (resultCode == RESULT_OK) {
                    // Rereads the picker's choice in stored order. The defaults make French the
                    // target and British English the source.
                    toCountryCode = SharedPref.getInstance(this).preferences.getString("tocountrycode_voicetrans", "FR");
                    fromCountryCode = SharedPref.getInstance(this).preferences.getString("fromcountrycode_voicetrans", "GB");

                    toLangCode = SharedPref.getInstance(this).preferences.getString("tolangcodekey_voicetrans", "fr");
                    fromLangCode = SharedPref.getInstance(this).preferences.getString("fromlangcodekey_voicetrans", "en");

                    SharedPref.getInstance(this).getString("toimgkey_voicetrans", "fl_gb");
                    SharedPref.getInstance(this).getString("fromimgkey_voicetrans", "fl_fr");

                    fromLangName = SharedPref.getInstance(this).preferences.getString("fromlangnamekey_voicetran", "English");
                    toLangName = SharedPref.getInstance(this).preferences.getString("tolangnamekey_voicetran", "French");
                    Locale loc = new Locale(toLangCode, toCountryCode);
                    Locale loc1 = new Locale(fromLangCode, fromCountryCode);
                    translationLanguage = loc.toString();
                    recognitionLanguage = loc1.toString();

                    fromLanguageView.setText(fromLangName);
                    toLanguageView.setText(toLangName);

                    break;
                } else {
                    break;
                }
        }


    }

    public final void updateLanguages() {
        // Swapped: the same keys are read crosswise, so with the defaults the source becomes
        // French (fr_FR) and the target English (en_GB).
        if (swapped) {
            toCountryCode = SharedPref.getInstance(this).preferences.getString("fromcountrycode_voicetrans", "GB");
            fromCountryCode = SharedPref.getInstance(this).preferences.getString("tocountrycode_voicetrans", "FR");
            toLangCode = SharedPref.getInstance(this).preferences.getString("fromlangcodekey_voicetrans", "en");
            fromLangCode = SharedPref.getInstance(this).preferences.getString("tolangcodekey_voicetrans", "fr");
            SharedPref.getInstance(this).getString("fromimgkey_voicetrans", "fl_fr");
            SharedPref.getInstance(this).getString("toimgkey_voicetrans", "fl_gb");
            fromLangName = SharedPref.getInstance(this).preferences.getString("tolangnamekey_voicetran", "French");
            toLangName = SharedPref.getInstance(this).preferences.getString("fromlangnamekey_voicetran", "English");
        } else {
            toCountryCode = SharedPref.getInstance(this).preferences.getString("tocountrycode_voicetrans", "FR");
            fromCountryCode = SharedPref.getInstance(this).preferences.getString("fromcountrycode_voicetrans", "GB");
            toLangCode = SharedPref.getInstance(this).preferences.getString("tolangcodekey_voicetrans", "fr");
            fromLangCode = SharedPref.getInstance(this).preferences.getString("fromlangcodekey_voicetrans", "en");
            SharedPref.getInstance(this).getString("toimgkey_voicetrans", "fl_gb");
            SharedPref.getInstance(this).getString("fromimgkey_voicetrans", "fl_fr");
            fromLangName = SharedPref.getInstance(this).preferences.getString("fromlangnamekey_voicetran", "English");
            toLangName = SharedPref.getInstance(this).preferences.getString("tolangnamekey_voicetran", "French");
        }

        // Locale.toString joins language and country with an underscore. Unswapped with defaults,
        // this gives "fr_FR" for translation and "en_GB" for recognition.
        Locale loc = new Locale(toLangCode, toCountryCode);
        Locale loc1 = new Locale(fromLangCode, fromCountryCode);
        translationLanguage = loc.toString();
        recognitionLanguage = loc1.toString();

        fromLanguageView.setText(fromLangName);
        toLanguageView.setText(toLangName);
    }

    public void shareClick(View view) {
        Intent in = new Intent(Intent.ACTION_SEND);
        in.setType("text/plain");
        in.putExtra(Intent.EXTRA_SUBJECT, "Translator Text");
        in.putExtra(Intent.EXTRA_TEXT, resultText);
        PhUtils.restorePremium();
        // Shows a chooser over apps that accept plain text.
        startActivity(Intent.createChooser(in, "Share Text"));
    }

    public void OnswpClick(View view) {
        translatedTextView.setText("");
        inputEditText.setText("");
        inputText = "";
        // Flips the direction after clearing both text fields, so text written for the old source
        // language is dropped.
        if (swapped) {
            swapped = false;
        } else {
            swapped = true;
        }
        updateLanguages();
    }


    public void copyClick(View view) {
        // Passes both the input and the result text, with the app name; Constants.copyToClipboard
        // decides what reaches the clipboard.
        Constants.copyToClipboard(this, inputText, resultText, getResources().getString(R.string.app_name));
    }

    public void speakClick(View view) {
        // Turns "fr_FR" into the tag "fr-FR", so forLanguageTag yields a French (France) Locale.
        Locale loc = Locale.forLanguageTag(translationLanguage.replace("_", "-"));
        speak(resultText, loc);
    }

    public void PastClick(View view) {
        ClipboardManager copyboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            // An empty clipboard gives a null clip and a non-text item gives null text. Either one
            // throws here or just below, the exception is swallowed, and the input stays
            // unchanged.
            ClipData pData = copyboard.getPrimaryClip();
            ClipData.Item item = pData.getItemAt(0);
            String sResolvedString = item.getText().toString();
            CharSequence textToPaste = sResolvedString;
            // Empty clipboard text leaves the current input as it is.
            if (textToPaste.toString().length() > 0) {
                inputText = textToPaste.toString();
                inputEditText.setText(textToPaste.toString());
            }
        } catch (Exception ignored) {
        }

    }

    public void OnRefrshlClick(View view) {
        // Restores the starting screen state: clears input and output, re-enables typing, shows
        // the action icons and hides the result area as onCreate does.
        inputText = "";
        inputEditText.setText("");
        translatedTextView.setText("");
        inputEditText.setEnabled(true);
        micIcon.setVisibility(View.VISIBLE);
        speakIcon.setVisibility(View.VISIBLE);
        copyIcon.setVisibility(View.VISIBLE);
        swapIcon.setVisibility(View.VISIBLE);
        resultIcon.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);

    }
}
