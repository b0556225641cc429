/*
 * Shows a random sample of up to 500 dictionary words, minus any containing digits or listed
 * symbols, in a list that filters as the user types or speaks. onCreate reads rows from the "keys"
 * table through DBManager, drops unwanted words and hands the list to DictionayAdapterLimited
 * together with this activity as its ItemClickListener. The voice button starts speech recognition
 * with request code 100, and onActivityResult writes the top result into the search field, whose
 * TextWatcher runs the adapter's filter. onItemClick either opens DetailActivity for a word or
 * starts a web search built from the static search field.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.DictionayAdapterLimited;
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.helper.SimpleDividerItemDecoration;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.NameModel;
import com.ralnefen.englishdictionary.utils.PhUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class DictionaryActivity extends AppCompatActivity implements ItemClickListener {
    /**
     * id, ewasId and eEngWord hold the values of the last row opened; only the DetailActivity
     * branch of onItemClick sets them, and they are sent as Intent extras.
     */
    public int id = 0;
    public String ewasId = "";
    public String eEngWord = "";
    public DictionayAdapterLimited adapter;
    /**
     * Filled once in onCreate; the same list object is given to the adapter as both allItems and
     * displayedItems.
     */
    public final ArrayList<NameModel> wordList;
    public RecyclerView recyclerView;

    /**
     * Static, so it holds the search field of the most recently created instance; onItemClick and
     * onActivityResult read it from there.
     */
    public static EditText searchEditText;
    public ImageView voiceButton;

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the "dictionary_screen" event on every resume, not only on first creation.
        PhUtils.logEvent("dictionary_screen");

    }

    public DictionaryActivity() {
        this.eEngWord = "";
        this.id = 0;
        this.ewasId = "";
        this.wordList = new ArrayList<>();
    }

    @Override
    public final void onItemClick(int possition, String engWord, String wasId, boolean isShowOther) {
        if (isShowOther) {
            ewasId = wasId;
            id = possition;
            eEngWord = engWord;
            Intent detailIntent = new Intent(this, DetailActivity.class);
            detailIntent.putExtra("ID", id);
            detailIntent.putExtra("ENG_WORD", eEngWord);
            detailIntent.putExtra("WASID", ewasId);
            startActivity(detailIntent);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://www.google.com/search?q=" + Uri.encode(searchEditText.getText().toString() + " meaning")));
            PhUtils.restorePremium();
            this.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the recognizer result from request 100 with RESULT_OK and data is used; index 0 is
        // the first match, and setting the text fires the TextWatcher that filters the list.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchEditText.setText(result.get(0));
            searchEditText.getText().toString();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dictionary_activity);
        recyclerView = findViewById(R.id.recyclerView);
        searchEditText = findViewById(R.id.search_edit_text);
        voiceButton = findViewById(R.id.search_voice_button);


        ImageView backNav = findViewById(R.id.navIcon);
        backNav.setOnClickListener(view -> {
            onBackPressed();
        });



        // The database is opened before the query and closed only after all rows have been copied
        // into NameModel objects.
        DBManager dbManager = DBManager.getInstance(this);
        wordList.clear();
        dbManager.open();

        // find() rejects a word on any single match, so "co-op" is dropped (the hyphen is in the
        // class) while "don't" is kept (the apostrophe is not).
        Pattern digitCheck = Pattern.compile("[0-9]");
        Pattern specialCharCheck = Pattern.compile("[!@#$%&*()_+=|<>?{}\\[\\]~-]");
        ArrayList<NameModel> filteredList = new ArrayList<>();
        filteredList.clear();

        // RANDOM() with LIMIT 500 gives a new sample on each creation; the filter runs afterwards,
        // so fewer than 500 words may be shown. Columns are read by position: 0 id, 1 word, 2
        // wasid.
        Cursor cursor = dbManager.database.rawQuery("SELECT * FROM keys  order by RANDOM() LIMIT 500 ", null);
        if (cursor != null) {
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int id = cursor.getInt(0);
                String word = cursor.getString(1);
                String wasid = cursor.getString(2);
                Matcher matcherSpecial = specialCharCheck.matcher(word);
                Matcher matcherDigit = digitCheck.matcher(word);
                boolean hasSpecial = matcherSpecial.find();
                boolean hasDigit = matcherDigit.find();
                if (!hasSpecial && !hasDigit) {
                    filteredList.add(new NameModel(id, word, wasid));
                }
                cursor.moveToNext();
            }
        }
        cursor.close();

        wordList.addAll(filteredList);
        dbManager.close();

        // The adapter starts with an empty query, so the full filtered list is shown first.
        adapter = new DictionayAdapterLimited(0);
        adapter.query = "";
        adapter.allItems = wordList;
        adapter.displayedItems = wordList;
        adapter.activity = this;
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toLanguageTag turns this locale into "en-US" for EXTRA_LANGUAGE.
                Locale locale = new Locale("en", "US");
                AppCompatActivity activity = DictionaryActivity.this;

                // Create the intent for speech recognition
                Intent recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toLanguageTag());
                recognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Listening . . .");

                // Start the voice recognizer
                try {
                    PhUtils.restorePremium();
                    // Request code 100 must match the check in onActivityResult; if no recognizer
                    // activity exists, the exception is caught and printed.
                    activity.startActivityForResult(recognizerIntent, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every change passes the whole current text to the adapter's filter; the null check
            // covers any edit made before the adapter is created.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputData = String.valueOf(s);
                // Perform filtering when input changes
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }
}
