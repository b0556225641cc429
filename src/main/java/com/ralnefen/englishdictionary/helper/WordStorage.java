/*
 * Stores the whole list as one JSON string, read and written with Gson. refreshWordsIfNeeded is
 * the entry point: it makes today's word, then reports the list on the main thread through
 * WordOfDayGenerator's handler.
 */
package com.ralnefen.englishdictionary.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnefen.englishdictionary.models.WordEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The words of the day produced so far, newest first (WordOfDay reverses them), kept as JSON in
 * the "word_storage" preferences.
 */
public final class WordStorage {
    private static final String PREFS = "word_storage";
    private static final String KEY_WORDS = "words";

    public interface RepositoryCallback2 {
        void onWordsFetched(List<WordEntry> words);

        void onError(Exception e);
    }

    public static List<WordEntry> loadWords(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_WORDS, null);
        // With nothing saved yet, an empty mutable list comes back, so the generator can insert at
        // its head.
        if (json == null) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds WordEntry
        // objects, not maps, inside an ArrayList.
        return new Gson().fromJson(json, new TypeToken<ArrayList<WordEntry>>() {
        }.getType());
    }

    public static void saveWords(Context context, List<WordEntry> words) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        // commit writes synchronously on the caller's thread, which in refreshWordsIfNeeded is the
        // background thread.
        editor.putString(KEY_WORDS, new Gson().toJson(words)).commit();
    }

    /** The newest word, or null before the first one is made. */
    public static WordEntry getLatestWord(Context context) {
        // Decodes the whole list just to read one entry.
        List<WordEntry> words = loadWords(context);
        return words.isEmpty() ? null : words.get(0);
    }

    /**
     * Makes today's word if it is missing, then hands the list to the callback on the main
     * thread. Runs on the caller's thread (a background one: it reads the dictionary database).
     */
    public static void refreshWordsIfNeeded(Context context, RepositoryCallback2 callback) {
        try {
            WordOfDayGenerator.generate(context);
            List<WordEntry> words = loadWords(context);
            WordOfDayGenerator.handler.post(() -> callback.onWordsFetched(words));
        } catch (Exception e) {
            WordOfDayGenerator.handler.post(() -> callback.onError(e));
        }
    }
}
