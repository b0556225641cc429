/*
 * Reads every proverb and its meaning from the "Proverbs" table of the database reached through
 * the helper, which is built for "db_prahse.db" at version 3. Callers get the singleton from
 * getInstance, call open() to set db, and then call getProverbs. close() closes that same handle.
 */
package com.ralnefen.englishdictionary.databse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnefen.englishdictionary.models.ProverbsModel;

import java.util.ArrayList;

public class DBManager_Phrase {
    public static DBManager_Phrase instance;
    public static DBHelper_Phrase helper;
    public SQLiteDatabase db;

    /**
     * The helper is built only together with the first instance, so the context given on later
     * calls is never used.
     */
    public static  DBManager_Phrase getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager_Phrase();
            helper = new DBHelper_Phrase(context, "db_prahse.db", 3);
        }
        return instance;
    }

    public final void open() {
        db = helper.getWritableDatabase();
    }

    public final void close() {
        if (db != null) db.close();
    }


    @SuppressLint("Range")
    public final ArrayList<ProverbsModel> getProverbs(){
        ArrayList<ProverbsModel> proverbslist= new ArrayList<>();
        // There is no ORDER BY, so the list comes back in whatever order SQLite returns. "title"
        // fills proverb and "desc" fills meaning, and an empty table gives an empty list.
        Cursor cursor = db.rawQuery("select  * from Proverbs",null);
        if(cursor != null){
            if(cursor.moveToFirst()){
                do{
                    ProverbsModel proverbsModel = new ProverbsModel();
                    cursor.getInt(cursor.getColumnIndex("id"));
                    proverbsModel.proverb = cursor.getString(cursor.getColumnIndex("title"));
                    proverbsModel.meaning = cursor.getString(cursor.getColumnIndex("desc"));
                    proverbslist.add(proverbsModel);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }
        return proverbslist;
    }

}
