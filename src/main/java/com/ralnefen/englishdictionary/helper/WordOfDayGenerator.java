/*
 * generate adds at most one word per calendar day to the head of WordStorage's list. It is
 * synchronized, so two callers on the same day cannot both add one. The word comes from keys, the
 * first one after the previous word's _idref. Its definition and synonyms come from the
 * description row with that id. handler is how WordStorage posts results to the main thread.
 */
package com.ralnefen.englishdictionary.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.models.WordEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes the word of the day: once per calendar day, the dictionary word that follows the previous
 * day's word (by keys._idref, starting again after the last), with its first sense and, as its
 * alternative spelling, another key word of the same _idref ("" where it has none).
 */
public final class WordOfDayGenerator {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized void generate(Context context) {
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        List<WordEntry> words = WordStorage.loadWords(context);
        WordEntry latest = words.isEmpty() ? null : words.get(0);
        // Dates are compared as dd-MM-yyyy strings, so if a word was already made today the call
        // ends here.
        if (latest != null && today.equals(latest.getDate())) {
            return;
        }
        // Before the first word exists, the search starts above _idref 0.
        String previousId = latest == null ? "0" : latest.getId();

        DBManager.getInstance(context);
        SQLiteDatabase db = DBManager.dbHelper.getReadableDatabase();
        // E.g. after _idref 41 this picks the smallest _idref above 41, so other keys rows sharing
        // 41 are never picked.
        Cursor key = db.rawQuery("SELECT _idref, word FROM keys WHERE _idref > ? ORDER BY _idref LIMIT 1", new String[]{previousId});
        if (!key.moveToFirst()) {
            key.close();
            // Past the last _idref the search wraps to the first; if the keys table is empty, the
            // list is left unchanged.
            key = db.rawQuery("SELECT _idref, word FROM keys ORDER BY _idref LIMIT 1", null);
            if (!key.moveToFirst()) {
                key.close();
                return;
            }
        }
        String id = key.getString(0);
        String word = key.getString(1);
        key.close();

        String def = "";
        String synonym = "";
        Cursor sense = db.rawQuery("SELECT definition, synonyms FROM description WHERE _id = ? LIMIT 1", new String[]{id});
        if (sense.moveToFirst()) {
            def = sense.getString(0);
            // Newline-separated synonyms become comma-separated: "big\nlarge" gives "big,large".
            synonym = sense.getString(1).replace("\n", ",");
        }
        sense.close();

        WordEntry entry = new WordEntry(today, word, synonym, def, id);
        Cursor alt = db.rawQuery("SELECT word FROM keys WHERE _idref = ? AND word <> ? LIMIT 1", new String[]{id, word});
        entry.altSpl = alt.moveToFirst() ? alt.getString(0) : "";
        alt.close();
        // Inserting at index 0 keeps the list newest first, as getLatestWord and the date check
        // above expect.
        words.add(0, entry);
        WordStorage.saveWords(context, words);
    }
}
