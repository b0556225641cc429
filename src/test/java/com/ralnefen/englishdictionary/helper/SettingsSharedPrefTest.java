/*
 * Checks that getSavedWord gives a default word, "aboard", before anything is stored, and
 * afterwards returns the id, word and meaning written to its preferences.
 */
package com.ralnefen.englishdictionary.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SettingsSharedPrefTest {

    @Test
    public void savedWordFallsBackToDefaultsThenReadsWhatTheAlarmStored() {
        Context context = RuntimeEnvironment.getApplication();
        SettingsSharedPref pref = new SettingsSharedPref(context);
        assertEquals("aboard", pref.getSavedWord().get("word"));

        // Writing through the first object's editor and reading through a new object shows that
        // the values come from the stored preferences.
        pref.editor.putString("id", "7").putString("word", "apple").putString("meaning", "a fruit").apply();
        HashMap<String, String> word = new SettingsSharedPref(context).getSavedWord();
        assertEquals("7", word.get("id"));
        assertEquals("apple", word.get("word"));
        assertEquals("a fruit", word.get("meaning"));
    }
}
