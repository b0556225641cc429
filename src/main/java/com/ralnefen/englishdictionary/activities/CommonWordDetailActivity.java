/*
 * Lists the common words for the category title in Constant.selectedTitle and speaks a tapped word
 * in US English. The title is set by CommonEnglishActivity just before this screen starts.
 * onCreate fills the list from the database, starts the shared speech helper and binds the
 * adapter, and each tap runs onWordSpeak and then speakText. speakText speaks at once when the
 * helper is ready and otherwise initialises it, speaking from the ready callback.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.ComonwordDetailAdapter;
import com.ralnefen.englishdictionary.databse.DBManager_CommonWord;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.models.CommonWordModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommonWordDetailActivity extends BaseActivitywihtou_layout {
    public Context context;
    RecyclerView recyclerView;
    List<CommonWordModel> words = new ArrayList<>();
    ComonwordDetailAdapter adapter;
    TextView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_word_detail);
        context = this;
        recyclerView = findViewById(R.id.rv_common_words);
        titleView = findViewById(R.id.title_view);
        titleView.setText(Constant.selectedTitle);
        final DBManager_CommonWord dbmanager = DBManager_CommonWord.getInstance(context);
        dbmanager.open();
        words.clear();
        // The words are copied into the list before the database is closed, and they are not
        // reloaded if the shared title changes later.
        words.addAll(dbmanager.getCommonWords(Constant.selectedTitle));
        dbmanager.close();
        // The helper is started before the adapter is bound, so it has time to become ready before
        // a tap arrives.
        TextToSpeechHelper.INSTANCE.init(context);
        final FrameLayout frame = findViewById(R.id.frame_native);
        if (SharedPref.getInstance(this).getBoolean("removeads", false)) {
            frame.setVisibility(View.GONE);
        } else {
            showNativeAd(frame);
        }

        // The adapter passes the row's title as the text to speak; the description and favourite
        // flag go along with it.
        adapter = new ComonwordDetailAdapter(context, words, (pos, title, description, isFav) -> {
            onWordSpeak(pos, title, description, isFav);
        });

        recyclerView.setAdapter(adapter);

    }
    /**
     * The locale is fixed to en-US, so a word is always pronounced as English whatever its
     * category.
     */
    private void onWordSpeak(int type, String word, String s, boolean isFav) {
        TextToSpeechHelper.INSTANCE.stop();
        final Locale locobj = new Locale("en","US");
        speakText(locobj, word);
    }
    /**
     * Stops current speech first, then either speaks directly with the given locale or initialises
     * the helper when it is not ready yet.
     */
    private void speakText(Locale locobj, String word) {
        TextToSpeechHelper.INSTANCE.stop();
        if (!TextToSpeechHelper.INSTANCE.ready) {
            try {
                initTtsAndSpeak(locobj,word);
            } catch (Exception e) {
                Log.i("error : ",e.toString());
            }
        } else {
            TextToSpeechHelper.INSTANCE.setLanguage(locobj);
            TextToSpeechHelper.INSTANCE.speak(word);
        }
    }
    /**
     * onReady calls speakText again, which speaks once the helper reports ready. An init failure
     * reaches onFailed and shows no message. An exception from init is shown as a long toast.
     */
    private void initTtsAndSpeak(Locale locobj, String word) {
        try {
            TextToSpeechHelper.INSTANCE.init(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onReady() {
                    if (word != null)
                        speakText(locobj, word);
                }

                @Override
                public void onFailed() {

                }
            });
        } catch (Exception e) {
            Toast.makeText(CommonWordDetailActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
    public void OnbackClick(View view) {
        // Speech is stopped before the back action so the word being read does not continue on the
        // previous screen.
        TextToSpeechHelper.INSTANCE.stop();
        onBackPressed();
    }
}
