/*
 * Stores translation history, favorites and recently chosen languages in one SQLite file, with one
 * table for each. Callers construct the helper, call open() to get the writable handle that every
 * query method uses, and call closeDatabase() when done; any query before open() meets a null
 * database field. Rows come back as lists of HistoryModel or LanguagesModel, built by looking up
 * each column by name. Most write methods report success or a caught exception with a Toast, so
 * the Context passed in must be able to show one.
 */
package com.ralnefen.englishdictionary;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.ralnefen.englishdictionary.models.HistoryModel;

import java.util.ArrayList;

public class DatabaseHelper {
    /**
     * Despite its name, this is the translation history table, which getRecentSearches and
     * removeRecentSearch use; the recent-language table is recentLangTableName.
     */
    public static String recentLangTable = "tbl_translation";
    public static String favTable = "tbl_fav";
    public static String recentLangTableName = "tbl_recent_lang_search";
    /**
     * History rows get an autoincrement id, so newer rows have larger ids and the "id DESC" order
     * in getRecentSearches lists the newest first.
     */
    private static final String translationTableSql = "create table if not exists " + recentLangTable + "(id integer primary key autoincrement, input_sentense TEXT not null ,translation TEXT not null ,languageNameFrom TEXT not null ,languageNameTo TEXT not null ,fromLangLocale TEXT not null ,toLangLocale TEXT not null ,toFlagName TEXT not null ,fromFlagName TEXT not null ,fromLangCode TEXT not null ,toLangCode TEXT not null );";
    /**
     * The favorites id is a plain integer with no key or uniqueness, so it holds whatever id
     * addFavorite is given; two rows may share an id, and removeFavorite then deletes both.
     */
    private static final String favTableSql = "create table if not exists " + favTable + "(id integer, input_sentense TEXT not null ,translation TEXT not null ,languageNameFrom TEXT not null ,languageNameTo TEXT not null ,fromLangLocale TEXT not null ,toLangLocale TEXT not null ,toFlagName TEXT not null ,fromFlagName TEXT not null ,fromLangCode TEXT not null ,toLangCode TEXT not null );";
    private static final String recentLangTableSql = "create table if not exists " + recentLangTableName + "(id integer primary key autoincrement, lang_name TEXT not null ,lang_code TEXT not null ,country_code TEXT not null ,lang_flag TEXT not null );";
    /**
     * File name handed to DBManager; the schema is opened at version 1.
     */
    public String dbName = "translatordb.sqlite";
    final Context context;
    DBManager dbManager;
    /**
     * Null until open() assigns the writable database.
     */
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        this.context = context;
        dbManager = new DBManager(context);
    }

    public void closeDatabase() {
        dbManager.close();
    }

    /**
     * Row count of the recent-language table via DatabaseUtils.queryNumEntries, which runs a COUNT
     * query.
     */
    public long getRecentLangCount() {
        return DatabaseUtils.queryNumEntries(database, recentLangTableName);
    }

    /**
     * A null where clause deletes every row; delete returns the number removed, so the Toast shows
     * only when the table had rows.
     */
    public void clearFavorites() {
        Boolean isDeleted = database.delete(favTable, null, null) > 0;
        if (isDeleted) {
            Toast.makeText(context, "Deleted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The query has no ORDER BY, so the row deleted is whichever one SQLite returns first; on an
     * empty table moveToFirst is false and nothing is deleted.
     */
    public void removeLastRecentLang() {
        Cursor cursor = database.query(recentLangTableName, null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndex("id"));
            database.delete(recentLangTableName, "id=?", new String[]{id});
        }
    }

    /**
     * The id is bound as a selection argument; every favorite row with that id is removed.
     */
    public void removeFavorite(String id) {
        Boolean isDeleted = database.delete(favTable, "id=?", new String[]{id}) > 0;
        if (isDeleted) {
            Toast.makeText(context, "Favorite Deleted", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The argument is matched against the translation column, not id, so every history row whose
     * translation equals it is removed.
     */
    public void removeRecentSearch(String id) {
        Boolean isDeleted = database.delete(recentLangTable, "translation=?", new String[]{id}) > 0;
        if (isDeleted) {
            Toast.makeText(context, "Recent Deleted", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads all favorites ordered by their stored id, highest first, as HistoryModel objects; an
     * empty table gives an empty list.
     */
    public ArrayList<HistoryModel> getFavorites() {
        ArrayList<HistoryModel> arrayList = new ArrayList<>();
        String[] strArr = {"input_sentense", "translation", "languageNameFrom", "languageNameTo", "fromLangLocale", "toLangLocale", "toLangCode", "fromLangCode", "id", "fromFlagName", "toFlagName"};
        // Columns are fetched by name with getColumnIndex, so the order in strArr does not need to
        // match the constructor.
        Cursor query = this.database.query(favTable, strArr, null, null, null, null, "id DESC");
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    @SuppressLint("Range") String string = query.getString(query.getColumnIndex("input_sentense"));
                    @SuppressLint("Range") String string2 = query.getString(query.getColumnIndex("translation"));
                    @SuppressLint("Range") String string3 = query.getString(query.getColumnIndex("languageNameFrom"));
                    @SuppressLint("Range") String string4 = query.getString(query.getColumnIndex("languageNameTo"));
                    @SuppressLint("Range") String string5 = query.getString(query.getColumnIndex("fromLangLocale"));
                    @SuppressLint("Range") String string6 = query.getString(query.getColumnIndex("toLangLocale"));
                    @SuppressLint("Range") String string7 = query.getString(query.getColumnIndex("fromLangCode"));
                    @SuppressLint("Range") String string8 = query.getString(query.getColumnIndex("toLangCode"));
                    @SuppressLint("Range") String string9 = query.getString(query.getColumnIndex("fromFlagName"));
                    @SuppressLint("Range") String string10 = query.getString(query.getColumnIndex("toFlagName"));
                    @SuppressLint("Range") int id = query.getInt(query.getColumnIndex("id"));
                    HistoryModel historyModel = new HistoryModel(string, string2, string3, string4, string5, string6, string7, string8, string9, string10);
                    arrayList.add(historyModel);
                    // The id is not a constructor argument, so it is set after construction;
                    // adding before setting is harmless because the list holds the same object.
                    historyModel.setId(id);
                } while (query.moveToNext());
            }
            query.close();
        }
        return arrayList;
    }

    /**
     * Same mapping as getFavorites, over the history table; autoincrement ids make this newest
     * first.
     */
    public ArrayList<HistoryModel> getRecentSearches() {
        ArrayList<HistoryModel> arrayList = new ArrayList<>();
        String[] strArr = {"input_sentense", "translation", "languageNameFrom", "languageNameTo", "fromLangLocale", "toLangLocale", "toLangCode", "fromLangCode", "id", "fromFlagName", "toFlagName"};
        Cursor query = this.database.query(recentLangTable, strArr, null, null, null, null, "id DESC");
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    @SuppressLint("Range") String string = query.getString(query.getColumnIndex("input_sentense"));
                    @SuppressLint("Range") String string2 = query.getString(query.getColumnIndex("translation"));
                    @SuppressLint("Range") String string3 = query.getString(query.getColumnIndex("languageNameFrom"));
                    @SuppressLint("Range") String string4 = query.getString(query.getColumnIndex("languageNameTo"));
                    @SuppressLint("Range") String string5 = query.getString(query.getColumnIndex("fromLangLocale"));
                    @SuppressLint("Range") String string6 = query.getString(query.getColumnIndex("toLangLocale"));
                    @SuppressLint("Range") String string7 = query.getString(query.getColumnIndex("fromLangCode"));
                    @SuppressLint("Range") String string8 = query.getString(query.getColumnIndex("toLangCode"));
                    @SuppressLint("Range") String string9 = query.getString(query.getColumnIndex("fromFlagName"));
                    @SuppressLint("Range") String string10 = query.getString(query.getColumnIndex("toFlagName"));
                    @SuppressLint("Range") int id = query.getInt(query.getColumnIndex("id"));
                    HistoryModel historyModel = new HistoryModel(string, string2, string3, string4, string5, string6, string7, string8, string9, string10);
                    arrayList.add(historyModel);
                    historyModel.setId(id);
                } while (query.moveToNext());
            }
            query.close();
        }
        return arrayList;
    }

    /**
     * Pass-through to SQLiteDatabase.insert: the second argument is its null-column hack, and the
     * result is the new row id, or -1 on failure.
     */
    public long insertRow(String recentLgTbl, String removeLastIndex, ContentValues values) {
        return database.insert(recentLgTbl, removeLastIndex, values);
    }

    /**
     * Builds one favorites row from the arguments, keeping the caller's id so isFavorite and
     * removeFavorite can later find it.
     */
    public void addFavorite(String languageNameFrom, String languageNameTo, String input_sentence, String translated_sentence, String fromLangCode, String toLangCode, String fromLangLocale, String toLangLocale, int id, String fromFlagName, String toFlagName) {
        ContentValues values = new ContentValues();
        values.put("languageNameFrom", languageNameFrom);
        values.put("languageNameTo", languageNameTo);
        values.put("input_sentense", input_sentence);
        values.put("translation", translated_sentence);
        values.put("fromLangLocale", fromLangLocale);
        values.put("toLangLocale", toLangLocale);
        values.put("toLangCode", toLangCode);
        values.put("fromLangCode", fromLangCode);
        values.put("id", Integer.valueOf(id));
        values.put("fromFlagName", fromFlagName);
        values.put("toFlagName", toFlagName);
        try {
            // SQLiteDatabase.insert returns -1 rather than throwing on a constraint failure, such
            // as a null for any NOT NULL column, so then no Toast appears; the catch handles other
            // exceptions, for example a database that was never opened.
            if (this.database.insert(favTable, null, values) > 0) {
                Toast.makeText(context, "Added to Favorite", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts one recent-language row; the returned row id is not checked, and only thrown
     * exceptions are reported.
     */
    public void addRecentLang(String langName, String languageFlag, String countryCode, String langCode) {
        ContentValues values = new ContentValues();
        values.put("lang_name", langName);
        values.put("lang_flag", languageFlag);
        values.put("country_code", countryCode);
        values.put("lang_code", langCode);
        try {
            database.insert(recentLangTableName, null, values);
        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when at least one favorites row has this id; the int is concatenated into the
     * selection, e.g. id 7 gives "id= 7".
     */
    public boolean isFavorite(int id) {
        Cursor cursor = this.database.query(true, favTable, new String[]{"id"}, "id= " + id, null, null, null, null, null);
        boolean flag = false;
        try {
            if (cursor.getCount() > 0) {
                flag = true;
                cursor.close();
            }
            cursor.close();
        } catch (Exception ignored) {
        }
        return flag;
    }

    /**
     * getWritableDatabase creates the file on first use, calling onCreate, and returns this so
     * construction and opening can be chained.
     */
    public DatabaseHelper open() {
        database = dbManager.getWritableDatabase();
        return this;
    }

    /**
     * Reads every recent-language row in storage order, since no ORDER BY is given; the
     * constructor takes id, langCode, countryCode, flag, name in that order.
     */
    public ArrayList<LanguagesModel> getRecentLanguages() {
        ArrayList<LanguagesModel> languagesArrayList = new ArrayList<>();
        String[] strArr = {"lang_name", "country_code", "lang_code", "lang_flag", "id"};
        Cursor query = database.query(recentLangTableName, strArr, null, null, null, null, null);
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    @SuppressLint("Range") String langName = query.getString(query.getColumnIndex("lang_name"));
                    @SuppressLint("Range") String code = query.getString(query.getColumnIndex("lang_code"));
                    @SuppressLint("Range") String country_code = query.getString(query.getColumnIndex("country_code"));
                    @SuppressLint("Range") String flag = query.getString(query.getColumnIndex("lang_flag"));
                    @SuppressLint("Range") int id = query.getInt(query.getColumnIndex("id"));
                    languagesArrayList.add(new LanguagesModel(id, code, country_code, flag, langName));
                } while (query.moveToNext());
            }
            query.close();
        }
        return languagesArrayList;
    }

    /**
     * Inner, non-static subclass, so its constructor can read the enclosing instance's dbName.
     */
    private class DBManager extends SQLiteOpenHelper {
        public DBManager(Context context) {
            super(context, DatabaseHelper.this.dbName, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(translationTableSql);
            db.execSQL(favTableSql);
            db.execSQL(recentLangTableSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        }
    }
}
