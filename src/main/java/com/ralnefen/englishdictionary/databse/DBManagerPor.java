/*
 * Finds the Portuguese translation of an English word in the "Dictionary" table of the database
 * built on "EngPortuguese.db", and logs every hit and miss. The constructor only replaces the
 * shared static helper. db must be assigned an open database before lookupPortuguese is called,
 * because the query runs straight through it.
 */
package com.ralnefen.englishdictionary.databse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralnefen.englishdictionary.activities.BaseActivity;

public class DBManagerPor {
    public static DBManagerPor instance;
    public static DBHelperPor helper;
    public SQLiteDatabase db;
    public DBManagerPor(BaseActivity context) {
        helper = new DBHelperPor(context, "EngPortuguese.db", 1);
    }

    public final String lookupPortuguese(String englishWord) {
        String portuguese = "";
        // Trimming lets " house " match a stored "house", and COLLATE NOCASE below lets "House"
        // match it as well.
        String trimmedWord = englishWord.trim();

        // The translation is stored in the "Hindi" column
        String[] columns = {"English", "Hindi"};
        String selection = "English = ? COLLATE NOCASE";

        // Use the trimmed word
        String[] selectionArgs = {trimmedWord};

        Cursor cursor = db.query(
                "Dictionary",
                columns,
                selection,
                selectionArgs,
                null,
                null,
                null
        );

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Retrieve Hindi column
                int hindiIndex = cursor.getColumnIndex("Hindi");
                if (hindiIndex != -1) {
                    portuguese = cursor.getString(hindiIndex);
                    // The log line shows the word as the caller passed it, before trimming.
                    Log.d("DB_RESULT", "Found Hindi for " + englishWord + ": " + portuguese);
                }
            } else {
                // On a miss, only this log line is written, and the caller gets the empty string.
                Log.d("DB_RESULT", "No result for word: " + englishWord);
            }
            cursor.close();
        }

        return portuguese;
    }

}
