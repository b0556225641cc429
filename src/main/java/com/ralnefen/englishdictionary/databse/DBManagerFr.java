package com.ralnefen.englishdictionary.databse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralnefen.englishdictionary.activities.BaseActivity;

public class DBManagerFr {
    public static DBManagerFr instance = null;


    public static DBHelperFr dbHelper = null;
    public SQLiteDatabase database;

    /**
     * This overwrites the static helper that all instances share. The database field must be
     * assigned before translate is called.
     */
    public DBManagerFr(BaseActivity baseActivity) {
        dbHelper = new DBHelperFr(baseActivity, "French.db", 1);
    }

    public final String translate(String word) {
        String translatedWord = ""; // Default to empty string

        String[] columns = new String[]{"English", "Hindi"}; // Columns to query
        // NOCASE folds ASCII letters only, so "Apple" matches "apple". Surrounding spaces are
        // trimmed before the lookup.
        String selection = "English = ? COLLATE NOCASE";  // Query for English word
        String[] selectionArgs = new String[]{word.trim()}; // Prepare word for query

        Cursor cursor = database.query("Dictionary", columns, selection, selectionArgs, null, null, null);

        if (cursor != null) {
            // Only the first matching row is read. An unknown word returns "".
            if (cursor.moveToFirst()) {
                // If a match is found, get the translated word from the 'Hindi' column
                int columnIndex = cursor.getColumnIndex("Hindi");
                // A missing column leaves the result as "".
                if (columnIndex != -1) {
                    translatedWord = cursor.getString(columnIndex);
                    Log.d("DB_RESULT", "Found Hindi for " + word + ": " + translatedWord);
                }
            } else {
                // No match found for the English word
                Log.d("DB_RESULT", "No result for word: " + word);
            }
            cursor.close(); // Always close the cursor
        }

        return translatedWord; // Return the translated word or an empty string
    }

}
