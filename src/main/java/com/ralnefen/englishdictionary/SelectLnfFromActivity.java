/*
 * Lets the user pick a source or target language, either from a searchable full list or from a
 * list of recent picks, then stores it and closes with a result. The "val" intent extra sets mode.
 * A value of 1 saves under the "to" preference keys and returns return=false; any other value,
 * including a missing extra, saves under the "from" keys with return=true. SelectLangAdapter calls
 * back through onSelectLang and SelectRecentLngAdapter through onRecentLangClick. A pick from the
 * full list is also added to the recent-language table when its name is not already among the
 * loaded recent entries.
 */
package com.ralnefen.englishdictionary;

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

import com.ralnefen.englishdictionary.adapters.SelectRecentLngAdapter;
import com.ralnefen.englishdictionary.databse.DatabaseHelper;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.interfaces.RecentLangInterface;
import com.ralnefen.englishdictionary.interfaces.SelectLangInterface;
import com.ralnefen.englishdictionary.models.LanguagesModel;

import java.util.ArrayList;
import java.util.Collections;

public class SelectLnfFromActivity extends AppCompatActivity implements SelectLangInterface, RecentLangInterface {
    /**
     * Both lists are static, so they outlive the instance; each onCreate reassigns them to the
     * views of the new layout.
     */
    public static RecyclerView languageList;
    public static RecyclerView recentList;

    public SelectLnfFromActivity self;



    public SelectLangAdapter langAdapter;
    public SelectRecentLngAdapter recentAdapter;
    public DatabaseHelper dbHelper;
    public EditText searchBox;


    public ArrayList<LanguagesModel> languages = new ArrayList<>();
    public ArrayList<LanguagesModel> recentLanguages = new ArrayList<>();
    /**
     * Holds 0 unless the "val" extra is present. Only the value 1 selects the target-language
     * path.
     */
    public int mode;
    /**
     * returnResult and selectResult are sent back by onBackPressed. selectResult stays empty when
     * the user leaves without picking.
     */
    public Boolean returnResult = true;
    public String selectResult = "";
    /**
     * Set true when the chosen name is already in recentLanguages, which blocks the insert into
     * the recent table.
     */
    public Boolean foundInRecent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_lng);
        languageList = findViewById(R.id.recyclerView);
        self = this;
        recentList = findViewById(R.id.recent_recyclerView);
        LinearLayout mainLayout = findViewById(R.id.mainLayout);


        dbHelper = new DatabaseHelper(self);
        // The database must be open before getRecentLanguages and the queryNumEntries calls in
        // onSelectLang use dbHelper.
        dbHelper.open();
        this.languages = QueryUtils.loadLanguages(this);
        // If loading recents throws, recentLanguages keeps its empty initial list and the recent
        // section shows nothing.
        try {
            this.recentLanguages = dbHelper.getRecentLanguages();
        } catch (Exception unused) {
        }
        // Reverses the order returned by the helper. This happens before display and before
        // positions from the recent adapter are used to index the list.
        Collections.reverse(this.recentLanguages);
        this.searchBox = findViewById(R.id.searchText);
        this.self = this;
        try {
            // getExtras returns null when the intent has no extras. The resulting exception is
            // caught, and mode keeps its default of 0.
            Bundle extras = getIntent().getExtras();
            this.mode = extras.getInt("val");
        } catch (Exception unused2) {
        }
        SelectRecentLngAdapter selectRecentLngAdapter = new SelectRecentLngAdapter(this, this.recentLanguages);
        this.recentAdapter = selectRecentLngAdapter;
        this.recentList.setAdapter(selectRecentLngAdapter);
        this.recentAdapter.recentLangListener = this;

        // The same languages object is handed to the adapter. filter therefore changes it in
        // place, so positions from onSelectLang index the filtered list correctly.
        SelectLangAdapter selectLangAdapter = new SelectLangAdapter(this, this.languages);
        this.langAdapter = selectLangAdapter;
        // Must be set before any tap, since the adapter casts this field to deliver the selection.
        this.langAdapter.listenerActivity = this;
        languageList.setLayoutManager(new LinearLayoutManager(this));
        languageList.setAdapter(this.langAdapter);
        this.searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Hides recents while a query is typed and shows them again once the box is empty,
                // for example after deleting the last character.
                SelectLnfFromActivity.this.recentList.setVisibility(View.GONE);
                SelectLnfFromActivity.this.langAdapter.filter(SelectLnfFromActivity.this.searchBox.getText().toString());

                if (SelectLnfFromActivity.this.searchBox.getText().length() <= 0) {
                    SelectLnfFromActivity.this.recentList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onSelectLang(View view, int i, String str) {
        // Only the "rad" tag sent by SelectLangAdapter is handled; any other tag is ignored.
        if (!str.equals("rad")) {
            return;
        }
        // The mode 1 path and the other path differ only in the saved key set and the returnResult
        // value.
        if (this.mode == 1) {
            // The last argument joins languageCode and countryCode with a dash, for example "en" and "US"
            // give "en-US".
            saveLanguage(this.languages.get(i).countryCode, this.languages.get(i).languageCode, this.languages.get(i).flagName, this.languages.get(i).languageName, this.languages.get(i).languageCode + "-" + this.languages.get(i).countryCode);
            this.returnResult = false;
            this.selectResult = "yes";
            // Counts rows in the recent table. At exactly 5, deleteRecentLang runs first; the same
            // duplicate check and insert then follow as with any other count.
            long queryNumEntries = DatabaseUtils.queryNumEntries(this.dbHelper.db, "tbl_recent_lang_search");
            String str2 = this.languages.get(i).languageName;
            if (queryNumEntries == 5) {
                this.dbHelper.deleteRecentLang();
                int i2 = 0;
                // Matches by languageName only. A name already present leaves foundInRecent true,
                // so nothing is inserted.
                while (i2 < this.recentLanguages.size()) {
                    if (str2.equals(this.recentLanguages.get(i2).languageName)) {
                        this.foundInRecent = true;
                    }
                    i2++;
                }
                if (!this.foundInRecent.booleanValue()) {
                    this.dbHelper.insertRecentLang(this.languages.get(i).languageName, this.languages.get(i).flagName, this.languages.get(i).countryCode, this.languages.get(i).languageCode);
                }
                // Sends the result and closes. The return stops the code for other counts from
                // also running.
                onBackPressed();
                return;
            }
            int i3 = 0;
            while (i3 < this.recentLanguages.size()) {
                if (str2.equals(this.recentLanguages.get(i3).languageName)) {
                    this.foundInRecent = true;
                }
                i3++;
            }
            if (!this.foundInRecent.booleanValue()) {
                this.dbHelper.insertRecentLang(this.languages.get(i).languageName, this.languages.get(i).flagName, this.languages.get(i).countryCode, this.languages.get(i).languageCode);
            }
            onBackPressed();
            return;
        }
        // Any mode other than 1 saves into the "from" keys.
        saveLanguage(this.languages.get(i).countryCode, this.languages.get(i).languageCode, this.languages.get(i).flagName, this.languages.get(i).languageName, this.languages.get(i).languageCode + "-" + this.languages.get(i).countryCode);
        String str3 = this.languages.get(i).languageName;
        this.returnResult = true;
        this.selectResult = "yes";
        // Uses the same count check and duplicate test as mode 1, but with returnResult true.
        long queryNumEntries2 = DatabaseUtils.queryNumEntries(this.dbHelper.db, "tbl_recent_lang_search");
        if (queryNumEntries2 == 5) {
            this.dbHelper.deleteRecentLang();
            int i4 = 0;
            while (i4 < this.recentLanguages.size()) {
                if (str3.equals(this.recentLanguages.get(i4).languageName)) {
                    this.foundInRecent = true;
                }
                i4++;
            }
            if (!this.foundInRecent.booleanValue()) {
                this.dbHelper.insertRecentLang(this.languages.get(i).languageName, this.languages.get(i).flagName, this.languages.get(i).countryCode, this.languages.get(i).languageCode);
            }
            onBackPressed();
            return;
        }
        int i5 = 0;
        while (i5 < this.recentLanguages.size()) {
            if (str3.equals(this.recentLanguages.get(i5).languageName)) {
                this.foundInRecent = true;
            }
            i5++;
        }
        if (!this.foundInRecent.booleanValue()) {
            this.dbHelper.insertRecentLang(this.languages.get(i).languageName, this.languages.get(i).flagName, this.languages.get(i).countryCode, this.languages.get(i).languageCode);
        }
        // Every path finishes through onBackPressed, so the result intent is always set before the
        // activity closes.
        onBackPressed();
    }

    @Override
    public void onRecentLangClick(int i) {
        // A recent pick is saved but not reinserted into the recent table, since it came from
        // there.
        if (this.mode == 1) {
            saveLanguage(this.recentLanguages.get(i).countryCode, this.recentLanguages.get(i).languageCode, this.recentLanguages.get(i).flagName, this.recentLanguages.get(i).languageName, this.recentLanguages.get(i).languageCode + "-" + this.recentLanguages.get(i).countryCode);
            this.returnResult = false;
            this.selectResult = "yes";
            onBackPressed();
            return;
        }
        saveLanguage(this.recentLanguages.get(i).countryCode, this.recentLanguages.get(i).languageCode, this.recentLanguages.get(i).flagName, this.recentLanguages.get(i).languageName, this.recentLanguages.get(i).languageCode + "-" + this.recentLanguages.get(i).countryCode);
        this.returnResult = true;
        this.selectResult = "yes";
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Result code -1 is Activity.RESULT_OK. It is sent even on a plain back press, with
        // selectlangActivity empty and return still true.
        Intent intent = new Intent();
        intent.putExtra("selectlangActivity", this.selectResult);
        intent.putExtra("return", this.returnResult);
        setResult(-1, intent);
        super.onBackPressed();
    }

    /**
     * Parameters in order: country code, language code, flag name, language name and locale tag.
     * Each value goes to its own SharedPref key, prefixed "to" in mode 1 and "from" otherwise.
     */
    public void saveLanguage(String str, String str2, String str3, String str4, String str5) {
        if (this.mode == 1) {
            SharedPref.getInstance(this).putString("tocountrycode", str);
            SharedPref.getInstance(this).putString("tolangcodekey", str2);
            SharedPref.getInstance(this).putString("toimgkey", str3);
            SharedPref.getInstance(this).putString("tolangnamekey", str4);
            SharedPref.getInstance(this).putString("tolocalekey", str5);
            return;
        }
        SharedPref.getInstance(this).putString("fromcountrycode", str);
        SharedPref.getInstance(this).putString("fromlangcodekey", str2);
        SharedPref.getInstance(this).putString("fromimgkey", str3);
        SharedPref.getInstance(this).putString("fromlangnamekey", str4);
        SharedPref.getInstance(this).putString("fromlocalekey", str5);
    }
}
