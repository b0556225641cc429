/*
 * Reuses the common-words layout to list the ten-phrase topics from the common-word database, with
 * its own heading text. A tapped topic's title is stored in the static Constant.selectedTitle, and
 * then CommonTenWordDetailActivity opens and reads it. The native ad frame is hidden when the
 * "removeads" preference is true.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.ComonwordCateAdapter;
import com.ralnefen.englishdictionary.databse.DBManager_CommonWord;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class CommonTenEnglishActivity extends BaseActivitywihtou_layout {
    public Context context;
    RecyclerView recyclerView;
    List<String> words = new ArrayList<>();
    ComonwordCateAdapter adapter;
    TextView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_words);
        context = this;
        recyclerView = findViewById(R.id.rv_common_words);
        titleView = findViewById(R.id.title_view);
        // The layout is shared with the plain common-words list, so the heading is replaced here
        // to tell the two screens apart.
        titleView.setText("Topic Express 10 Phrases");
        final DBManager_CommonWord dbmanager = DBManager_CommonWord.getInstance(context);
        dbmanager.open();
        words.clear();
        // Topics are copied into words while the database is open; the close right after does not
        // touch this list.
        words.addAll(dbmanager.getTenPhraseTopics());
        dbmanager.close();
        final FrameLayout frame = findViewById(R.id.frame_native);
        if (SharedPref.getInstance(this).getBoolean("removeads", false)) {
            frame.setVisibility(View.GONE);
        } else {
            showNativeAd(frame);
        }

        adapter = new ComonwordCateAdapter(context, words, (pos, word, type, isFav) -> {
            openWordDetail(pos, word, type, isFav);
        });

        recyclerView.setAdapter(adapter);

    }

    /**
     * The title must be stored before startActivity, since the detail screen looks up its phrases
     * by this value in onCreate.
     */
    private void openWordDetail(int pos, String title, String type, boolean isFav) {
        Constant.selectedTitle = title;
        startActivity(new Intent(CommonTenEnglishActivity.this, CommonTenWordDetailActivity.class));
    }

    public void OnbackClick(View view) {
        finish();
    }
}
