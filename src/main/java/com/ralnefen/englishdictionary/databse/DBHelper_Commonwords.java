/*
 * Opens a prepackaged SQLiteAssetHelper database whose file name and version the caller chooses,
 * passing no cursor factory to the helper.
 */
package com.ralnefen.englishdictionary.databse;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper_Commonwords extends SQLiteAssetHelper {

    public DBHelper_Commonwords(Context context, String name, int version) {
        super(context, name, null, version);
    }
}
