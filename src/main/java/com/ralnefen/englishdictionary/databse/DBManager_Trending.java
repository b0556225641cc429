/*
 * Keeps a singleton around the "latestwords_db" database, which holds a latest-words table and a
 * quote history table, and answers whether a word is already in that history. The first call to
 * getInstance builds the nested helper and opens db, so the instance it returns is ready to query.
 * close() is static and closes the shared helper for every user of the singleton. Within this file
 * the name DatabaseHelper means the nested class, not the top-level class of the same name in this
 * package.
 */
package com.ralnefen.englishdictionary.databse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.app.AppCompatActivity;

public class DBManager_Trending {
    public static DBManager_Trending instance;
    public static DatabaseHelper helper;
    public SQLiteDatabase db;

    public static void close() {
        helper.close();
    }

    public static DBManager_Trending getInstance(AppCompatActivity context) {
        if (instance == null) {
            instance = new DBManager_Trending();
            helper = new DatabaseHelper(context, "latestwords_db", null, 1);
            // Opening here means every caller of getInstance shares the same already-open db.
            instance.open();
        }
        return instance;
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {

        @Override
        public final void onCreate(SQLiteDatabase db) {
            // Both statements use "if not exists", so running them again leaves existing tables
            // and rows untouched.
            db.execSQL(CREATE_LATEST_WORDS_TABLE);
            db.execSQL(CREATE_ALL_QUOTES);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // An upgrade only reruns the create statements, so tables that already exist keep
            // their old columns and data.
            onCreate(db);
        }
        public DatabaseHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }
    }
    public final static String Table_History_Quote_translation = "tbl_qouthistory";
    public final static String CREATE_ALL_QUOTES = "create table if not exists "+Table_History_Quote_translation+
            "(id integer primary key autoincrement, word TEXT not null  );";

    public static final String Table_Latest = "tbl_latestwrods";
    private static final String CREATE_LATEST_WORDS_TABLE = "create table if not exists " + Table_Latest+
            "(id integer primary key autoincrement, word TEXT not null ,def TEXT not null ,example TEXT not null ,pro TEXT not null );";
    public final void open() throws SQLException {
        db = helper.getWritableDatabase();
    }


    @SuppressLint("Range")
    public final boolean isInHistory(String query) {
        // Checks whether the word is already stored in the history table (case-insensitive)
        Cursor cursor = db.query(Table_History_Quote_translation, new String[]{"word"}, null, null, null, null, null);
        // An empty table skips the loop and falls through to false.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String value = cursor.getString(cursor.getColumnIndex("word"));
                if (value.equalsIgnoreCase(query)) {
                    return true;
                }
            }while (cursor.moveToNext());
        }
        cursor.close();
        return false;
    }

}
