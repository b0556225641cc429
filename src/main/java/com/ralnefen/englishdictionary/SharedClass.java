/*
 * Holds app-wide static state that screens share: two language lists, two strings filled
 * elsewhere, and helpers for the network check and a one-time intro flag. Because every member is
 * static, all callers in the process see and change the same values.
 */
package com.ralnefen.englishdictionary;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SharedPref;

import java.util.ArrayList;

public class SharedClass {

    /**
     * These lists are static, so they live as long as the process and are shared by every caller.
     */
    public static ArrayList<String> languageCodes = new ArrayList<>();
    public static ArrayList<String> languageTags = new ArrayList<>();
    // First part of the provider key and the provider URL template (filled by the translator helper).
    public static String c = "";
    public static String d = "";

    public static boolean isNetworkAvailable(Context context) {
        return Constants.isNetworkAvailable(context);
    }

    /**
     * True once the main screen's intro dialog has been shown; the first call records it, so the
     * dialog shows once.
     */
    public static boolean isIntroShown(Context context) {
        SharedPreferences preferences = SharedPref.getInstance(context).preferences;
        // The flag defaults to false when absent. It is read before anything is written, so only
        // the very first call in an install sees false.
        boolean shown = preferences.getBoolean("intro_dialog_shown", false);
        if (!shown) {
            // The flag is written only while it is still unset, which avoids a preference write on
            // every later call.
            SharedPref.getInstance(context).putBoolean("intro_dialog_shown", true);
        }
        return shown;
    }
}
