/*
 * Lazily creates one shared instance and, only on that first call, the static helper for
 * "commonword.db". Later calls return the same instance and ignore the context they pass.
 */
package com.ralnefen.englishdictionary.databse;

import android.database.sqlite.SQLiteDatabase;

import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout;

public class DBManager_CommonWord {
    public static DBManager_CommonWord instance;
    public static DBHelper_Commonwords helper;
    public SQLiteDatabase db;

    public static  DBManager_CommonWord getInstance(BaseActivitywihtou_layout context) {
        if (instance == null) {
                instance = new DBManager_CommonWord();
                helper = new DBHelper_Commonwords(context, "commonword.db", 1);
        }
        return instance;
    }
}
