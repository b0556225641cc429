/*
 * Lists every row of the MostPhrases table and speaks a tapped phrase in English. onCreate reads
 * the rows through DBManager_Phrase into MostPhrasesModel objects, copying only the phrase text,
 * and hands the list to PhrasesAdapter. A tap goes to speakPhrase, which uses the shared
 * TextToSpeechHelper, starting it on first use and retrying once it reports ready. Both the back
 * button and OnbackClick stop any speech before leaving.
 */
package com.ralnefen.englishdictionary.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.PhrasesAdapter;
import com.ralnefen.englishdictionary.databse.DBManager_Phrase;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.MostPhrasesModel;

import java.util.ArrayList;
import java.util.Locale;

public class PhraseActivity extends AppCompatActivity implements ItemClickListener {

    public ArrayList phrases = new ArrayList();
    public static final int DEFAULT_CATEGORY = 0;
    public RecyclerView phrasesRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrase);
        phrasesRecycler = findViewById(R.id.phrasesRecycler);
        DBManager_Phrase dbPhrasesManager = DBManager_Phrase.getInstance(PhraseActivity.this);
        dbPhrasesManager.open();
        ArrayList arrayList = new ArrayList();
        String myQuery = "select *  FROM  MostPhrases";
        // Reads every column of every row; only "phrase" is copied into the model.
        Cursor cursor = dbPhrasesManager.db.rawQuery(myQuery, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    MostPhrasesModel model = new MostPhrasesModel();

                    cursor.getInt(cursor.getColumnIndex("id"));
                    cursor.getInt(cursor.getColumnIndex("catID"));
                    String phrase = cursor.getString(cursor.getColumnIndex("phrase"));

                    model.phrase = phrase;
                    arrayList.add(model);
                } while (cursor.moveToNext());

            }
            cursor.close();
        }
        phrases = arrayList;
        dbPhrasesManager.close();
        // With zero rows no adapter is attached and the list stays empty.
        if (phrases.size() > 0) {
            PhrasesAdapter adapter = new PhrasesAdapter(DEFAULT_CATEGORY);
            adapter.phrases = phrases;
            adapter.context = PhraseActivity.this;
            adapter.phraseActivity = this;
            phrasesRecycler.setAdapter(adapter);
        }
    }

    public void OnbackClick(View view) {
        TextToSpeechHelper.INSTANCE.stop();
        finish();
    }

    @Override
    public final void onItemClick(int position, String phrase, String meaning, boolean fromMenu) {
        // Every phrase is spoken with the "en" locale, whatever the caller passes in meaning or
        // fromMenu.
        speakPhrase(phrase, new Locale("en"));
    }

    public final void speakPhrase(final String phrase, final Locale locale) {
        TextToSpeechHelper tts = TextToSpeechHelper.INSTANCE;
        // Stopping first cuts off any phrase still playing, so a new tap replaces it.
        tts.stop();
        if (!tts.ready) {
            try {
                // Until the helper is ready, this starts it with a listener that calls speakPhrase
                // again with the same phrase and locale once onReady fires.
                tts.init(new TextToSpeechHelper.iTtsListener() {
                    @Override
                    public final void onReady() {
                        if (phrase != null) {
                            int category = PhraseActivity.DEFAULT_CATEGORY;
                            PhraseActivity.this.speakPhrase(phrase, locale);
                        }
                    }
                });
            } catch (Exception e) {
                // A failed init is shown as a long toast; if even the toast fails, the error is
                // only logged.
                try {
                    Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception exception) {
                    Log.i("error : ", exception.toString());
                }
            }
        } else {
            tts.setLanguage(locale);
            tts.speak(phrase);
        }
    }

    @Override
    public final void onBackPressed() {
        TextToSpeechHelper.INSTANCE.stop();
        super.onBackPressed();
    }
}
