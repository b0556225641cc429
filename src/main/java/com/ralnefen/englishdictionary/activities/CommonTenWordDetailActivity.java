/*
 * Lists the phrases for the topic in Constant.selectedTitle, which the topic list sets before
 * opening this screen, and speaks a tapped phrase in US English. onCreate loads the phrases,
 * starts the shared speech helper and binds the adapter. A tap goes through onWordSpeak to
 * speakText. speakText speaks at once if the helper is ready; otherwise it initialises the helper
 * and speaks from the ready callback.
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

public class CommonTenWordDetailActivity extends BaseActivitywihtou_layout {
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
        // Phrases are loaded once, when the screen is created; a later change to
        // Constant.selectedTitle does not refresh this list.
        words.addAll(dbmanager.getTenPhrases(Constant.selectedTitle));
        dbmanager.close();
        final FrameLayout frame = findViewById(R.id.frame_native);
        if (SharedPref.getInstance(this).getBoolean("removeads", false)) {
            frame.setVisibility(View.GONE);
        } else {
            showNativeAd(frame);
        }
        // Starting the helper here gives it time to become ready, so an early tap can speak
        // directly instead of going through initTtsAndSpeak.
        TextToSpeechHelper.INSTANCE.init(context);

        adapter = new ComonwordDetailAdapter(context, words, (pos, word, type, isFav) -> {
            onWordSpeak(pos, word, type, isFav);
        });

        recyclerView.setAdapter(adapter);

    }

    /**
     * Only the phrase text is spoken, and the locale is always en-US whatever row was tapped.
     */
    private void onWordSpeak(int type, String word, String s, boolean isFav) {
        TextToSpeechHelper.INSTANCE.stop();
        final Locale locobj = new Locale("en","US");
        speakText(locobj, word);
    }
    private void speakText(Locale locobj, String word) {
        // Any speech still playing is stopped so a new tap replaces it.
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
     * The listener's onReady calls speakText again, which speaks if the helper now reports ready.
     * A failed init reaches onFailed and shows nothing. An exception thrown by init is shown as a
     * long toast.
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
            Toast.makeText(CommonTenWordDetailActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
    public void OnbackClick(View view) {
        // Speech is stopped before leaving so the shared helper falls silent with this screen.
        TextToSpeechHelper.INSTANCE.stop();
        onBackPressed();
    }
}
