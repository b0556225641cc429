/*
 * Keeps the quiz's sound and vibration switches in their own "setting_quiz_pref" file. The score
 * counters (total score, questions completed, right answers) are kept as ints in the app's default
 * preferences. Reads fall back to true for both switches. Every write goes through apply, which
 * updates the in-memory values at once and saves to disk in the background.
 */
package com.ralnefen.englishdictionary.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Quiz settings (sound, vibration) in "setting_quiz_pref" and the quiz score counters in the
 * default preferences, under the keys the quiz screens read.
 */
public class SettingsPreferences {
    public static final String SETTINGS_FILE = "setting_quiz_pref";
    public static final String SOUND = "sound_enabled";
    public static final String VIBRATION = "vibration_enabled";

    /** Stores the defaults (sound and vibration on) the first time a quiz opens. */
    public static void loadSettings(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
        // If either key is missing, both current values are written, so a stored one keeps its
        // value and the missing one gets true; e.g. sound stored as false with no vibration key
        // writes false and true.
        if (!prefs.contains(SOUND) || !prefs.contains(VIBRATION)) {
            prefs.edit().putBoolean(SOUND, isSoundEnabled(context)).putBoolean(VIBRATION, isVibrationEnabled(context)).apply();
        }
    }

    public static boolean isSoundEnabled(Context context) {
        return context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE).getBoolean(SOUND, true);
    }

    public static boolean isVibrationEnabled(Context context) {
        return context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE).getBoolean(VIBRATION, true);
    }

    public static void setSoundEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE).edit().putBoolean(SOUND, enabled).apply();
    }

    public static void setVibrationEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE).edit().putBoolean(VIBRATION, enabled).apply();
    }

    /**
     * Each counter setter overwrites the stored number; nothing here adds to it.
     */
    public static void setTotalScore(Context context, int score) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("total_score", score).apply();
    }

    public static void setCountQuestionCompleted(Context context, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("count_question_completed", count).apply();
    }

    public static void setCountRightAnswerQuestions(Context context, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("count_right_answare_questions", count).apply();
    }
}
