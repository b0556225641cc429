/*
 * Builds the screen by adding one inflated review_item per question to review_container, in list
 * order.
 */
package com.ralnefen.englishdictionary.activities.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.models.ReadTestQuizModel;

import java.util.ArrayList;

/**
 * Lists the answered questions of the last quiz (extra "questionlist"), each with its four
 * answers and the right one.
 */
public class ReviewActivity extends AppCompatActivity {

    /**
     * Public with a View parameter, the form a layout's onClick attribute calls.
     */
    public void OnbackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        LinearLayout container = findViewById(R.id.review_container);
        ArrayList<ReadTestQuizModel> questions = (ArrayList<ReadTestQuizModel>) getIntent().getSerializableExtra("questionlist");
        // Without the extra the container stays empty.
        if (questions == null) {
            return;
        }
        for (int i = 0; i < questions.size(); i++) {
            // The number shown is the index plus 1, so the first item reads "1. " followed by the
            // question.
            ReadTestQuizModel question = questions.get(i);
            // Not attached here, so the container's layout params apply and addView below adds it
            // once.
            View item = LayoutInflater.from(this).inflate(R.layout.review_item, container, false);
            ((TextView) item.findViewById(R.id.review_question)).setText((i + 1) + ". " + question.question);
            ((TextView) item.findViewById(R.id.review_options)).setText("A. " + question.answerA + "\nB. " + question.answerB
                    + "\nC. " + question.answerC + "\nD. " + question.answerD);
            ((TextView) item.findViewById(R.id.review_answer)).setText("Answer: " + question.correctAnswer);
            container.addView(item);
        }
    }
}
