/*
 * Wraps the "translatordb.sqlite" database, which stores translation history, favourite
 * translations and recently used languages. The constructor builds the inner DBManager, the
 * SQLiteOpenHelper that creates all three tables the first time the file is created. open() must
 * be called to set db before any query, insert or delete, and close() closes through the helper.
 * Read methods turn cursor rows into HistoryModel and LanguagesModel lists. Write methods report
 * some outcomes to the user through Toast messages shown on the stored context.
 */
package com.ralnefen.englishdictionary.databse;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.ralnefen.englishdictionary.models.HistoryModel;
import com.ralnefen.englishdictionary.models.LanguagesModel;

import java.util.ArrayList;

public class DatabaseHelper {
    public static final String table_Translater = "tbl_translation";
    public static final String table_favorites = "tbl_fav";
    public static final String Table_Recent_lang = "tbl_recent_lang_search";
    public SQLiteDatabase db;
    /**
     * Used to show Toast messages from the delete and insert paths.
     */
    public final Context context;

    /**
     * This is the SQLiteOpenHelper for this class. As a non-static inner class, it is bound to
     * this DatabaseHelper instance.
     */
    public final DBManager helper;

    public DatabaseHelper(Context con) {
        context=con;
        helper = new DBManager(context,"translatordb.sqlite",null, 1);
    }

    /**
     * Unlike the other two tables, id here is a plain integer with no primary key or
     * autoincrement, so the caller provides it and the schema does not reject duplicates.
     */
    public static final String CREATE_FAV_TABLE = "create table if not exists " + table_favorites +
            "(id integer, input_sentense TEXT not null ,translation TEXT not null ,languageNameFrom TEXT not null ,languageNameTo TEXT not null ," +
            "fromLangLocale TEXT not null ,toLangLocale TEXT not null ,toFlagName TEXT not null ,fromFlagName TEXT not null ,fromLangCode TEXT not null ," +
            "toLangCode TEXT not null );";

    public static final String CREATE_TRANSLATION_TABLE = "create table if not exists " + table_Translater +
            "(id integer primary key autoincrement, input_sentense TEXT not null ,translation TEXT not null ,languageNameFrom TEXT not null ," +
            "languageNameTo TEXT not null ,fromLangLocale TEXT not null ,toLangLocale TEXT not null ,toFlagName TEXT not null ,fromFlagName TEXT not null ," +
            "fromLangCode TEXT not null ,toLangCode TEXT not null );";

    public static final String CREATE_RECENT_LANG_TABLE = "create table if not exists " + Table_Recent_lang +
            "(id integer primary key autoincrement, lang_name TEXT not null ,lang_code TEXT not null ,country_code TEXT not null ,lang_flag TEXT not null );";

    public class DBManager extends SQLiteOpenHelper {

        public DBManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * Runs only when the database file is first created. Each statement uses "if not exists",
         * so a table that is already present is left as it is.
         */
        @Override
        public final void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TRANSLATION_TABLE);
            db.execSQL(CREATE_FAV_TABLE);
            db.execSQL(CREATE_RECENT_LANG_TABLE);
        }

        /**
         * Empty, so raising the version passed in the constructor changes no table.
         */
        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }

    public final void open() throws SQLException {
        db = helper.getWritableDatabase();
    }

    public final void close() {
        helper.close();
    }

    /**
     * Although the parameter is named inputSentence, its value is matched against the id column:
     * passing "12" removes favourites whose id is 12. The toast appears only when at least one row
     * was deleted, so an unknown id produces no message.
     */
    public final void removeFavorite(String inputSentence){
        if (db.delete(table_favorites, "id=?", new String[]{inputSentence})>0)
        {
            Toast.makeText(context,"Deleted from Favorites",Toast.LENGTH_SHORT).show();
        }
    }

    public final boolean isFavorite(int id){
        // A distinct query on id, with the where clause built from the int, so any row with that
        // id makes the result true. Errors while reading the count are swallowed and leave false.
        Cursor c = db.query(true, table_favorites, new String[]{"id"},"id= " + id , null, null, null, null, null);
        boolean isFavorite = false;
        try {
            if (c.getCount()> 0){
                isFavorite = true;
                c.close();
            }
            c.close();
        } catch (Exception ignored) {

        }
        return isFavorite;
    }

    @SuppressLint("Range")
    public final ArrayList<HistoryModel> getHistory() {
        ArrayList<HistoryModel> data = new ArrayList<>();

        // Sorting by id descending lists the newest translation first, because ids grow with
        // autoincrement.
        String orderBy =  "id" + " DESC";
        String[] columns = new String[]
                {"input_sentense","translation","languageNameFrom","languageNameTo","fromLangLocale","toLangLocale","toLangCode",
                        "fromLangCode","id","fromFlagName","toFlagName"};

        Cursor c =  db.query(table_Translater,columns, null,null , null, null, orderBy);
        if (c != null) {
            if (c.moveToFirst()){
                do {
                    @SuppressLint("Range") String inputSentense = c.getString(c.getColumnIndex("input_sentense"));
                    @SuppressLint("Range") String outputSentense = c.getString(c.getColumnIndex("translation"));
                    @SuppressLint("Range") String languageNameFrom = c.getString(c.getColumnIndex("languageNameFrom"));
                    @SuppressLint("Range") String languageNameTo = c.getString(c.getColumnIndex("languageNameTo"));
                    @SuppressLint("Range") String fromLangLocale = c.getString(c.getColumnIndex("fromLangLocale"));
                    @SuppressLint("Range") String toLangLocale = c.getString(c.getColumnIndex("toLangLocale"));
                    @SuppressLint("Range") String fromLangCode = c.getString(c.getColumnIndex("fromLangCode"));
                    @SuppressLint("Range") String toLangCode = c.getString(c.getColumnIndex("toLangCode"));
                    @SuppressLint("Range") String fromFlagName = c.getString(c.getColumnIndex("fromFlagName"));
                    @SuppressLint("Range") String toFlagName = c.getString(c.getColumnIndex("toFlagName"));
                    @SuppressLint("Range") int id = c.getInt(c.getColumnIndex("id"));

                    HistoryModel m = new HistoryModel(inputSentense, outputSentense, languageNameFrom,
                            languageNameTo, fromLangLocale, toLangLocale, fromLangCode, toLangCode, fromFlagName, toFlagName);
                    data.add(m);
                    // Setting id after the add still reaches the listed entry, because the list
                    // holds this same object.
                    m.id = id;
                } while (c.moveToNext());
            }
            c.close();
        }
        return data;
    }



    @SuppressLint("Range")
    public final ArrayList<LanguagesModel> getRecentLanguages() {
        ArrayList<LanguagesModel> datalist= new ArrayList<>();
        String []columnName = new String[]{"lang_name","country_code","lang_code", "lang_flag","id"};
        // No ordering is given, so rows come back in whatever order SQLite returns. Each row
        // becomes a type-0 LanguagesModel carrying its database id, and an empty table gives an
        // empty list.
        Cursor cursor = db.query(Table_Recent_lang,columnName,null,null,null,null,null);

        if(cursor != null){
            if (cursor.moveToFirst()){
                do{
                    String name = cursor.getString(cursor.getColumnIndex("lang_name"));
                    String langCode = cursor.getString(cursor.getColumnIndex("lang_code"));
                    String countryCode = cursor.getString(cursor.getColumnIndex("country_code"));
                    String langFlag = cursor.getString(cursor.getColumnIndex("lang_flag"));
                    int id = cursor.getInt(cursor.getColumnIndex("id"));

                    LanguagesModel model = new LanguagesModel(0);
                    model.type = 0;
                    model.id = id;
                    model.languageCode = langCode;
                    model.countryCode = countryCode;
                    model.flagName = langFlag;
                    model.languageName = name;
                    datalist.add(model);
                }while(cursor.moveToNext());
            }
            cursor.close();
        }
        return datalist;
    }

    public final void insertRecentLang(String name, String flag, String countryCode, String langCode) {
        ContentValues values = new ContentValues();
        values.put("lang_name", name);
        values.put("lang_flag", flag);
        values.put("country_code", countryCode);
        values.put("lang_code", langCode);
        try{
            // An exception thrown here is shown as a toast with its text instead of reaching the
            // caller.
            db.insert(Table_Recent_lang, null, values);

        }catch (Exception e){
            String exception = e.toString();
            Toast.makeText(context, exception, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes only the row the unordered query returns first, not the whole table. Each call
     * deletes at most one row, and an empty table leaves nothing to delete.
     */
    public final void deleteRecentLang() {
        Cursor cursor = db.query(Table_Recent_lang,null,null,
                null, null,null,null);
        if (cursor.moveToFirst()) {
            @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndex("id"));
            db.delete(Table_Recent_lang,"id=?", new String[]{id});
        }
    }
}
