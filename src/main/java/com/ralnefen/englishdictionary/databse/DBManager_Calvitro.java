/*
 * Pulls random question and answer rows from a table whose name the caller supplies, and maps the
 * "question" and "ans" columns into CalviTroModel objects. dbHelper is a static field with no
 * setter here, so it must be assigned before open(). open() must then run before either query
 * method. ORDER BY RANDOM() shuffles the rows, and LIMIT keeps one row for the single-question
 * query or three for the list query.
 */
package com.ralnefen.englishdictionary.databse;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnefen.englishdictionary.models.CalviTroModel;

import java.util.ArrayList;

public class DBManager_Calvitro {
    public static DBManager_Calvitro instance;
    public static DBHelper_CalviTro dbHelper;
    public SQLiteDatabase db;

    public final void open() {
        db = dbHelper.getWritableDatabase();
    }

    public final void close() {
        if (db != null) db.close();
    }

    @SuppressLint("Range")
    public final CalviTroModel getRandomQuestion(String table) {
        // Stays null when the table has no rows, so callers must handle a null result.
        CalviTroModel calviTroModel = null;
        String query = "select * " + " FROM  " +table + " order by RANDOM() LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Because of LIMIT 1 the loop body runs at most once, and the last model built is
                // the one returned.
                do {
                    calviTroModel = new CalviTroModel();
                    cursor.getInt(cursor.getColumnIndex("id"));
                    calviTroModel.question = cursor.getString(cursor.getColumnIndex("question"));
                    calviTroModel.answer = cursor.getString(cursor.getColumnIndex("ans"));

                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return calviTroModel;

    }
    @SuppressLint("Range")
    public final ArrayList<CalviTroModel> getRandomQuestions(String table) {
        ArrayList<CalviTroModel> dataList = new ArrayList<>();
        // A table with fewer than three rows yields a shorter list, and an empty table yields an
        // empty list. No row appears twice, because each row occurs once in the shuffled result.
        String query = "select * " + " FROM  " +table + " order by RANDOM() LIMIT 3";
        Cursor cursor = db.rawQuery(query, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    CalviTroModel calviTroModel = new CalviTroModel();
                    cursor.getInt(cursor.getColumnIndex("id"));
                    calviTroModel.question = cursor.getString(cursor.getColumnIndex("question"));
                    calviTroModel.answer = cursor.getString(cursor.getColumnIndex("ans"));
                    dataList.add(calviTroModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return dataList;

    }

}
