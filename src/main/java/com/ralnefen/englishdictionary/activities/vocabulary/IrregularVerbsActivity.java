/*
 * Lists irregular verbs from the IVerbsFull table with their forms and meaning, and speaks a
 * tapped entry in English. onCreate reads every row into an IVerbsFullModel, then gives the list
 * to an IrregularverbAdapter that calls onItemClick on taps. speakWord either speaks immediately
 * through the shared TextToSpeechHelper or, while the helper is not ready, starts it with an
 * IrregularSpeechCallback that repeats the request. Leaving by either back path stops speech
 * first.
 */
package com.ralnefen.englishdictionary.activities.vocabulary;

import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.IrregularverbAdapter;
import com.ralnefen.englishdictionary.databse.DBManager_Phrase;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.IVerbsFullModel;

import java.util.ArrayList;
import java.util.Locale;

public class IrregularVerbsActivity extends AppCompatActivity implements ItemClickListener {
    public static final int defaultMode = TextToSpeech.QUEUE_FLUSH;
    public ArrayList wordList = new ArrayList();
    public RecyclerView recyclerView;

    /**
     * Stopping the shared helper before finish keeps a long verb list entry from being read after
     * the screen is gone.
     */
    public void OnbackClick(View view) {
        TextToSpeechHelper.INSTANCE.stop();
        finish();
    }

    @Override
    public void onItemClick(int position, String text, String title, boolean istitle) {
        // Whatever text the adapter passes is spoken; position, title and istitle play no part.
        speakWord(text,new Locale("en"));
    }
    /**
     * Each call first silences the helper, then speaks now if it is ready or defers the request
     * until it is.
     */
    public void speakWord(String text,Locale language){

        final TextToSpeechHelper textToSpeechHelper = TextToSpeechHelper.INSTANCE;

        textToSpeechHelper.stop();
        if(!textToSpeechHelper.ready){
            try{
                // The callback holds this activity, the text and the locale, and its onReady calls
                // speakWord again with them; init errors appear as a long Toast, and a failing
                // Toast falls back to a log entry.
                textToSpeechHelper.init(new IrregularVerbsActivity.IrregularSpeechCallback( this,text,language));
            }catch(Exception e){
                try {
                    Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
                }catch (Exception e1){
                    Log.i("error : ",e1.toString());
                }
            }
        }else{
            // The locale is applied before every speak, because the helper instance is shared with
            // the other list screens.
            textToSpeechHelper.setLanguage(language);
            textToSpeechHelper.speak(text);
        }
    }
    // Speaks the word again once the text-to-speech engine is ready
    static class IrregularSpeechCallback implements TextToSpeechHelper.iTtsListener {

        /**
         * Fixed at construction so the retried call cannot pick up a later tap's word.
         */
        private final IrregularVerbsActivity activity;
        private final String word;
        private final Locale locale;

        IrregularSpeechCallback(IrregularVerbsActivity activity, String word, Locale locale){
            this.activity = activity;
            this.word = word;
            this.locale = locale;
        }

        @Override
        public void onReady() {
            // Nothing is spoken for a null word.
            if(word != null){
                activity.speakWord(word,locale);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Speech stops before the default back handling closes the screen.
        TextToSpeechHelper.INSTANCE.stop();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irregular_verbs);
        recyclerView = findViewById(R.id.recyclerview_id);
        // The helper is started on entry, but speakWord still checks ready on each tap.
        TextToSpeechHelper.INSTANCE.init(this);
        DBManager_Phrase wd = DBManager_Phrase.getInstance(this);
        // The phrase database is opened here and closed after the cursor is read.
        wd.open();
        ArrayList<IVerbsFullModel> ModelList = new ArrayList<>();
        // Reads every row; each field is fetched by column name, not by position.
        Cursor cursor = wd.db.rawQuery("select  * from IVerbsFull", null);
        if (cursor != null)
        {
            // For an empty table moveToFirst returns false, the loop is skipped, and ModelList
            // stays empty.
            if (cursor.moveToFirst())
            {
                do
                {
                    IVerbsFullModel model = new IVerbsFullModel();
                    // The column names differ from the model fields: pastsimple becomes pastForm,
                    // pastpart pastParticiple, person3rd thirdPerson, gerund presentParticiple and
                    // definition meaning.
                    model.baseForm = cursor.getString(cursor.getColumnIndex("baseform"));
                    model.pastForm = cursor.getString(cursor.getColumnIndex("pastsimple"));
                    model.pastParticiple = cursor.getString(cursor.getColumnIndex("pastpart"));
                    model.thirdPerson = cursor.getString(cursor.getColumnIndex("person3rd"));
                    model.presentParticiple = cursor.getString(cursor.getColumnIndex("gerund"));
                    model.meaning = cursor.getString(cursor.getColumnIndex("definition"));
                    ModelList.add(model);
                }
                while (cursor.moveToNext());
            }
            // The cursor is closed before the database it came from.
            cursor.close();
        }
        wordList = ModelList;
        wd.close();
        // No adapter is attached when no rows were read, so an empty table leaves the list blank.
        if (wordList.size() > 0) {
            IrregularverbAdapter irregularverbAdapter = new IrregularverbAdapter(0);
            irregularverbAdapter.items = wordList;
            irregularverbAdapter.activity = this;
            // Registering this activity as clickHandler sends each tap to onItemClick.
            irregularverbAdapter.clickHandler = this;
            recyclerView.setAdapter(irregularverbAdapter);
        }
    }
}
