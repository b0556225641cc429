/*
 * Result screen for a quiz. It takes the answered question list from the launching intent, and
 * shows two values from Constant in its text views and a progress ring. When onClick is invoked,
 * it passes the list on to ReviewActivity.
 */
package com.ralnefen.englishdictionary.activities.quiz;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.BaseActivity;
import com.ralnefen.englishdictionary.helper.CircularProgressIndicator2;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.models.ReadTestQuizModel;

import java.util.ArrayList;

public class QuizResult extends BaseActivity {
    public TextView correctText, wrongText;
    public CircularProgressIndicator2 progressIndicator;
    public ArrayList<ReadTestQuizModel> questionList = new ArrayList<>();

    public void OnbackClick(View view) {
        finish();
    }

    public void onClick(View view) {
        // Passes the same list on under the same "questionlist" key it arrived with.
        startActivity(new Intent(QuizResult.this, ReviewActivity.class).putExtra("questionlist", questionList));
    }

    @Override
    public final void initViews() {
        findViews();
    }

    @Override
    public final void setupListeners() {
    }

    private void findViews() {
        try {
            // With no extras the list keeps its initial empty value.
            if (getIntent().getExtras() != null) {
                questionList = (ArrayList<ReadTestQuizModel>) getIntent().getSerializableExtra("questionlist");
            }
            correctText = findViewById(R.id.correctan);
            wrongText = findViewById(R.id.wrongan);
            progressIndicator = findViewById(R.id.progress);

            progressIndicator.initialize();
            correctText.setText(Constant.soundVolume + "");
            wrongText.setText(Constant.vibrationLevel + "");

            // The ring shows soundVolume as a percentage of 10: a value of 7 gives 7 / 10.0 * 100
            // = 70.
            progressIndicator.setCurrentProgress((Constant.soundVolume / 10.0f) * 100);
        } catch (Exception ex) {

        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_quiz_result;
    }
}
