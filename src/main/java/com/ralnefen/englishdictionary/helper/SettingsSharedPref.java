/*
 * Wraps a private preferences file and returns a saved word as a map with keys id, word and
 * meaning, each falling back to a built-in entry when unset.
 */
package com.ralnefen.englishdictionary.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SettingsSharedPref {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    /**
     * One editor is opened here and kept for the object's life; the suppression covers edit()
     * without apply or commit.
     */
    @SuppressLint("CommitPrefEdits")
    public SettingsSharedPref(Context context) {
        preferences = context.getSharedPreferences("Dic_Prefrences", android.content.Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    public final HashMap<String, String> getSavedWord() {
        HashMap<String, String> word = new HashMap<>();
        word.put("id", preferences.getString("id", "611"));
        word.put("word", preferences.getString("word", "aboard"));
        word.put("meaning", preferences.getString("meaning", "(i)-to an extraordinary extent or degree\n\nExample:\nhe improved greatly"));
        return word;
    }
}
