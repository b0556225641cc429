/*
 * Loads favorite and history words from the database and summarizes them on MainActivity's home
 * views in two steps. Mode 0 refills the activity's names list with favorites and cachedNames with
 * history, closes the database, then posts a new mode 1 instance to the main looper. That second
 * instance, like any mode other than 0, reads those lists to write short summaries into
 * meaningText and exampleText and shows the latest stored word in wordText. Mode 0 must run first,
 * because it fills the lists that the summary reads.
 */
package com.ralnefen.englishdictionary.activities;

import android.os.Handler;
import android.os.Looper;

import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.helper.WordStorage;
import com.ralnefen.englishdictionary.models.NameModel;
import com.ralnefen.englishdictionary.models.WordEntry;

import java.util.ArrayList;

public final class FavoritesLoadRunnable implements Runnable {
    public final int mode;
    public final MainActivity.GetRecordsTask task;

    public FavoritesLoadRunnable(MainActivity.GetRecordsTask getRecordsTask, int i) {
        this.mode = i;
        this.task = getRecordsTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.task.activity;
                try {
                    DBManager dBManager = mainActivity.dbManager;
                    ArrayList<NameModel> arrayList = mainActivity.cachedNames;
                    ArrayList<NameModel> arrayList2 = mainActivity.names;
                    // The database is opened before both queries and closed after them, so both
                    // reads happen between open and close.
                    dBManager.open();
                    // Lists are cleared before refilling, so repeated runs replace entries rather
                    // than duplicate them.
                    arrayList2.clear();
                    arrayList2.addAll(mainActivity.dbManager.getFavorites());
                    arrayList.clear();
                    arrayList.addAll(mainActivity.dbManager.getHistory());
                    mainActivity.dbManager.close();
                    // Views may only be touched on the main thread, so the display step is posted
                    // to the main looper rather than run here.
                    new Handler(Looper.getMainLooper()).post(new FavoritesLoadRunnable(this.task, 1));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                MainActivity mainActivity2 = this.task.activity;
                ArrayList<NameModel> arrayList3 = mainActivity2.names;
                ArrayList<NameModel> arrayList4 = mainActivity2.cachedNames;
                if (arrayList3.size() == 0) {
                    mainActivity2.meaningText.setText("No favorites");
                } else {
                    int i = 0;
                    String str2 = null;
                    String str3 = null;
                    String str4 = null;
                    // Only the first three words are picked up; later entries are ignored.
                    while (i < arrayList3.size()) {
                        if (i == 0) {
                            str2 = arrayList3.get(0).word;
                        }
                        if (i == 1) {
                            str3 = arrayList3.get(1).word;
                        }
                        if (i == 2) {
                            str4 = arrayList3.get(2).word;
                        }
                        i++;
                    }
                    // Each later check overwrites the text, so the final text lists one, two or
                    // three words.
                    if (str2 != null) {
                        mainActivity2.meaningText.setText(str2);
                    }
                    if (str3 != null) {
                        mainActivity2.meaningText.setText(str2 + ", " + str3);
                    }
                    if (str4 != null) {
                        String joined = str2 + ", " + str3 + ", " + str4;
                        // Only the three-word form is capped: over 30 characters keeps the first
                        // 30 plus three dots, while abandon, benevolent, cacophony is exactly 30
                        // and stays whole.
                        if (joined.length() > 30) {
                            mainActivity2.meaningText.setText(joined.substring(0, 30) + "...");
                        } else {
                            mainActivity2.meaningText.setText(joined);
                        }
                    }
                }
                // History gets the same three-word summary in exampleText, with No recents when
                // the list is empty.
                if (arrayList4.size() == 0) {
                    mainActivity2.exampleText.setText("No recents");
                } else {
                    int i2 = 0;
                    String str6 = null;
                    String str7 = null;
                    String str8 = null;
                    while (i2 < arrayList4.size()) {
                        if (i2 == 0) {
                            str6 = arrayList4.get(0).word;
                        }
                        if (i2 == 1) {
                            str7 = arrayList4.get(1).word;
                        }
                        if (i2 == 2) {
                            str8 = arrayList4.get(2).word;
                        }
                        i2++;
                    }
                    if (str6 != null) {
                        mainActivity2.exampleText.setText(str6);
                    }
                    if (str7 != null) {
                        mainActivity2.exampleText.setText(str6 + ", " + str7);
                    }
                    if (str8 != null) {
                        String joined = str6 + ", " + str7 + ", " + str8;
                        if (joined.length() > 30) {
                            mainActivity2.exampleText.setText(joined.substring(0, 30) + "...");
                        } else {
                            mainActivity2.exampleText.setText(joined);
                        }
                    }
                }
                // The latest word comes from WordStorage, not the database, and replaces wordText
                // only when it is non-empty.
                WordEntry latestWord = WordStorage.getLatestWord(mainActivity2);
                if (latestWord != null) {
                    String str9 = latestWord.word;
                    if (str9 != null && !str9.isEmpty()) {
                        mainActivity2.wordText.setText(latestWord.word);
                    }
                }
                return;
        }
    }
}
