/*
 * Maps a click on an index-screen view to one fixed action chosen by the integer given at
 * construction. Most codes call fragment.openScreen with a mapped screen number; a few speak,
 * start speech recognition or close the no-internet dialog. Fragment state is read at click time,
 * not when the listener is built.
 */
package com.ralnefen.englishdictionary.fragments;

import android.content.Intent;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;

import com.ralnefen.englishdictionary.utils.PhUtils;

import java.util.Locale;

/**
 * Click handler for the index screen; {@code action} selects what a click does.
 */
public final class IndexClickListener implements View.OnClickListener {

    /**
     * Request code for the recognizer started by action 10; the result comes back to the
     * fragment's onActivityResult under 100, the same value as Constants.SPEECH_REQUEST_CODE.
     */
    private static final int SPEAK_VOICE    = 100;

    public final IndexFragment fragment;
    /**
     * Fixed at construction; any value outside 0 to 24 falls to the default branch and opens
     * screen 14.
     */
    public final int action;

    public IndexClickListener(IndexFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:  fragment.openScreen(7); break;
            case 1: {
                // Speaks only when a word of the day is loaded with non-empty text, so a click
                // before loading does nothing.
                if (fragment.wordOfTheDay != null
                        && fragment.wordOfTheDay.word != null
                        && !fragment.wordOfTheDay.word.isEmpty()) {
                    fragment.speak(fragment.wordOfTheDay.word, new Locale("en", "US"));
                }
                break;
            }
            // Several codes share a target: 2 and 7 open screen 5, 4 and 11 open screen 6, 5 and
            // 12 open screen 1, and 14 and 15 open screen 29.
            case 2: fragment.openScreen(5); break;
            case 3: fragment.openScreen(28); break;
            case 4: fragment.openScreen(6); break;
            case 5: fragment.openScreen(1); break;
            case 6: fragment.openScreen(11); break;
            case 7: fragment.openScreen(5); break;
            case 8: fragment.openScreen(3); break;
            case 9: fragment.openScreen(4); break;
            case 10: {
                final Locale MYLOCALE = new Locale("en", "US");
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, MYLOCALE.toLanguageTag());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Listening . . .");
                // If no activity can handle the recognizer intent, the exception is caught and
                // printed, and the click has no visible effect.
                try {
                    PhUtils.restorePremium();
                    fragment.startActivityForResult(intent, SPEAK_VOICE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 11: fragment.openScreen(6); break;
            case 12: fragment.openScreen(1); break;
            case 13: fragment.openScreen(25); break;
            case 14: fragment.openScreen(29); break;
            case 15: fragment.openScreen(29); break;
            case 16: fragment.openScreen(21); break;
            case 17: fragment.noInternetDialog.dismiss(); break;
            case 18: {
                // The dialog is dismissed before the app leaves for the system wireless settings
                // screen.
                fragment.noInternetDialog.dismiss();
                PhUtils.restorePremium();
                fragment.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                break;
            }
            case 19: fragment.openScreen(22); break;
            case 20: fragment.openScreen(8);  break;
            case 21: fragment.openScreen(16); break;
            case 22: fragment.openScreen(17); break;
            case 23: fragment.openScreen(18); break;
            case 24: fragment.openScreen(19); break;
            default: fragment.openScreen(14); break;
        }
    }
}
