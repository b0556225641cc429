/*
 * Lets the user pick a language from a full list or a recent list and reports the choice back to
 * the screen that started it. onCreate loads every language through QueryUtils and the recent ones
 * through DatabaseHelper, attaches both lists to adapters that call back into this activity, and
 * filters the full list as the search text changes. A pick from either list goes to
 * saveLanguagePrefs, which writes the SharedPref keys chosen by the "datafrom" extra. A "rad" pick
 * from the full list is also added to the recent table unless its name is already there. Both pick
 * paths and the back button call setResultIntent before the activity closes.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.QueryUtils;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.SelectLangAdapter;
import com.ralnefen.englishdictionary.adapters.SelectRecentLngAdapter;
import com.ralnefen.englishdictionary.databse.DatabaseHelper;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.interfaces.RecentLangInterface;
import com.ralnefen.englishdictionary.interfaces.SelectLangInterface;
import com.ralnefen.englishdictionary.models.LanguagesModel;

import java.util.ArrayList;
import java.util.Collections;

public class LangaugeSelectActivity extends AppCompatActivity implements SelectLangInterface, RecentLangInterface {

    /**
     * Backs langAdapter; the positions that onSelectLang receives are used as indexes into this
     * list.
     */
    public ArrayList<LanguagesModel> allLanguages = new ArrayList<>();
    /**
     * Backs recentAdapter, so onRecentLangClick can index it by adapter position; if loading
     * throws in onCreate it stays this empty list.
     */
    public ArrayList<LanguagesModel> recentLanguages = new ArrayList<>();
    /**
     * Read from the "val" extra and left at 0 when the extras are missing; only the value 1
     * changes behaviour, by making a pick send returnFlag false.
     */
    public int selectMode;
    public EditText searchField;
    public SelectLangAdapter langAdapter;
    public DatabaseHelper dbHelper;

    public LangaugeSelectActivity activity;
    /**
     * Sent back as the "return" extra; it stays true unless a pick is made with selectMode 1.
     */
    public Boolean returnFlag = true;
    /**
     * Sent back as "selectlangActivity": "" until a language is picked, then "yes", so a back
     * press with no pick returns an empty string.
     */
    public String selectLangResult = "";
    /**
     * Once true, it stops the current pick from being inserted into the recent table.
     */
    public Boolean alreadyRecent = false;

    /**
     * Taken from the "datafrom" extra, default 0; saveLanguagePrefs writes one key set for 0, 1 or
     * 2 and nothing for any other value.
     */
    public int sourceType = 0;
    /**
     * Static, so every onCreate reassigns it; it always points at the view of the most recently
     * created instance.
     */
    public static RecyclerView recentRecycler;
    public SelectRecentLngAdapter recentAdapter;
    public static RecyclerView languageRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        languageRecycler = findViewById(R.id.language_recyclerview);
        activity = LangaugeSelectActivity.this;
        sourceType = activity.getIntent().getIntExtra("datafrom", 0);
        recentRecycler = findViewById(R.id.recent_recyclerview);
        LinearLayout recentTitle = findViewById(R.id.recent_layout);
        dbHelper = new DatabaseHelper(activity);
        // Opened once here because getRecentLanguages below and the row count in onSelectLang both
        // go through this helper.
        dbHelper.open();
        allLanguages = QueryUtils.loadLanguages(LangaugeSelectActivity.this);
        try {
            // An empty catch keeps the initial empty list, so the reverse and the adapter below
            // still work with zero items.
            recentLanguages = dbHelper.getRecentLanguages();
        } catch (Exception e) {
        }
        // Reverses in place, and the adapter built below receives this same list object, so
        // displayed positions and list indexes stay in step.
        Collections.reverse(recentLanguages);
        searchField = findViewById(R.id.searchView);
        activity = this;
        try {
            // getExtras() can return null; getInt then throws, the catch swallows it, and
            // selectMode stays 0.
            selectMode = activity.getIntent().getExtras().getInt("val");
        } catch (Exception e) {
            // ignore
        }
        recentAdapter = new SelectRecentLngAdapter(this, recentLanguages);
        recentRecycler.setAdapter(recentAdapter);
        recentAdapter.recentLangListener = this;
        langAdapter = new SelectLangAdapter(this, allLanguages);
        langAdapter.listenerActivity = this;
        languageRecycler.setLayoutManager(new LinearLayoutManager(this));
        languageRecycler.setAdapter(langAdapter);

        android.text.TextWatcher textWatchmor = new android.text.TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The recent list is hidden on every change and shown again only when the text is
                // empty. Typing "f" hides it; deleting back to "" shows it again.
                recentRecycler.setVisibility(View.GONE);
                // The whole current text is passed, not just the changed part.
                langAdapter.filter(searchField.getText().toString());
                if (searchField.getText().length() <= 0) {
                    recentRecycler.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        // assign TextChange Listener
        searchField.addTextChangedListener(textWatchmor);
    }

    /**
     * Callers map countryCode to lang, languageCode to shortTitle, flagName to img2, languageName
     * to title, and the hyphenated pair to longTitle. type is stored only in the sourceType 0 set.
     * Key strings must stay exactly as written, including the two name keys ending in
     * "_voicetran", for whatever reads them to find the values.
     */
    public final void saveLanguagePrefs(int type, String lang, String shortTitle, String img2, String title, String longTitle) {
        if (sourceType == 0) {
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("fromcountrycode_trans", lang);
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("fromlangcodekey_trans", shortTitle);
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("fromimgkey_trans", img2);
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("fromlangnamekey_trans", title);
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("fromlocalekey_trans", longTitle);
            // SharedPref.putInt takes the value first and the key second.
            SharedPref.getInstance(LangaugeSelectActivity.this).putInt(type, "fromidkey_trans");
        } else if (sourceType == 1) {
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("fromcountrycode_voicetrans", lang);
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("fromlangcodekey_voicetrans", shortTitle);
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("fromimgkey_voicetrans", img2);
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("fromlangnamekey_voicetran", title);
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("fromlocalekey_voicetrans", longTitle);
        } else if (sourceType == 2) {
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("tocountrycode_voicetrans", lang);
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("tolangcodekey_voicetrans", shortTitle);
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("toimgkey_voicetrans", img2);
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("tolangnamekey_voicetran", title);
            SharedPref.getInstance(LangaugeSelectActivity.this).putString("tolocalekey_voicetrans", longTitle);
        }
    }

    @Override
    public final void onSelectLang(View v, int pos, String key) {
        // Only the "rad" key acts; any other key leaves the activity open and changes nothing.
        switch (key) {
            case "rad":
                // The two branches below differ only in the returnFlag they send back: false here,
                // true in the else branch.
                if (selectMode == 1) {
                    // The last argument joins languageCode and countryCode with a hyphen, so "x" and "y" give "x-y".
                    saveLanguagePrefs(allLanguages.get(pos).id, allLanguages.get(pos).countryCode,
                            allLanguages.get(pos).languageCode, allLanguages.get(pos).flagName, allLanguages.get(pos).languageName, allLanguages.get(pos).languageCode + "-" + allLanguages.get(pos).countryCode);
                    returnFlag = false;
                    selectLangResult = "yes";
                    // Counts rows in tbl_recent_lang_search. Exactly 5 rows calls deleteRecentLang
                    // before the duplicate check; any other count goes straight to the check. For
                    // example, with 4 rows and a new name the language is inserted with no delete.
                    long data = DatabaseUtils.queryNumEntries(dbHelper.db, "tbl_recent_lang_search");
                    String langname = allLanguages.get(pos).languageName;
                    if (data == 5) {
                        dbHelper.deleteRecentLang();
                        for (int x = 0; x < recentLanguages.size(); x++) {
                            // Duplicates are checked by languageName against the in-memory list loaded
                            // in onCreate, not against the table.
                            if (langname.equals(recentLanguages.get(x).languageName)) {
                                alreadyRecent = true;
                            }
                        }
                        if (alreadyRecent == false) {
                            // Arguments go in the order languageName, flagName, countryCode,
                            // languageCode.
                            dbHelper.insertRecentLang(allLanguages.get(pos).languageName, allLanguages.get(pos).flagName,
                                    allLanguages.get(pos).countryCode, allLanguages.get(pos).languageCode);
                        }
                    } else
                    {
                        for (int x = 0; x < recentLanguages.size(); x++) {
                            if (langname.equals(recentLanguages.get(x).languageName)) {
                                alreadyRecent = true;
                            }
                        }
                        if (alreadyRecent == false) {
                            dbHelper.insertRecentLang(allLanguages.get(pos).languageName, allLanguages.get(pos).flagName,
                                    allLanguages.get(pos).countryCode, allLanguages.get(pos).languageCode);
                        }
                    }
                    // The result must be set before finish(), or the caller would not receive the
                    // extras.
                    setResultIntent();
                    finish();
                } else {
                    // Same steps as the selectMode 1 branch above, but returnFlag is set to true.
                    saveLanguagePrefs(allLanguages.get(pos).id, allLanguages.get(pos).countryCode, allLanguages.get(pos).languageCode
                            , allLanguages.get(pos).flagName, allLanguages.get(pos).languageName, allLanguages.get(pos).languageCode + "-" + allLanguages.get(pos).countryCode);
                    String langname = allLanguages.get(pos).languageName;
                    returnFlag = true;
                    selectLangResult = "yes";
                    long data = DatabaseUtils.queryNumEntries(dbHelper.db, "tbl_recent_lang_search");
                    if (data == 5) {
                        dbHelper.deleteRecentLang();
                        for (int x = 0; x < recentLanguages.size(); x++) {
                            if (langname.equals(recentLanguages.get(x).languageName)) {
                                alreadyRecent = true;
                            }
                        }
                        if (alreadyRecent == false) {
                            dbHelper.insertRecentLang(allLanguages.get(pos).languageName, allLanguages.get(pos).flagName,
                                    allLanguages.get(pos).countryCode, allLanguages.get(pos).languageCode);
                        }
                    } else
                    {
                        for (int x = 0; x < recentLanguages.size(); x++) {
                            if (langname.equals(recentLanguages.get(x).languageName)) {
                                alreadyRecent = true;
                            }
                        }
                        if (alreadyRecent == false) {
                            dbHelper.insertRecentLang(allLanguages.get(pos).languageName, allLanguages.get(pos).flagName,
                                    allLanguages.get(pos).countryCode, allLanguages.get(pos).languageCode);
                        }
                    }
                    setResultIntent();
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRecentLangClick(int id) {
        // Recent picks pass 0 as the id and never touch the recent table; they only save prefs and
        // return. As with full-list picks, selectMode 1 is the only case that sends returnFlag
        // false.
        if (selectMode == 1) {

            saveLanguagePrefs(0, recentLanguages.get(id).countryCode, recentLanguages.get(id).languageCode
                    , recentLanguages.get(id).flagName, recentLanguages.get(id).languageName, recentLanguages.get(id).languageCode + "-" + recentLanguages.get(id).countryCode);
            returnFlag = false;
            selectLangResult = "yes";
            setResultIntent();
            finish();
        } else {
            saveLanguagePrefs(0, recentLanguages.get(id).countryCode, recentLanguages.get(id).languageCode
                    , recentLanguages.get(id).flagName, recentLanguages.get(id).languageName, recentLanguages.get(id).languageCode + "-" + recentLanguages.get(id).countryCode);
            returnFlag = true;
            selectLangResult = "yes";
            setResultIntent();
            finish();
        }
    }

    /**
     * Always reports RESULT_OK, even on a back press with no pick, so the caller has to check the
     * "selectlangActivity" extra to tell whether a language was chosen.
     */
    public final void setResultIntent() {
        Intent intent1 = new Intent();
        intent1.putExtra("selectlangActivity", selectLangResult);
        intent1.putExtra("return", returnFlag);
        setResult(RESULT_OK, intent1);
    }

    @Override
    public final void onBackPressed() {
        // This must come before super.onBackPressed(), which finishes the activity, so the result
        // is in place when it closes.
        setResultIntent();
        super.onBackPressed();
    }
}
