/*
 * Finds the Persian translation of an English word in the "Dictionary" table of the database built
 * on "EngtoPersian.db", and logs every hit and miss. The constructor only replaces the shared
 * static helper. db must hold an open database before lookupPersian runs, because the query goes
 * through it directly.
 */
package com.ralnefen.englishdictionary.databse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralnefen.englishdictionary.activities.BaseActivity;

public class DBManagerPr {
    public static DBManagerPr instance;
    public static DBHelperPr helper;
    public SQLiteDatabase db;
    public DBManagerPr(BaseActivity context) {
        helper = new DBHelperPr(context, "EngtoPersian.db", 1);
    }

    public final String lookupPersian(String englishWord) {
        String persian = "";
        // Surrounding spaces are dropped, so " book " and "Book" both match a stored "book" under
        // the NOCASE comparison below.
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
                    persian = cursor.getString(hindiIndex);
                    Log.d("DB_RESULT", "Found Hindi for " + englishWord + ": " + persian);
                }
            } else {
                // With no matching row, nothing but this log entry happens, and the method returns
                // the empty string.
                Log.d("DB_RESULT", "No result for word: " + englishWord);
            }
            cursor.close();
        }

        return persian;
    }

}
