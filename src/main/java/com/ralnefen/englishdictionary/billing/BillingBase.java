/*
 * Gives billing classes a context and a way to write string values into the default
 * SharedPreferences.
 */
package com.ralnefen.englishdictionary.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The base module for payments
 */
class BillingBase {
    public final Context context;
    public BillingBase(Context c) {
        this.context = c;
    }
    public final void savePreference(String key, String value) {
        // commit writes synchronously, so the value is stored on disk when this method returns.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }
    /**
     * Matches the file name Android uses for the default SharedPreferences; here it serves as a
     * key prefix.
     */
    public final String getPreferencesName() {
        return this.context.getPackageName() + "_preferences";
    }
}
