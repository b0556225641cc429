/*
 * Checks the voice translator and the speak-and-pronounce screens, which both speak through the
 * shared TextToSpeechHelper. Each test opens a screen directly and calls its click handlers with a
 * null view. It then reads Robolectric's shadow engine or the next started intent. engine() is
 * called after a speak request: it brings the helper to ready, firing the init listener itself
 * when needed, so the last spoken text can be read.
 */
package com.ralnefen.englishdictionary.translator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.StandInServer;
import com.ralnefen.englishdictionary.TestApp;
import com.ralnefen.englishdictionary.activities.LangaugeSelectActivity;
import com.ralnefen.englishdictionary.activities.Speakandpronounce_Activity;
import com.ralnefen.englishdictionary.activities.VoiceTranslatorActivity;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = TestApp.class)
public class VoiceAndPronounceTest {
    @Before
    public void freshPreferences() {
        // Dropped for the same reason as in TranslatorActivityTest, so each test's application
        // gets its own preferences holder.
        SharedPref.instance = null;
        // The launcher (SplashActivity) starts the speech helper; these screens are opened directly.
        TextToSpeechHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    /** The speech engine reports ready, as a device's engine does once bound. */
    private ShadowTextToSpeech engine() {
        // Idles first so that main-thread work posted by the earlier click has run before
        // readiness is checked.
        ShadowLooper.idleMainLooper();
        TextToSpeech tts = TextToSpeechHelper.INSTANCE.getTts();
        ShadowTextToSpeech shadow = shadowOf(tts);
        // SUCCESS is delivered only when the helper is not ready, so an engine that has already
        // reported is not told twice.
        if (!TextToSpeechHelper.INSTANCE.ready) {
            shadow.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        // Idles again so that whatever the helper posts on becoming ready runs before the caller
        // reads the shadow.
        ShadowLooper.idleMainLooper();
        return shadow;
    }

    @Test
    public void voiceTranslatorTranslatesAndSpeaksTheResult() throws Exception {
        VoiceTranslatorActivity activity = Robolectric.buildActivity(VoiceTranslatorActivity.class).setup().get();
        activity.inputEditText.setText("thank you");
        activity.OnTranslationMenuCLick(null);
        // The result layout turning visible is the sign that the translation has arrived.
        StandInServer.waitFor(() -> activity.resultLayout.getVisibility() == View.VISIBLE);
        assertEquals("merci", activity.translatedTextView.getText().toString());
        ShadowTextToSpeech shadow = engine();
        assertEquals("merci", shadow.getLastSpokenText());
        // The result is spoken with a French locale, the target language when none has been
        // picked.
        assertEquals("fr", shadow.getCurrentLanguage().getLanguage());
    }

    @Test
    public void voiceTranslatorSourcePickerWritesTheFromSide() {
        VoiceTranslatorActivity activity = Robolectric.buildActivity(VoiceTranslatorActivity.class).setup().get();
        activity.onFramlngClick(null);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // getIntExtra returns the default 0 when the extra is missing, so 1 shows the picker was
        // opened for the source side.
        assertEquals(1, pick.getIntExtra("datafrom", 0));
        LangaugeSelectActivity picker = Robolectric.buildActivity(LangaugeSelectActivity.class, pick).setup().get();
        // German is found by name rather than at a fixed position; the index stays -1 if German is
        // absent.
        int german = -1;
        for (int i = 0; i < picker.allLanguages.size(); i++) {
            if (picker.allLanguages.get(i).languageName.equals("German")) german = i;
        }
        picker.onSelectLang(null, german, "rad");
        // The voice translator's source choice is kept under its own key, apart from the text
        // translator's "tolangcodekey".
        assertEquals("de", SharedPref.getInstance(picker).preferences.getString("fromlangcodekey_voicetrans", ""));

        activity.onFramlngClick(null);
        LangaugeSelectActivity reopened = Robolectric.buildActivity(LangaugeSelectActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView recent = reopened.findViewById(R.id.recent_recyclerview);
        // Laid out by hand so that row 0 is bound and findViewHolderForAdapterPosition returns it.
        recent.measure(1000, 2000);
        recent.layout(0, 0, 1000, 2000);
        View row = recent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("German", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void speakAndPronounceSpeaksTypedText() {
        Speakandpronounce_Activity activity = Robolectric.buildActivity(Speakandpronounce_Activity.class).setup().get();
        activity.inputText.setText("How are you");
        activity.OnSpeakClick(null);
        ShadowTextToSpeech shadow = engine();
        assertEquals("How are you", shadow.getLastSpokenText());
        // Typed text is spoken with a British English locale: language en, country GB.
        assertEquals("en", shadow.getCurrentLanguage().getLanguage());
        assertEquals("GB", shadow.getCurrentLanguage().getCountry());
        activity.OnMiclClick(null);
        // The microphone click starts speech recognition with the same locale, given as the tag
        // "en-GB".
        assertEquals("en-GB", shadowOf(activity).getNextStartedActivity().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }
}
