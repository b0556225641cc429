/*
 * Shows the rows of the Voca5000Words table in a list and reads a tapped entry aloud in English
 * through the shared TextToSpeechHelper. onCreate opens DBManager_Phrase, copies every row into a
 * Voca5000WordsModel, closes the database and hands the list to an IELTSvocaAdapter. The adapter
 * reports taps back here through ItemClickListener. A tap goes to speakWord, which stops any
 * current speech and then either speaks at once or, if the helper is not ready, starts it with a
 * callback that repeats the call. Both back paths stop speech before leaving.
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
import com.ralnefen.englishdictionary.adapters.IELTSvocaAdapter;
import com.ralnefen.englishdictionary.databse.DBManager_Phrase;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.Voca5000WordsModel;

import java.util.ArrayList;
import java.util.Locale;

public class IELTSVocabularysActivity extends AppCompatActivity implements ItemClickListener {
    public static final int defaultMode = TextToSpeech.QUEUE_FLUSH;
    public ArrayList wordList = new ArrayList();
    public RecyclerView recyclerView;

    /**
     * Stops the shared helper before finishing, so speech started on this screen does not keep
     * playing after it closes.
     */
    public void OnbackClick(View view) {
        TextToSpeechHelper.INSTANCE.stop();
        finish();
    }


    @Override
    public void onItemClick(int position, String text, String title, boolean istitle) {
        // Title and istitle are ignored; only the tapped text is spoken, always with an English
        // locale.
        speakWord(text,new Locale("en"));
    }
    /**
     * Stops whatever the helper is saying first, so a new tap cuts off the previous word instead
     * of queuing behind it.
     */
    public void speakWord(String text,Locale language){

        final TextToSpeechHelper textToSpeechHelper = TextToSpeechHelper.INSTANCE;

        textToSpeechHelper.stop();

        if(!textToSpeechHelper.ready){
            // When the helper is not ready, the text and language travel inside an
            // IELTSSpeechCallback, whose onReady calls this method again; an exception from init
            // is shown in a long Toast, and only logged if the Toast itself fails.
            try{
                textToSpeechHelper.init(new IELTSVocabularysActivity.IELTSSpeechCallback( this,text,language));

            }catch(Exception e){
                try {
                    Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
                }catch (Exception e1){
                    Log.i("error : ",e1.toString());
                }
            }
        }else{
            // The locale is set on every call, since one helper instance serves every screen that
            // uses it.
            textToSpeechHelper.setLanguage(language);
            textToSpeechHelper.speak(text);
        }

    }
    // Speaks the word again once the text-to-speech engine is ready
    static class IELTSSpeechCallback implements TextToSpeechHelper.iTtsListener {

        /**
         * Captured at tap time so the delayed call speaks the same word in the same locale.
         */
        private final IELTSVocabularysActivity activity;
        private final String word;
        private final Locale locale;

        IELTSSpeechCallback(IELTSVocabularysActivity activity, String word, Locale locale){
            this.activity = activity;
            this.word = word;
            this.locale = locale;
        }

        @Override
        public void onReady() {
            // A null word is dropped instead of being passed back into speakWord.
            if(word != null){
                activity.speakWord(word,locale);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Speech is stopped before the default back handling finishes the activity.
        TextToSpeechHelper.INSTANCE.stop();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ielts_vocabularys);

        recyclerView = findViewById(R.id.recyclerview_id);
        // Starts the helper as the screen opens; a tap before it reports ready still goes through
        // speakWord's callback path.
        TextToSpeechHelper.INSTANCE.init(this);
        DBManager_Phrase wd = DBManager_Phrase.getInstance(this);
        // The database must be open before wd.db is queried, and it is closed again once the rows
        // are copied.
        wd.open();
        ArrayList<Voca5000WordsModel> ModelList = new ArrayList<>();
        // Columns are looked up by name, so their order in the table does not matter.
        Cursor cursor = wd.db.rawQuery("select  * from Voca5000Words", null);
        if (cursor != null)
        {
            // moveToFirst is false for an empty table, so no model is added and the list stays
            // empty.
            if (cursor.moveToFirst())
            {
                do
                {
                    Voca5000WordsModel model = new Voca5000WordsModel();
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    model.word = cursor.getString(cursor.getColumnIndex("keyword"));
                    model.wordType = cursor.getString(cursor.getColumnIndex("type"));
                    model.definition = cursor.getString(cursor.getColumnIndex("definition"));
                    model.example = cursor.getString(cursor.getColumnIndex("example"));
                    ModelList.add(model);
                }
                while (cursor.moveToNext());
            }
            // The cursor is closed before wd.close releases its database.
            cursor.close();

        }
        wordList = ModelList;
        wd.close();
        // The adapter is attached only when at least one row was read; with none, the RecyclerView
        // is left without an adapter.
        if (wordList.size() > 0) {
            IELTSvocaAdapter ieltSvocaAdapter = new IELTSvocaAdapter(0);
            ieltSvocaAdapter.items = wordList;
            ieltSvocaAdapter.activity = this;
            // Setting this activity as clickHandler is what routes taps back to onItemClick.
            ieltSvocaAdapter.clickHandler = this;
            recyclerView.setAdapter(ieltSvocaAdapter);
        }
    }
}
