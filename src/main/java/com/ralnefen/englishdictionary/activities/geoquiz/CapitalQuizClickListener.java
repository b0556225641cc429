/*
 * Handles clicks on the capital quiz screen in one of two modes fixed at construction. Mode 0
 * plays a chime and vibrates when the user's settings allow it. It then finds which of the four
 * option texts equals the current question's correct answer and fades out and hides two of the
 * other options, together with their companion layouts. Any other mode closes the activity. The
 * listener reads and writes fields of the CapitalQuizActivity it was given, so that activity's
 * views, question list and index must be set before a click arrives.
 */
package com.ralnefen.englishdictionary.activities.geoquiz;

import android.view.View;
import android.widget.Toast;

import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.SettingsPreferences;
import com.ralnefen.englishdictionary.models.ReadTestQuizModel;

import java.util.ArrayList;

public final class CapitalQuizClickListener implements View.OnClickListener {
    /**
     * 0 runs the hint path below; every other value closes the activity.
     */
    public final int mode;
    public final CapitalQuizActivity activity;

    public CapitalQuizClickListener(CapitalQuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CapitalQuizActivity activity = this.activity;
        switch (mode) {
            case 0:
                ArrayList list = activity.quizQuestions;
                // Sound and vibration settings are read through the static
                // CapitalQuizActivity.instance, not the activity field, so that static must be set
                // when a click comes in.
                if (SettingsPreferences.isSoundEnabled(CapitalQuizActivity.instance)) {
                    Constant.playChime(CapitalQuizActivity.instance);
                }
                if (SettingsPreferences.isVibrationEnabled(CapitalQuizActivity.instance)) {
                    Constant.vibrate(CapitalQuizActivity.instance);
                }
                // Reset to 0 so that a question whose answer matches no option hides nothing.
                activity.bonusScore = 0;
                // An index at or past the end of the list means there is no current question, so
                // only a toast is shown.
                if (activity.questionIndex < list.size()) {
                    // Texts are compared trimmed and ignoring case. The checks run from option 1
                    // to option 4 and each match overwrites the last, so if two options match, the
                    // higher number wins.
                    if (activity.optionText1.getText().toString().trim()
                            .equalsIgnoreCase(((ReadTestQuizModel) list.get(activity.questionIndex)).correctAnswer.trim())) {
                        activity.bonusScore = 1;
                    }
                    if (activity.optionText2.getText().toString().trim()
                            .equalsIgnoreCase(((ReadTestQuizModel) list.get(activity.questionIndex)).correctAnswer.trim())) {
                        activity.bonusScore = 2;
                    }
                    if (activity.optionText3.getText().toString().trim()
                            .equalsIgnoreCase(((ReadTestQuizModel) list.get(activity.questionIndex)).correctAnswer.trim())) {
                        activity.bonusScore = 3;
                    }
                    if (activity.optionText4.getText().toString().trim()
                            .equalsIgnoreCase(((ReadTestQuizModel) list.get(activity.questionIndex)).correctAnswer.trim())) {
                        activity.bonusScore = 4;
                    }
                    // Hide two options that do not hold the matching answer
                    int choice = activity.bonusScore;
                    // Each case hides the two options that follow the match, wrapping from 4 back
                    // to 1. For example, a match on 3 hides options 4 and 1, leaving 2 and 3
                    // visible.
                    if (choice == 1) {
                        activity.optionLayout2.startAnimation(activity.fadeAnimation);
                        activity.optionLayout3.startAnimation(activity.fadeAnimation);
                        activity.extraLayout2.startAnimation(activity.fadeAnimation);
                        activity.extraLayout3.startAnimation(activity.fadeAnimation);
                        // 8 is View.GONE, so the hidden options also give up their space in the
                        // layout.
                        activity.optionLayout2.setVisibility(8);
                        activity.optionLayout3.setVisibility(8);
                        activity.extraLayout2.setVisibility(8);
                        activity.extraLayout3.setVisibility(8);
                    } else if (choice == 2) {
                        activity.optionLayout3.startAnimation(activity.fadeAnimation);
                        activity.optionLayout4.startAnimation(activity.fadeAnimation);
                        activity.extraLayout3.startAnimation(activity.fadeAnimation);
                        activity.extraLayout4.startAnimation(activity.fadeAnimation);
                        activity.optionLayout3.setVisibility(8);
                        activity.optionLayout4.setVisibility(8);
                        activity.extraLayout3.setVisibility(8);
                        activity.extraLayout4.setVisibility(8);
                    } else if (choice == 3) {
                        activity.optionLayout4.startAnimation(activity.fadeAnimation);
                        activity.optionLayout1.startAnimation(activity.fadeAnimation);
                        activity.extraLayout4.startAnimation(activity.fadeAnimation);
                        activity.extraLayout1.startAnimation(activity.fadeAnimation);
                        activity.optionLayout4.setVisibility(8);
                        activity.optionLayout1.setVisibility(8);
                        activity.extraLayout4.setVisibility(8);
                        activity.extraLayout1.setVisibility(8);
                    } else if (choice == 4) {
                        activity.optionLayout1.startAnimation(activity.fadeAnimation);
                        activity.optionLayout2.startAnimation(activity.fadeAnimation);
                        activity.extraLayout1.startAnimation(activity.fadeAnimation);
                        activity.extraLayout2.startAnimation(activity.fadeAnimation);
                        activity.optionLayout1.setVisibility(8);
                        activity.optionLayout2.setVisibility(8);
                        activity.extraLayout1.setVisibility(8);
                        activity.extraLayout2.setVisibility(8);
                    }
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, "Sorry try again", 0).show();
                }
                return;
            default:
                CapitalQuizActivity.MyCountDownTimer timer = CapitalQuizActivity.questionTimer;
                activity.finish();
                return;
        }
    }
}
