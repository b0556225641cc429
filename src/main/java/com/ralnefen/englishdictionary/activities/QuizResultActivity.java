/*
 * Shows the final quiz score: it reads the score from the launching intent's "cat" extra, writes
 * it both as "Score: N/ 10" and as the bare number, and closes itself when the close button is
 * tapped.
 */
package com.ralnefen.englishdictionary.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.helper.ThemeHelper;

public class QuizResultActivity extends AppCompatActivity {
    public TextView scoreText, scoreValue;
    public Button closeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        // Runs before super.onCreate and setContentView so that any theme it sets is already in
        // place when the layout inflates.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_score_view);
        scoreText = (TextView) findViewById(R.id.scoreText);
        scoreValue = (TextView) findViewById(R.id.scoreValue);

        closeButton = (Button) findViewById(R.id.closeButton);

        // The default of 1 applies when the extra is missing, so such a launch shows "Score: 1/
        // 10".
        int study = getIntent().getIntExtra("cat", 1);

        scoreText.setText("Score: " + study + "/ 10");

        scoreValue.setText(String.valueOf(study));

        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                QuizResultActivity activity = QuizResultActivity.this;
                activity.finish();
            }
        });
    }
}
