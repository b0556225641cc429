package com.ralnefen.englishdictionary.databse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralnefen.englishdictionary.activities.BaseActivity;

public class DBManagerAr {
    public static DBManagerAr instance = null;


    public static DBHelperAr dbHelper = null;
    public SQLiteDatabase database;

    /**
     * This overwrites the static helper that all instances share. The database field is not set
     * here and must be assigned before translate is called.
     */
    public DBManagerAr(BaseActivity baseActivity) {
        dbHelper = new DBHelperAr(baseActivity, "LearnArabic", 1);
    }

    public final String translate(String word) {
        String translatedWord = ""; // Default to empty string

        // Query the database for an exact match in the 'eng' column
        String[] columns = new String[]{"eng", "arabic"}; // Columns to query
        // NOCASE folds ASCII letters only, so "Apple" matches "apple". Trimming lets " apple "
        // match as well.
        String selection = "eng = ? COLLATE NOCASE";  // Query for English word
        String[] selectionArgs = new String[]{word.trim()}; // Prepare word for query

        Cursor cursor = database.query("Arabic_Dictionary", columns, selection, selectionArgs, null, null, null);

        if (cursor != null) {
            // If several rows match, only the first is used.
            if (cursor.moveToFirst()) {
                // If a match is found, get the translated word from the 'arabic' column
                int columnIndex = cursor.getColumnIndex("arabic");
                // If the column is missing, the method returns "".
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
