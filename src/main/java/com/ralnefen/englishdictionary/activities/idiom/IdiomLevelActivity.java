/*
 * Level picker for idioms. Each of the three click handlers stores its level name and opens
 * IdiomCatActivity with that name as the "level" extra, which that screen uses to filter its
 * query.
 */
package com.ralnefen.englishdictionary.activities.idiom;

import android.content.Intent;
import android.view.View;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.BaseActivity;

public class IdiomLevelActivity extends BaseActivity {

    public String level = "";

    public void OnbackClick(View view) {
        finish();
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_idiom_levels;
    }

    public void onBasicClick(View view) {
        level = "basic";
        openCategories();
    }

    public void onIntermediateClick(View view) {
        level = "intermediate";
        openCategories();
    }

    public void onAdvanceClick(View view) {
        level = "advanced";
        openCategories();
    }

    /**
     * Reads the level field at call time, so it must be set just before this runs, as each handler
     * does.
     */
    public final void openCategories() {
        Intent intent = new Intent(this, IdiomCatActivity.class);
        intent.putExtra("level", level);
        startActivity(intent);
    }
}
