/*
 * Opens an SQLite database through SQLiteOpenHelper, passing every constructor argument straight
 * on. It creates the game_round table from the DbContract names the first time the database file
 * is created.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DbHelper(
    context: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {
    /**
     * AUTOINCREMENT keeps _id values from being reused after deletes, and score starts at 0 when
     * an insert omits it.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE " + DbContract.GameRound.TABLE_NAME + " (" +
                    DbContract.GameRound.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    DbContract.GameRound.COLUMN_NAME_NAME + " TEXT," +
                    DbContract.GameRound.COLUMN_NAME_DURATION + " INTEGER," +
                    DbContract.GameRound.COLUMN_NAME_GRID_ROW_COUNT + " INTEGER," +
                    DbContract.GameRound.COLUMN_NAME_GRID_COL_COUNT + " INTEGER," +
                    DbContract.GameRound.COLUMN_NAME_GRID_DATA + " TEXT," +
                    DbContract.GameRound.COLUMN_NAME_GAME_MODE + " INTEGER," +
                    DbContract.GameRound.COLUMN_NAME_MAX_DURATION + " INTEGER," +
                    DbContract.GameRound.COLUMN_NAME_SCORE + " INTEGER DEFAULT 0" +
                    ")"
        )
    }

    /**
     * With an empty body, a higher version only records the new number, and the existing table
     * keeps its columns.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object
}
