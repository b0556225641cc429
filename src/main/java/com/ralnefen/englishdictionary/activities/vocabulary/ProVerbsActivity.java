/*
 * Shows proverbs loaded through DBManager_Phrase.getProverbs and can speak a given proverb in
 * English with the shared TextToSpeechHelper. onCreate opens the database, takes the list, closes
 * it again and hands the list to a ProverbAdapter. speakWord stops current speech and either
 * speaks at once or, while the helper is not ready, starts it with a ProverbSpeechCallback that
 * repeats the request. Both back paths stop speech before the screen closes.
 */
package com.ralnefen.englishdictionary.activities.vocabulary;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.ProverbAdapter;
import com.ralnefen.englishdictionary.databse.DBManager_Phrase;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class ProVerbsActivity extends AppCompatActivity implements ItemClickListener {

    public ArrayList wordList = new ArrayList();
    public RecyclerView recyclerView;
    public static final int defaultMode = TextToSpeech.QUEUE_FLUSH;

    /**
     * Speech is stopped before finishing, so nothing started here keeps playing.
     */
    public void OnbackClick(View view) {
        TextToSpeechHelper.INSTANCE.stop();
        finish();
    }

    @Override
    public void onItemClick(int position, String text, String title, boolean istitle) {
        // Only the text is used, and it is always spoken with an English locale.
        speakWord(text,new Locale("en"));
    }
    public void speakWord(String text,Locale language){

        final TextToSpeechHelper textToSpeechHelper = TextToSpeechHelper.INSTANCE;

        // Silencing the helper first makes a new request replace any speech in progress.
        textToSpeechHelper.stop();

        if(!textToSpeechHelper.ready){
            try{
                // When not ready, the callback keeps the text and locale and calls speakWord again
                // from onReady; an init failure is shown as a long Toast, or only logged if the
                // Toast also fails.
                textToSpeechHelper.init(new ProverbSpeechCallback( this,text,language));
            }catch(Exception e){
                try {
                    Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
                }catch (Exception e1){
                    Log.i("error : ",e1.toString());
                }
            }
        }else{
            // The locale is set on each call, since the same helper instance is shared across
            // screens.
            textToSpeechHelper.setLanguage(language);
            textToSpeechHelper.speak(text);
        }

    }
    // Speaks the word again once the text-to-speech engine is ready
    static class ProverbSpeechCallback implements TextToSpeechHelper.iTtsListener {

        /**
         * These values are kept from the original request so the deferred call speaks exactly that
         * text.
         */
        private final ProVerbsActivity activity;
        private final String word;
        private final Locale locale;

        ProverbSpeechCallback(ProVerbsActivity activity, String word, Locale locale){
            this.activity = activity;
            this.word = word;
            this.locale = locale;
        }

        @Override
        public void onReady() {
            // A null word ends the callback without speaking.
            if(word != null){
                activity.speakWord(word,locale);
            }
        }
    }
    @Override
    public void onBackPressed()
    {
        // Speech stops before the default back handling runs.
        TextToSpeechHelper.INSTANCE.stop();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pr_verbs);

        recyclerView = findViewById(R.id.recyclerview_id);
        // The helper is started when the screen opens; speakWord still checks readiness on every
        // call.
        TextToSpeechHelper.INSTANCE.init(this);
        DBManager_Phrase wd = DBManager_Phrase.getInstance(this);
        wd.open();
        // Unlike the other list screens, the rows are built inside DBManager_Phrase, between open
        // and close.
        wordList = wd.getProverbs();
        wd.close();


        // The adapter is set only for a non-empty result, so no proverbs means an empty,
        // adapter-less list.
        if (wordList.size() > 0) {
            ProverbAdapter proverbAdapter = new ProverbAdapter(0);
            proverbAdapter.proverbs = wordList;
            // The adapter receives this activity twice, as context and as proverbActivity.
            proverbAdapter.context = this;
            proverbAdapter.proverbActivity = this;
            recyclerView.setAdapter(proverbAdapter);
        }
    }
}
