/*
 * Holds a shared instance field, a static helper and a database handle, with no behaviour of its
 * own.
 */
package com.ralnefen.englishdictionary.databse;

import android.database.sqlite.SQLiteDatabase;

public class DBManager_NewWords {
    public static DBManager_NewWords instance;
    public static DBHelper_Newwords helper;
    public SQLiteDatabase db;

}
