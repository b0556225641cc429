/*
 * Maps the stored "app_theme" value onto AppCompat's app-wide night mode; a missing key reads as
 * "system".
 */
package com.ralnefen.englishdictionary.helper;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the theme stored under "app_theme" ("light", "dark" or "system").
 */
public class ThemeHelper {

    /**
     * Matching is exact, so null, "Dark" or any other value becomes "system".
     */
    public static String normalizeTheme(String theme) {
        if ("light".equals(theme) || "dark".equals(theme)) {
            return theme;
        }
        return "system";
    }

    public static void applyTheme(Context context) {
        String theme = normalizeTheme(SharedPref.getInstance(context).getString("app_theme", "system"));
        // setDefaultNightMode applies to the whole app, and AppCompat recreates started activities
        // when the mode changes.
        switch (theme) {
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }
}
