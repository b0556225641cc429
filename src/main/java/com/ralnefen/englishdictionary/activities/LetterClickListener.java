/*
 * Handles a tap on one letter tile of the QuizReward quiz. The letter goes into the next empty
 * answer slot, at index selectedCount, with a scale-in animation and that slot's color. The tile
 * and slot are recorded in positionMap and viewMap, and the tile is disabled. Once every slot is
 * filled, the submit button is enabled.
 */
package com.ralnefen.englishdictionary.activities;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class LetterClickListener implements View.OnClickListener {

    final private QuizReward quiz;
    final private String letter;
    final private int index;     // holds the position
    final private TextView view;

    public LetterClickListener(QuizReward quiz, String letter, int index, TextView view) {
        this.quiz = quiz;
        this.letter = letter;
        this.index = index;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Ignores taps once every slot is filled, which also keeps get(selectedCount) in range.
        if (quiz.selectedCount >= quiz.answerViews.size()) return;

        TextView answerView = quiz.answerViews.get(quiz.selectedCount);
        answerView.setText(letter);
        quiz.optionViews.add(letter);

        // Animate scale
        answerView.setScaleX(0f);
        answerView.setScaleY(0f);
        answerView.setAlpha(0f);
        answerView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();

        // Color background
        GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(quiz.activity, 2131231601).mutate();
        background.setColor(quiz.colors.get(quiz.selectedCount));
        answerView.setBackground(background);

        // Save index and view
        quiz.positionMap.put(index, view);
        quiz.viewMap.put(answerView, index);

        view.setEnabled(false);
        view.setAlpha(0.3f);

        quiz.selectedCount++;
        if (quiz.selectedCount == quiz.letters.length) {
            quiz.submitButton.setEnabled(true);
        }
    }
}
