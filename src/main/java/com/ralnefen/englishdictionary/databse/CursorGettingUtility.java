/*
 * Runs prefix searches on the dictionary's keys table through the database helper that DBManager
 * holds, and returns at most 100 (_idref, word) pairs for each query.
 */
package com.ralnefen.englishdictionary.databse;

import android.content.Context;
import android.database.Cursor;
import android.util.Pair;

import java.util.ArrayList;

/**
 * Prefix search over dictionary.db's keys table, through DBManager's helper.
 */
public class CursorGettingUtility {
    public static CursorGettingUtility instance = null;

    /**
     * Created once and never reset; DBManager.getInstance(context) runs before the first instance
     * exists.
     */
    public static CursorGettingUtility getInstance(Context context) {
        if (instance == null) {
            DBManager.getInstance(context);
            instance = new CursorGettingUtility();
        }
        return instance;
    }

    /**
     * (_idref as text, word) of the words that start with the query.
     */
    public final ArrayList<Pair<String, String>> getAllNamesMatchingQuery(String query) {
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        Cursor cursor = DBManager.dbHelper.getReadableDatabase().rawQuery(
                "SELECT _idref, word FROM keys WHERE word LIKE ? LIMIT 100", new String[]{query.replace("'", "") + "%"});
        while (cursor.moveToNext()) {
            list.add(new Pair<>(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }
}
