/*
 * Shows a source text and its translation, both taken from the launching intent, together with a
 * language name and flag read from the "_trans" preference keys. translateText checks the network
 * and then speaks the translation through the shared TextToSpeechHelper, using the stored language
 * code. The copy, share and refresh buttons go through onclick, and the back button and
 * OnbackClick stop any speech before leaving.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.SharedClass;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.utils.PhUtils;

import java.util.Locale;

public class WordTranslationActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public TextView detailView, translationView, languageNameView;
    public ImageView flagImage;
    /**
     * Empty defaults that the intent extras overwrite; an extra that is missing makes the field
     * null.
     */
    public String translation = "";
    public String detail = "";
    /**
     * Filled in onCreate from preferences; fromLanguageCode builds the speech locale and
     * fromLanguageName is shown as the label.
     */
    public String fromLanguageCode , fromLanguageName;

    public void OnbackClick(View view) {
        TextToSpeechHelper.INSTANCE.stop();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_translation);

        SharedPref sp = SharedPref.getInstance(this);

        String fromCountryCode = sp.getString("fromcountrycode_trans", "fr");

        SharedPreferences sharedPreferences = SharedPref.getInstance(this).preferences;
        // Default "fr" when the key was never saved; translateText turns this code into the speech
        // locale.
        fromLanguageCode = sharedPreferences.getString("fromlangcodekey_trans", "fr");

        String fromImageName = sharedPreferences.getString("fromimgkey_trans", "fl_fr");


        fromLanguageName = sharedPreferences.getString("fromlangnamekey_trans", "French");

        if (getIntent() != null) {
            translation = getIntent().getStringExtra("translation");
            detail = getIntent().getStringExtra("str_detail");
            // Runs before the views are bound, which works because translateText only checks the
            // network and speaks, without touching any view.
            translateText();
        }


        detailView = findViewById(R.id.tvOriginalText);
        translationView = findViewById(R.id.tvTranslatedText);
        languageNameView = findViewById(R.id.tvLanguageName);
        flagImage = findViewById(R.id.ivFlag);
        ImageView btnRefresh = findViewById(R.id.btnRefresh);
        ImageView btnShare = findViewById(R.id.btnShare);
        ImageView btnCopy = findViewById(R.id.btnCopy);
        detailView.setText(detail);
        translationView.setText(translation);
        languageNameView.setText(fromLanguageName);
        // The flag drawable is looked up by name, so "fl_fr" becomes "drawable/fl_fr";
        // getIdentifier returns 0 when there is no match, and the image then stays unchanged.
        String imageID = "drawable/" + fromImageName;
        int id = getResources().getIdentifier(imageID, null, getPackageName());
        if (id > 0) {
            flagImage.setImageResource(id);
        }


    }

    /**
     * Dispatches on the clicked view's id; any id other than copy, share or refresh does nothing.
     */
    public void onclick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnCopy:
                // Copies detail and translation with the copied-text string resource; Constants
                // decides how they are combined.
                Constants.copyToClipboard(this, detail, translation, getResources().getString(R.string.tv_copied_text));
                break;


            case R.id.btnShare:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Translator Text");
                sendIntent.putExtra(Intent.EXTRA_TEXT, translation);
                // PhUtils.restorePremium() runs just before the share chooser opens.
                PhUtils.restorePremium();
                startActivity(Intent.createChooser(sendIntent, "Share Text"));
                break;
            case R.id.btnRefresh:
                // Refresh does not fetch anything new; it runs the network check again and speaks
                // the same translation.
                translateText();
                break;

        }

    }
    /**
     * Stops current speech first. If the engine is not ready, it starts initialisation with a
     * callback that calls speakText again with the same arguments, and any exception from init is
     * swallowed, leaving the call silent.
     */
    public final void speakText(String text, Locale locale) {
        TextToSpeechHelper tts = TextToSpeechHelper.INSTANCE;

        tts.stop(); // Always stop previous audio

        if (!tts.ready) {
            try {
                tts.init(() -> {
                    // A null text skips the retry, so initialisation still happens but nothing is
                    // spoken.
                    if (text != null) {
                        speakText(text, locale); // Retry once the engine is ready
                    }
                });
            } catch (Exception e) {
            }
        } else {
            // The language is set on every call, since the shared engine may have been left on
            // another locale.
            tts.setLanguage(locale);
            tts.speak(text);
        }
    }

    @Override
    public final void onBackPressed() {
        TextToSpeechHelper.INSTANCE.stop();
        super.onBackPressed();
    }

    public final void translateText() {
        if (!SharedClass.isNetworkAvailable(this)) {
            Toast.makeText(this, "You can not use this feature without Internet, Please Check your Internet", Toast.LENGTH_SHORT).show();

            return;
        }

        // new Locale(code) sets only the language, so "fr" means French with no region.
        Locale locale = new Locale(fromLanguageCode);
        speakText(translation, locale);



    }

}
