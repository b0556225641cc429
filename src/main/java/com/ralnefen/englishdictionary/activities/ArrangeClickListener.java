/*
 * Handles clicks for three buttons of the QuizReward word-arrangement quiz, chosen by the mode
 * given at construction: submit the arranged word, reveal one letter as a hint, or show the word's
 * meaning in a popup. The listener keeps no quiz state of its own and reads and changes
 * QuizReward's fields directly. Those fields are letters, answerViews, optionViews, selectedCount,
 * positionMap, viewMap, position and answerIndex, and LetterClickListener fills the same ones when
 * a letter tile is tapped. Submitting only works once selectedCount equals the number of letters,
 * and the hint path keeps that count in step.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnefen.englishdictionary.R;

import java.util.List;

public final class ArrangeClickListener implements View.OnClickListener {

    /**
     * 0 means submit and 1 means hint; any other value shows the meaning popup.
     */
    private final int mode; // Mode selector
    private final QuizReward quiz;

    public ArrangeClickListener(QuizReward quizReward, int mode) {
        this.mode = mode;
        this.quiz = quizReward;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {

            case 0: { // Submit the arranged word
                Runnable updateQuiz = quiz.nextWordRunnable;
                Handler hd = quiz.handler;

                // selectedCount rises with each tapped tile and each hint, so equality means every
                // blank holds a letter; otherwise the user only gets a toast.
                if (quiz.selectedCount == quiz.letters.length) {
                    StringBuilder inputLetter = new StringBuilder();
                    // optionViews holds the placed letters in the order they were added, so
                    // joining them gives the arranged word: tiles placed as c, a, t give "cat".
                    for (String label : quiz.optionViews) {
                        inputLetter.append(label);
                    }
                    // The arrangement is compared before position moves on, so the last word
                    // counts too.
                    boolean correct = inputLetter.toString().equals(quiz.currentWord);
                    if (correct) {
                        quiz.answerIndex++;
                    }
                    quiz.position++;

                    // position now counts the words answered so far; while it is below
                    // words.size() another word follows, otherwise the results screen opens.
                    if (quiz.position < quiz.words.size()) {
                        if (correct) {
                            quiz.alertDialog.setContentView(2131558520);
                            quiz.alertDialog.show();
                            // The next word loads one second later through nextWordRunnable, which
                            // leaves the result dialog visible meanwhile.
                            hd.postDelayed(updateQuiz, 1000);
                        } else {
                            quiz.alertDialog.setContentView(2131558521);
                            quiz.alertDialog.show();
                            quiz.answerLayout.setVisibility(View.INVISIBLE);
                            hd.postDelayed(updateQuiz, 1000);
                        }
                        // The header shows position + 1 against a fixed 10: after the third word,
                        // position is 3 and the header reads "4/10".
                        quiz.headerText.setText((quiz.position + 1) + "/10 Re-arrange the characters and make correct word");
                    } else {
                        // All questions done
                        Intent intent = new Intent(quiz, QuizResultActivity.class);
                        // "cat" carries answerIndex, the number of words arranged correctly.
                        intent.putExtra("cat", quiz.answerIndex);
                        quiz.startActivity(intent);
                        quiz.finish();
                        Toast.makeText(quiz.activity, "All words completed!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(quiz.activity, "Complete the word first", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 1: { // Hint: fill the first empty blank
                final List<String> optionViewsRef = quiz.optionViews;
                final List<TextView> answerViewsRef = quiz.answerViews;
                // Walks the blanks in order and stops at the first empty one, so one hint fills at
                // most one blank; if every blank is filled, nothing happens.
                for (int i = 0; i < answerViewsRef.size(); i++) {

                    final TextView answerView = answerViewsRef.get(i);

                    if (!answerView.getText().toString().isEmpty()) continue;

                    // letters[i] is the correct letter for blank i, so a hint always places the
                    // right letter, whatever the user placed before it.
                    final String targetLetter = quiz.letters[i];

                    // Try to find a matching enabled TextView in optionsLayout
                    boolean placed = false;
                    // The first enabled tile showing that letter is used up exactly as a tap would
                    // use it: disabled, faded to 0.3, and recorded in positionMap and viewMap
                    // under its child index j. With repeated letters, the earliest unused tile is
                    // taken.
                    for (int j = 0; j < quiz.optionsLayout.getChildCount(); j++) {
                        View btn =quiz.optionsLayout.getChildAt(j);
                        if (btn instanceof TextView) {
                            TextView tv = (TextView) btn;

                            if (tv.getText().toString().equals(targetLetter) && tv.isEnabled()) {

                                answerView.setText(targetLetter);
                                optionViewsRef.add(targetLetter);
                                quiz.selectedCount++;

                                tv.setEnabled(false);
                                tv.animate().alpha(0.3f).setDuration(200).start();

                                quiz.positionMap.put(j, tv);
                                quiz.viewMap.put(answerView, j);

                                QuizReward.animateScaleIn(answerView);

                                if (quiz.selectedCount == quiz.letters.length) {
                                    quiz.submitButton.setEnabled(true);
                                }

                                placed = true;
                                break;
                            }
                        }
                    }

                    // Fallback if no match found in optionsLayout
                    if (!placed) {
                        answerView.setText(targetLetter);
                        optionViewsRef.add(targetLetter);
                        quiz.selectedCount++;

                        answerView.setEnabled(false);
                        answerView.setAlpha(0.7f);

                        QuizReward.animateScaleIn(answerView);

                        if (quiz.selectedCount == quiz.letters.length) {
                            quiz.submitButton.setEnabled(true);
                        }
                    }

                    break; // fill only one blank
                }
                break;
            }


            // Copies the current text of meaningText into an inflated layout and shows it in a
            // focusable popup 10 pixels below meaningText.
            default:
                View popPreview;
                LayoutInflater inflater = LayoutInflater.from(quiz);
                popPreview = inflater.inflate(2131558545, null);
                TextView text = popPreview.findViewById(R.id.txtMeaning);
                text.setText(quiz.meaningText.getText().toString());
                PopupWindow popupWindow = new PopupWindow(
                        popPreview,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                );
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable());

                popupWindow.showAsDropDown(quiz.meaningText, 0, 10);
        }
    }
}
