/*
 * Looks up an English word in the "Dictionary" table of the database that the helper builds from
 * "engtoitalian.db", and returns the text of its "Hindi" column. The constructor only creates the
 * shared static helper, so db must already hold an open database before lookupHindi runs.
 */
package com.ralnefen.englishdictionary.databse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnefen.englishdictionary.activities.BaseActivity;

public class DBManagerIt {
    public static DBManagerIt instance;
    public static DBHelperIt helper;
    public SQLiteDatabase db;
    public DBManagerIt(BaseActivity context) {
        helper = new DBHelperIt(context, "engtoitalian.db", 1);

    }

    public final String lookupHindi(String english) {
        String hindi = "";
        String[] columns = {"English", "Hindi"};
        String selection = "English = ?";
        String[] selectionArgs = {english};
        // The match is exact and case-sensitive, and the input is not trimmed; when no row
        // matches, the empty string set above is returned.
        Cursor cursor = db.query("Dictionary", columns, selection, selectionArgs, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int hindiIndex = cursor.getColumnIndex("Hindi");
                if (hindiIndex != -1) {
                    hindi = cursor.getString(hindiIndex);
                }
            }
            cursor.close();
        }
        return hindi;
    }

}
