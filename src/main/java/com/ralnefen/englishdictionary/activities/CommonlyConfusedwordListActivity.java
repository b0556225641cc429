/*
 * Lists the confused-word groups read from the common-word database and opens the detail screen
 * for a tapped group. The tapped model is handed over through the static
 * Constant.selectedConfusedWord rather than the intent. The native ad frame is hidden when the
 * "removeads" preference is true.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.ConfusedCateAdapter;
import com.ralnefen.englishdictionary.databse.DBManager_CommonWord;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.models.ConfusedWordModel;

import java.util.ArrayList;
import java.util.List;

public class CommonlyConfusedwordListActivity extends BaseActivitywihtou_layout {
    public Context context;
    RecyclerView recyclerView;
    List<ConfusedWordModel> words = new ArrayList<>();
    ConfusedCateAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commomly_confused_words);
        context = this;
        recyclerView = findViewById(R.id.rv_common_words);
        final DBManager_CommonWord dbmanager = DBManager_CommonWord.getInstance(context);
        // The database stays open only for the query; the results are copied into words before it
        // is closed.
        dbmanager.open();
        words.clear();
        words.addAll(dbmanager.getConfusedWords());
        dbmanager.close();
        final FrameLayout frame = findViewById(R.id.frame_native);
        if (SharedPref.getInstance(this).getBoolean("removeads", false)) {
            frame.setVisibility(View.GONE);
        } else {
            showNativeAd(frame);
        }

        // The adapter shares the words list, so it shows the groups loaded above.
        adapter = new ConfusedCateAdapter(context, words, (pos, word, isFav) -> {
            openDetail(pos, word, isFav);
        });

        recyclerView.setAdapter(adapter);

    }
    /**
     * The shared field must be set before startActivity, because the detail screen reads it in
     * onCreate and shows nothing when it is null.
     */
    private void openDetail(int pos, ConfusedWordModel word, boolean isFav) {
        Constant.selectedConfusedWord = word;
        startActivity(new Intent(CommonlyConfusedwordListActivity.this, CommonlyConfusedwordDetailActivity.class));
    }

    public void OnbackClick(View view) {
        finish();
    }
}
