/*
 * Looks up an English word in the "Dictionary" table of the database the helper builds from
 * "spanish.db", and returns the "Spanish" column. The constructor only sets the static helper, so
 * db must be opened and assigned elsewhere before lookupSpanish runs.
 */
package com.ralnefen.englishdictionary.databse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnefen.englishdictionary.activities.BaseActivity;

public class DBManagerSa {
    public static DBManagerSa instance;
    public static DBHelperSp helper;
    public SQLiteDatabase db;
    public DBManagerSa(BaseActivity context) {
        helper = new DBHelperSp(context, "spanish.db", 1);

    }

    public final String lookupSpanish(String english) {
        String spanish = "";
        String[] columns = {"English", "Spanish"};
        String selection = "English = ?";
        String[] selectionArgs = {english};
        // The comparison is exact and case-sensitive with no trimming, so "Dog " or "dog" will not
        // find "Dog"; a miss returns "".
        Cursor cursor = db.query("Dictionary", columns, selection, selectionArgs, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int spanishIndex = cursor.getColumnIndex("Spanish");
                if (spanishIndex != -1) {
                    spanish = cursor.getString(spanishIndex);
                }
            }
            cursor.close();
        }
        return spanish;
    }

}
