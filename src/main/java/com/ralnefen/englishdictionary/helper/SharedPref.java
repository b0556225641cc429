/*
 * Lazily created singleton around one SharedPreferences file named "SharedPref", opened in private
 * mode (0). Getters read straight from the preferences. Setters write through a single shared
 * editor and commit synchronously, swallowing any exception. getInstance must be called before the
 * static instance is used directly.
 */
package com.ralnefen.englishdictionary.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static SharedPref instance;

    /**
     * Uses the application context, so the static instance holds no Activity.
     */
    public static SharedPref getInstance(final Context context) {
        if (instance == null) {
            SharedPref pref = new SharedPref();
            pref.preferences = context.getApplicationContext().getSharedPreferences("SharedPref", 0);
            // Every put method reuses this one editor.
            pref.editor = pref.preferences.edit();
            instance = pref;
        }
        return instance;
    }

    public final String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public final void putBoolean(String name, boolean value) {
        try {
            editor.putBoolean(name, value);
            // commit writes before returning; any exception is caught and ignored, so a failed
            // write is silent.
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Like putInt, the value (here the default) comes before the key.
     */
    public final int getInt(int defaultValue, String name) {
        return preferences.getInt(name, defaultValue);
    }

    /**
     * Follows the same default-then-key order as getInt.
     */
    public final long getLong(long defaultValue, String name) {
        return preferences.getLong(name, defaultValue);
    }

    public final void putString(String name, String value) {
        SharedPreferences.Editor prefsPrivateEditor = editor;
        try {
            prefsPrivateEditor.putString(name, value);
            prefsPrivateEditor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * The value comes before the key, which is the reverse of putString and putBoolean.
     */
    public final void putInt(int value, String name) {
        SharedPreferences.Editor prefsPrivateEditor = editor;
        try {
            prefsPrivateEditor.putInt(name, value);
            prefsPrivateEditor.commit();
        } catch (Exception e) {
        }
    }
}
