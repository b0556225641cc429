/*
 * Shows the words of the confused-word group in Constant.selectedConfusedWord, which the list
 * screen sets before opening this one. The group's words come as a JSON array of objects, each
 * with "w" for the word and "m" for its meaning; onCreate parses them into models and hands them
 * to the adapter. Taps on a word are routed to onWordAction. The native ad frame is hidden when
 * the "removeads" preference is true.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.ConfusedDetailAdapter;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.models.ConfusedWordModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonlyConfusedwordDetailActivity extends BaseActivitywihtou_layout {
    public Context context;
    RecyclerView recyclerView;
    List<ConfusedWordModel> words = new ArrayList<>();
    ConfusedDetailAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commomly_confused_words_detail);
        context = this;
        final FrameLayout frame = findViewById(R.id.frame_native);
        if (SharedPref.getInstance(this).getBoolean("removeads", false)) {
            frame.setVisibility(View.GONE);
        } else {
            showNativeAd(frame);
        }

        recyclerView = findViewById(R.id.rv_common_words);
        // With no selected group, no adapter is set and the list stays empty.
        if (Constant.selectedConfusedWord != null) {
            try {
                words.clear();
                // For example, [{"w":"accept","m":"to receive"}] yields one model with the word
                // "accept" and the meaning "to receive".
                final JSONArray wordsArray = new JSONArray(Constant.selectedConfusedWord.getWordsJson());
                if (wordsArray.length() > 0) {
                    for (int i = 0; i < wordsArray.length(); i++) {
                        // Each element is turned into a string and parsed again, so every element
                        // must be a JSON object that has both keys.
                        final JSONObject jsonObject = new JSONObject(wordsArray.get(i).toString());
                        final ConfusedWordModel wrdobj = new ConfusedWordModel();
                        wrdobj.setMeaning(jsonObject.getString("m"));
                        wrdobj.setWord(jsonObject.getString("w"));
                        words.add(wrdobj);
                    }
                }
            } catch (JSONException e) {
                // A parse error ends the loop but keeps the entries read so far, and the adapter
                // below is still set with them.
                e.printStackTrace();
            }
            adapter = new ConfusedDetailAdapter(context, words, (pos, word, isFav) -> {
                onWordAction(pos, word, isFav);
            });

            recyclerView.setAdapter(adapter);
        }

    }
    private static void onWordAction(int type, ConfusedWordModel word, boolean isFav) {

    }

    public void OnbackClick(View view) {
    finish();
    }
}
