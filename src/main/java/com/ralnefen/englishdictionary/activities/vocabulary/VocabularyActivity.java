/*
 * A menu screen that records which of three buttons was pressed in mode, then opens the matching
 * list screen: 0 opens IELTS vocabulary, 1 opens proverbs and 2 opens irregular verbs. getLayoutId
 * supplies the layout to BaseActivity, and initViews and setupListeners are left empty.
 */
package com.ralnefen.englishdictionary.activities.vocabulary;

import android.content.Intent;
import android.view.View;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.BaseActivity;

public class VocabularyActivity extends BaseActivity
{

    /**
     * Each click handler sets this just before calling openSelectedActivity, and it keeps the last
     * choice afterwards.
     */
    public int mode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vocabulary;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void setupListeners() {

    }

    /**
     * It only finishes, because this screen never starts speech.
     */
    public void OnbackClick(View view) {
        finish();
    }
    public void onBasicClick(View view)
    {
        mode = 0;
        openSelectedActivity();
    }
    public void onEnglishPorClick(View view)
    {
        mode = 1;
        openSelectedActivity();
    }
    public void onirregularClick(View view)
    {
        mode = 2;
        openSelectedActivity();
    }

    /**
     * openSelectedActivity:- Open Activity dynamically based on mode value
     */
    public void openSelectedActivity() {
        // A mode outside 0 to 2 matches no case, so nothing opens.
        switch (mode) {
            case 0:
                startActivity(new Intent(this, IELTSVocabularysActivity.class)); // Open IELTS Vocabulary Activity
                break;
            case 1:
                startActivity(new Intent(this, ProVerbsActivity.class)); // Open Proverbs Activity
                break;
            case 2:
                startActivity(new Intent(this, IrregularVerbsActivity.class)); // Open Irregular Verbs Activity
                break;
        }
    }
}
