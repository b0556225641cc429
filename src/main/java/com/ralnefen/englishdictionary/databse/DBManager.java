/*
 * Reads and writes the dictionary's SQLite database through one shared manager. getInstance builds
 * that manager and its helper for dictionary.db once, and open() stores a writable handle in
 * database. Every query method except getRandomWordHistory runs on that handle, so open() must
 * come first. Word searches and definitions come from the keys and description tables. Look-up
 * history lives in tbl_history and favorites in tbl_favorite. Each read builds a new ArrayList of
 * model objects, filled row by row from a cursor.
 */
package com.ralnefen.englishdictionary.databse;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnefen.englishdictionary.models.DefinitionModel;
import com.ralnefen.englishdictionary.models.MainModel;
import com.ralnefen.englishdictionary.models.NameModel;

import java.util.ArrayList;

public class DBManager {
    /**
     * Set on the first getInstance call and handed back unchanged by every later call.
     */
    public static DBManager instance = null;
    /**
     * Static, so the one helper made by getInstance is shared by all callers; it owns the file
     * dictionary.db at version 1.
     */
    public static DBHelper dbHelper = null;
    /**
     * Null until open() runs. close() closes it but keeps the reference, so open() must run again
     * before any later query.
     */
    public SQLiteDatabase database;

    /**
     * The context is used only on the first call, to build the helper. Later calls return the same
     * manager and ignore their argument.
     */
    public static DBManager getInstance(Context context) {
        if (instance == null) {
            DBManager manager = new DBManager();
            dbHelper = new DBHelper(context, "dictionary.db", 1);
            instance = manager;
        }
        return instance;
    }

    /**
     * Asks the shared helper for a writable handle; the query methods below all depend on this
     * field being set.
     */
    public final void open() {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Does nothing when open() never ran.
     */
    public final void close() {
        if (database != null) {
            database.close();
        }
    }

    public final ArrayList<NameModel> searchWords(String searchString) {
        ArrayList<NameModel> arrayList = new ArrayList<>();
        arrayList.clear();

        // Prefix match. Apostrophes are removed and a % is appended, so "can't" becomes the
        // pattern "cant%". The pattern is bound as a parameter, and at most 100 rows come back.
        // SQLite LIKE ignores case for ASCII letters by default.
        String query = "SELECT _idref, word, wordasID FROM keys WHERE word LIKE ? LIMIT 100";
        String safeSearchString = searchString.replace("'", "");
        String searchPattern = safeSearchString + "%";
        Cursor cursor = database.rawQuery(query, new String[]{searchPattern});

        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Columns are read by position, in the SELECT order _idref, word, wordasID.
                int idref = cursor.getInt(0);
                String word = cursor.getString(1);
                String wordasID = cursor.getString(2);
                NameModel model = new NameModel(idref, word, wordasID);
                arrayList.add(model);
                cursor.moveToNext();
            }
        }

        cursor.close();
        return arrayList;
    }

    public final ArrayList<NameModel> getHistory() {
        ArrayList<NameModel> arrayList = new ArrayList<>();
        arrayList.clear();

        // Selects every column of tbl_history. The loop reads them by position, so columns 0 to 3
        // must be id, word, wordasID and the call counter. Columns 0 and 3 must hold values whose
        // text form parseInt accepts, or it throws NumberFormatException.
        Cursor cursor = database.query("tbl_history", null, null, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int id = Integer.parseInt(cursor.getString(0));
                String word = cursor.getString(1);
                String wordasID = cursor.getString(2);
                int calling_counter = Integer.parseInt(cursor.getString(3));
                NameModel nameModel = new NameModel(0);
                nameModel.setIdref(id);
                nameModel.setWord(word);
                nameModel.setWordasID(wordasID);
                nameModel.setWord_calling_counter(calling_counter);
                arrayList.add(nameModel);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Scans the whole history instead of filtering in SQL. The counter comes from the last row
     * whose first column equals id, and the result is 0 when no row matches. For example, rows (7,
     * …, 2) and (9, …, 5) with id 9 give 5.
     */
    public final int getCallingCounter(int id) {
        int counter = 0;
        ArrayList<NameModel> arrayList = new ArrayList<>();
        arrayList.clear();

        Cursor cursor = database.query("tbl_history", null, null, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (Integer.parseInt(cursor.getString(0)) == id) {
                    counter = Integer.parseInt(cursor.getString(3));
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        return counter;
    }

    /**
     * Rewrites every row whose id column equals id, setting the word, wordsasID, the counter and a
     * fixed update_time of 2.0. The affected-row count is dropped, so updating an id that has no
     * row changes nothing and reports nothing.
     */
    public final void updateHistory(int id, int calling_counter, String word, String wordasID) {
        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("word", word);
        values.put("wordsasID", wordasID);
        values.put("word_calling_counter", calling_counter);
        values.put("update_time", 2.0);

        database.update("tbl_history", values, "id=" + id, null);
    }

    /**
     * Adds one history row with the same five columns as updateHistory. insert returns -1 on
     * failure, and that result is dropped here.
     */
    public final void insertHistory(int id, int calling_counter, String word, String wordasID) {
        ContentValues values = new ContentValues();

        values.put("id", id);
        values.put("word", word);
        values.put("wordsasID", wordasID);
        values.put("word_calling_counter", calling_counter);
        values.put("update_time", 2.0);

        database.insert("tbl_history", null, values);
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 when the insert fails.
     */
    public final long insertFavorite(int _idref, String word, String wordasID, int id, String trans, String lag, String flag, String tcode) {
        ContentValues values = new ContentValues();

        values.put("_idref", _idref);
        values.put("word", word);
        values.put("wordasID", wordasID);
        values.put("id", id);
        values.put("trans", trans);
        values.put("lag", lag);
        values.put("flag", flag);
        values.put("tcode", tcode);

        return database.insert("tbl_favorite", null, values);
    }

    /**
     * Deletes every favorite row that matches both _idref and id. Returns true when at least one
     * row was removed.
     */
    public final boolean deleteFavorite(int _idref, int id) {
        String whereClause = "_idref=? AND id=?";
        String[] whereArgs = {String.valueOf(_idref), String.valueOf(id)};
        int dln = database.delete("tbl_favorite", whereClause, whereArgs);

        return dln > 0; // Return true if deletion was successful
    }


    /**
     * Exact match on the word column of keys; the result is _idref, column 0 of the projection,
     * taken from the first matching row.
     */
    public final int getWordId(String word) {
        String[] columns = {"_idref", "word"};
        String selection = "word=?";
        String[] args = {String.valueOf(word)};

        int id = 0;
        Cursor cursor = database.query("keys", columns, selection, args, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            id = cursor.getInt(0);
        }
        cursor.close();
        return id;
    }

    /**
     * Matches on the same _idref and id pair that insertFavorite stores and deleteFavorite
     * removes, so the three methods agree on what counts as one favorite.
     */
    public final boolean isFavorite(int _idref, int id) {
        // Query the tbl_favorite table for the given _idref and id
        Cursor cursor = database.query(
                "tbl_favorite",   // Table name
                null,             // Select all columns
                "_idref = ? AND id = ?",  // Where clause
                new String[]{String.valueOf(_idref), String.valueOf(id)},  // Where arguments
                null,             // Group by
                null,             // Having
                null              // Order by
        );

        // If a cursor is returned, the word exists in the favorites
        if (cursor != null) {
            boolean isFavorite = cursor.moveToFirst();  // If a row exists, the word is a favorite
            cursor.close();  // Close the cursor after use
            return isFavorite;
        }

        return false;  // If no result, the word is not a favorite
    }


    public final ArrayList<NameModel> getFavorites() {
        ArrayList<NameModel> arrayList = new ArrayList<>();
        arrayList.clear();

        // Sorted by _idref, highest first. Columns are read by position, so tbl_favorite's column
        // order must be _idref, word, wordasID, id, trans, lag, flag, tcode, the same set
        // insertFavorite writes.
        Cursor cursor = database.query("tbl_favorite", null, null, null, null, null, "_idref DESC", null);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int _idref = cursor.getInt(0);
                String word = cursor.getString(1);
                String wordasID = cursor.getString(2);
                int id = cursor.getInt(3);
                String trans = cursor.getString(4);
                String lag = cursor.getString(5);
                String flag = cursor.getString(6);
                String tcode = cursor.getString(7);
                NameModel nameModel = new NameModel(0);
                nameModel.setIdref(_idref);
                nameModel.setWord(word);
                nameModel.setWordasID(wordasID);
                nameModel.setId(id);
                nameModel.setTrans(trans);
                nameModel.setLag(lag);
                nameModel.setFlag(flag);
                nameModel.setTcode(tcode);
                arrayList.add(nameModel);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return arrayList;
    }

    public final ArrayList<NameModel> getAllKeys() {
        ArrayList<NameModel> arrayList = new ArrayList<>();
        arrayList.clear();

        // Loads every row of keys with no limit. The first three columns are read as _idref, word
        // and wordasID.
        Cursor cursor = database.query("keys", null, null, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int idref = cursor.getInt(0);
                String word = cursor.getString(1);
                String wordasID = cursor.getString(2);
                NameModel nameModel = new NameModel(idref, word, wordasID);
                arrayList.add(nameModel);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Suppresses lint's warning that getColumnIndex can return -1. Every column here is looked up
     * by name, so the description table must contain all of them, in any order.
     */
    @SuppressLint("Range")
    public final ArrayList<DefinitionModel> getDefinitions(int id) {
        ArrayList<DefinitionModel> arrayList = new ArrayList<>();
        Cursor cursor = null;
        arrayList.clear();

        try {
            // Every row whose _id equals id becomes one DefinitionModel; an id with no rows gives
            // an empty list.
            cursor = database.query("description", null, "_id=?",
                    new String[]{String.valueOf(id)}, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    DefinitionModel definitionModel = new DefinitionModel();
                    definitionModel.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                    definitionModel.setDefinition(cursor.getString(cursor.getColumnIndex("definition")));
                    // The category column fills the part of speech.
                    definitionModel.setPartOfSpeech(cursor.getString(cursor.getColumnIndex("category")));
                    definitionModel.setSynonyms(cursor.getString(cursor.getColumnIndex("synonyms")));
                    definitionModel.setHyponyms(cursor.getString(cursor.getColumnIndex("hyponyms")));
                    definitionModel.setInstanceHyponyms(cursor.getString(cursor.getColumnIndex("instanceHyponyms")));
                    definitionModel.setHypernyms(cursor.getString(cursor.getColumnIndex("hypernyms")));
                    definitionModel.setInstanceHypernyms(cursor.getString(cursor.getColumnIndex("instanceHypernyms")));
                    definitionModel.setPartHolonyms(cursor.getString(cursor.getColumnIndex("partHolonyms")));
                    definitionModel.setMemberHolonyms(cursor.getString(cursor.getColumnIndex("memberHolonyms")));
                    definitionModel.setSubstanceHolonyms(cursor.getString(cursor.getColumnIndex("substanceHolonyms")));
                    definitionModel.setPartMeronyms(cursor.getString(cursor.getColumnIndex("partMeronyms")));
                    definitionModel.setMemberMeronyms(cursor.getString(cursor.getColumnIndex("memberMeronyms")));
                    definitionModel.setSubstanceMeronyms(cursor.getString(cursor.getColumnIndex("substanceMeronyms")));
                    definitionModel.setExamples(cursor.getString(cursor.getColumnIndex("examples")));
                    definitionModel.setAntonyms(cursor.getString(cursor.getColumnIndex("antonyms")));
                    definitionModel.setSimilar(cursor.getString(cursor.getColumnIndex("similar")));
                    definitionModel.setAlso(cursor.getString(cursor.getColumnIndex("also")));

                    arrayList.add(definitionModel);
                } while (cursor.moveToNext());
            }
        } finally {
            // The finally block runs even when a getter throws, so the cursor is closed on every
            // path.
            if (cursor != null) cursor.close();
        }
        return arrayList;
    }

    /**
     * The looked-up words of tbl_history in random order, as (id, word). Opens the database
     * through the helper itself, since the home search calls it without open().
     */
    public final ArrayList<MainModel> getRandomWordHistory() {
        ArrayList<MainModel> arrayList = new ArrayList<>();
        // ORDER BY RANDOM() gives a fresh order on each call, and both columns, id included, are
        // read as strings.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT id, word FROM tbl_history ORDER BY RANDOM()", null);
        while (cursor.moveToNext()) {
            arrayList.add(new MainModel(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return arrayList;
    }
}
