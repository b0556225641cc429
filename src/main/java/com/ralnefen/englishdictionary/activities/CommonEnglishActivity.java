/*
 * Lists the common-word categories read from the common-word database and opens the detail screen
 * for the tapped category. The chosen title is handed over through the static
 * Constant.selectedTitle rather than the intent, so the detail screen shows whatever title was set
 * last. The native ad frame is hidden when the "removeads" preference is true and filled
 * otherwise.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.ComonwordCateAdapter;
import com.ralnefen.englishdictionary.databse.DBManager_CommonWord;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.SharedPref;

import java.util.ArrayList;
import java.util.List;

public class CommonEnglishActivity extends BaseActivitywihtou_layout {
    public Context context;
    RecyclerView recyclerView;
    List<String> words = new ArrayList<>();
    ComonwordCateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_words);
        context = this;
        recyclerView = findViewById(R.id.rv_common_words);
        final DBManager_CommonWord dbmanager = DBManager_CommonWord.getInstance(context);
        // The database is opened only for the category query and closed once the results have been
        // copied into words.
        dbmanager.open();
        words.clear();
        final FrameLayout frame = findViewById(R.id.frame_native);
        if (SharedPref.getInstance(this).getBoolean("removeads", false)) {
            frame.setVisibility(View.GONE);
        } else {
            showNativeAd(frame);
        }
        words.addAll(dbmanager.getCommonWordCategories());
        dbmanager.close();
        // The adapter gets the same list object, so it shows the categories loaded above.
        adapter = new ComonwordCateAdapter(context, words, (pos, word, type, isFav) -> {
            openWordDetail(pos, word, type, isFav);
        });

        recyclerView.setAdapter(adapter);

    }

    /**
     * The shared title is set before the detail screen starts, because that screen reads it in its
     * onCreate.
     */
    private void openWordDetail(int pos, String title, String type, boolean isFav) {
        Constant.selectedTitle = title;
        startActivity(new Intent(CommonEnglishActivity.this, CommonWordDetailActivity.class));
    }

    public void OnbackClick(View view) {
        finish();
    }
}
