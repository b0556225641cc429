/*
 * Lists the idioms of one level and reads them aloud on tap. onCreate takes the level from the
 * launching intent and loads every matching row of table_words through DBManager_Phrase into
 * IdiomModel objects. It then hands the list to an IdiomAdapter, which reports taps back to
 * onItemClick. Taps go to speak, which uses the shared TextToSpeechHelper and, if the engine is
 * not ready yet, defers the phrase through IdiomCatActivity$1. Leaving by the back button or by
 * OnbackClick stops any speech in progress.
 */
package com.ralnefen.englishdictionary.activities.idiom;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.IdiomAdapter;
import com.ralnefen.englishdictionary.databse.DBManager_Phrase;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.IdiomModel;

import java.util.ArrayList;
import java.util.Locale;

public class IdiomCatActivity extends AppCompatActivity implements ItemClickListener {

    public static final int DEFAULT_VALUE = 0;
    public RecyclerView recyclerView;
    public ArrayList<IdiomModel> idioms = new ArrayList<>();

    public String level = "";

    public void OnbackClick(View view) {
        TextToSpeechHelper.INSTANCE.stop();
        finish();
    }

    /**
     * Only the tapped text is used, and it is always spoken with an English locale.
     */
    @Override
    public void onItemClick(int pos, String value, String path, boolean isPlaying) {
        speak(value, new Locale("en"));
    }

    public final void speak(String words, Locale locale) {
        TextToSpeechHelper txtToSpeech = TextToSpeechHelper.INSTANCE;

        // Stopping first cuts off any phrase still being read before the new one starts.
        txtToSpeech.stop();
        // When the engine is not ready, init is given a callback that calls this method again from
        // onReady, and this call returns without speaking. If init throws, the error text is shown
        // as a toast, or logged if even the toast fails.
        if (!txtToSpeech.ready) {
            try {
                // Speak once the engine reports it is ready
                txtToSpeech.init(new IdiomCatActivity$1(this, words, locale));
            } catch (Exception ex) {
                try {
                    Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
                } catch (Exception iX) {
                    Log.i("error : ", iX.toString());
                }
            }
            return;
        }
        txtToSpeech.setLanguage(locale);
        txtToSpeech.speak(words);
    }

    @Override
    public void onBackPressed() {
        TextToSpeechHelper.INSTANCE.stop();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_idiom_cat);
        recyclerView = findViewById(R.id.main_recycle);

        // Without a level extra this is null, and String.valueOf then passes the text "null" to
        // the query.
        level = getIntent().getStringExtra("level");

        TextToSpeechHelper.INSTANCE.init(this);

        ((TextView) findViewById(R.id.level_txtview)).setText(level);

        DBManager_Phrase dbManager = DBManager_Phrase.getInstance(this);

        dbManager.open();
        ArrayList<IdiomModel> list = new ArrayList<>();
        Cursor cursor = dbManager.db.rawQuery("select  * from table_words where  level=?",
                new String[]{String.valueOf(level)});
        if (cursor != null) {
            // moveToFirst is false for an empty result, so the loop body never runs and the list
            // stays empty.
            if (cursor.moveToFirst()) {
                do {
                    IdiomModel model = new IdiomModel();
                    // Remaining columns are read but not kept
                    cursor.getString(cursor.getColumnIndex("_id"));
                    cursor.getString(cursor.getColumnIndex("topic_id"));
                    cursor.getString(cursor.getColumnIndex("level"));
                    cursor.getString(cursor.getColumnIndex("topic_0"));
                    cursor.getString(cursor.getColumnIndex("topic_1"));
                    model.idiom = cursor.getString(cursor.getColumnIndex("idiom"));
                    model.meaning = cursor.getString(cursor.getColumnIndex("meaning_0"));
                    model.example = cursor.getString(cursor.getColumnIndex("example_00"));
                    cursor.getString(cursor.getColumnIndex("example_01"));
                    cursor.getString(cursor.getColumnIndex("example_02"));
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        idioms = list;
        dbManager.close();

        // With no rows the adapter is never set, so the list stays blank.
        if (idioms.size() > 0) {
            IdiomAdapter adapter = new IdiomAdapter(0);
            adapter.items = idioms;
            adapter.activity = IdiomCatActivity.this;
            adapter.clickHandler = this;
            recyclerView.setAdapter(adapter);
        }
    }
}
