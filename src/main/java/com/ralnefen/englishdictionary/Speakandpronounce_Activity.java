/*
 * Lets the user type or speak text and hear it read back, through the shared text-to-speech
 * helper, in a language pair stored in SharedPref. loadLanguages and updateLocales turn the stored
 * codes into an underscore locale tag held in toLocaleTag, and every use of that tag converts it
 * to hyphen form. The mic button starts speech recognition with request code 1; its first match
 * fills the input box and is spoken. The language frame opens LangaugeSelectActivity with request
 * code 25, and on success the pair is reloaded from preferences. Speaking always stops current
 * speech first, then either speaks at once or initialises the helper and speaks once it is ready.
 */
package com.ralnefen.englishdictionary;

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

import com.ralnefen.englishdictionary.activities.LangaugeSelectActivity;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class Speakandpronounce_Activity extends AppCompatActivity {
    private String fromCountry = "";
    private String toCountry = "";
    private String fromLang = "";
    private String toLang = "";
    private String displayName = "";
    private String recognizedText;
    /**
     * Holds a tag in Locale.toString form, such as "en_GB". It stays null until updateLocales
     * runs, so onCreate must load the languages before any click handler reads it.
     */
    private String toLocaleTag;
    EditText inputText;
    TextView resultText;
    /**
     * Chooses which preference keys feed the from and to sides in loadLanguages.
     */
    private Boolean swapped = false;

    /**
     * When swapped is false the keys are crossed: the "to" side reads the from-keys. With nothing
     * stored, toLang becomes "en", toCountry "GB" and displayName "English". When swapped is true
     * the keys are read straight, giving "fr", "FR" and "French" by default.
     */
    private void loadLanguages() {
        String toLang12;
        if (swapped) {
            fromCountry = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("fromcountrycode_voicetrans", "GB");
            toCountry = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("tocountrycode_voicetrans", "FR");
            fromLang = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("fromlangcodekey_voicetrans", "en");
            toLang12 = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("tolangcodekey_voicetrans", "fr");
            toLang = toLang12;
            SharedPref.getInstance(Speakandpronounce_Activity.this).getString("fromimgkey_voicetrans", "fl_fr");
            SharedPref.getInstance(Speakandpronounce_Activity.this).getString("toimgkey_voicetrans", "fl_gb");
            displayName = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("tolangnamekey_voicetran", "French");
            SharedPref.getInstance(Speakandpronounce_Activity.this).getString("fromlangnamekey_voicetran", "English");
        } else {
            fromCountry = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("tocountrycode_voicetrans", "FR");
            toCountry = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("fromcountrycode_voicetrans", "GB");
            fromLang = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("tolangcodekey_voicetrans", "fr");
            toLang12 = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("fromlangcodekey_voicetrans", "en");
            toLang = toLang12;
            SharedPref.getInstance(Speakandpronounce_Activity.this).getString("toimgkey_voicetrans", "fl_gb");
            SharedPref.getInstance(Speakandpronounce_Activity.this).getString("fromimgkey_voicetrans", "fl_fr");
            displayName = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("fromlangnamekey_voicetran", "English");
            SharedPref.getInstance(Speakandpronounce_Activity.this).getString("tolangnamekey_voicetran", "French");
        }
        updateLocales(fromCountry,toCountry, fromLang, toLang);
        // The label shows the name read from the same key group as toLang, so it names the
        // language used for speech and recognition.
        resultText.setText(displayName);
    }

    /**
     * Only the "to" locale's tag is kept. Locale.toString joins language and country with an
     * underscore, so "en" and "GB" give "en_GB", and an empty country gives just "en".
     */
    private void updateLocales(String fromCountry ,String toCountry, String fromLang, String toLang) {
        final Locale fromLocobj = new Locale(fromLang,fromCountry);
        final Locale toLocobj = new Locale(toLang,toCountry);
        fromLocobj.toString();
        toLocaleTag = toLocobj.toString();
    }

    /**
     * The helper is initialised with a listener whose onReady calls speak again, which speaks if
     * the helper now reports ready. An init failure reaches onFailed and shows nothing. An
     * exception thrown by init is shown as a long toast.
     */
    private void speakWithTtsInit(Locale locobj, String text) {
        try {
            TextToSpeechHelper.INSTANCE.init(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onReady() {
                    if (text != null)
                        speak(locobj, text);
                }

                @Override
                public void onFailed() {

                }
            });
        } catch (Exception e) {
            Toast.makeText(Speakandpronounce_Activity.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stopping first cuts off any earlier speech before the new text starts.
     */
    private void speak(Locale locobj, String text) {
        TextToSpeechHelper.INSTANCE.stop();
        if (!TextToSpeechHelper.INSTANCE.ready) {
            try {
                speakWithTtsInit(locobj, text);
            } catch (Exception e) {
                Log.i("error : ",e.toString());
            }
        } else {
            TextToSpeechHelper.INSTANCE.setLanguage(locobj);
            TextToSpeechHelper.INSTANCE.speak(text);
        }
    }
    public void OnMiclClick(View view) {
        startVoiceRecognition();
    }

    /**
     * Empty input only shows a prompt. Otherwise "en_GB" becomes "en-GB", because
     * Locale.forLanguageTag expects hyphen-separated BCP 47 subtags and would not read the
     * underscore form as a language and a country.
     */
    public void OnSpeakClick(View view) {
        if (inputText.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please Type something", Toast.LENGTH_SHORT).show();
        } else {
            final String langtagfrom = toLocaleTag;
            Locale locobj = Locale.forLanguageTag(langtagfrom.replace('_', '-'));
            speak(locobj, inputText.getText().toString());
        }
    }
    public void OnbackClick(View view) {
        onBackPressed();
    }

    /**
     * Request code 1 routes the result to the first case of onActivityResult. The recogniser's
     * language is the underscore tag in hyphen form, e.g. "en-GB".
     */
    public void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, toLocaleTag.replace('_', '-'));
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speaknow));
        try {
            // With no app able to handle the recognition intent, the exception is caught and the
            // tap does nothing.
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException a) {}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first match is used; recognizers list their matches with the most
                    // likely first. An empty match shows a prompt instead of speaking.
                    recognizedText = Objects.requireNonNull(result).get(0);
                    if (recognizedText.equals("")) {
                        Toast.makeText(this, "Enter Text", Toast.LENGTH_SHORT).show();
                    } else {
                        // The recognised text goes into the input box before it is spoken, so a
                        // later speak tap repeats the same text.
                        inputText.setText(recognizedText);
                        final String langtag = toLocaleTag;
                        Locale locobj = Locale.forLanguageTag(langtag.replace('_', '-'));
                        speak(locobj, inputText.getText().toString());
                    }
                    break;
                }
                // a successful result without data falls through and reloads the languages
            }
            // Request code 25 comes from onFramlngClick. On success it reads the same crossed keys
            // as the unswapped branch of loadLanguages, whatever swapped holds, then rebuilds the
            // tag and label. A cancelled result keeps the current pair.
            case 25:
                if (resultCode == RESULT_OK) {
                    String toLang12;
                    fromCountry = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("tocountrycode_voicetrans", "FR");
                    toCountry = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("fromcountrycode_voicetrans", "GB");
                    fromLang = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("tolangcodekey_voicetrans", "fr");
                    toLang12 = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("fromlangcodekey_voicetrans", "en");
                    toLang = toLang12;
                    SharedPref.getInstance(Speakandpronounce_Activity.this).getString("toimgkey_voicetrans", "fl_gb");
                    SharedPref.getInstance(Speakandpronounce_Activity.this).getString("fromimgkey_voicetrans", "fl_fr");
                    displayName = SharedPref.getInstance(Speakandpronounce_Activity.this).getString("fromlangnamekey_voicetran", "English");
                    SharedPref.getInstance(Speakandpronounce_Activity.this).getString("tolangnamekey_voicetran", "French");

                    updateLocales(fromCountry,toCountry, fromLang, toLang);
                    resultText.setText(displayName);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Speech is stopped before finishing so the shared helper does not keep talking after this
        // screen closes.
        TextToSpeechHelper.INSTANCE.stop();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speakandpronounce);
        // Both views must be found before loadLanguages, which writes to resultText.
        inputText = findViewById(R.id.ip_spk);
        resultText =findViewById(R.id.txt_rslt);
        loadLanguages();
    }

    /**
     * Passes "datafrom" 1 to the selection screen, and its result returns to onActivityResult as
     * request code 25.
     */
    public void onFramlngClick(View view) {
        Intent i = new Intent(this,LangaugeSelectActivity.class);
        i.putExtra("datafrom", 1);
        startActivityForResult(i, 25);
    }
}
