/*
 * Click handler for the play-quiz screen whose behaviour depends on a mode chosen when it is
 * built. In mode 0 it plays a chime and vibrates when those settings are on. It then locates the
 * option among A to D whose text matches the current question's correct answer and removes two
 * other options from view with a fade. Any other mode just finishes the activity. Questions come
 * from the static PlayQuizActivity.questions list, while the index, option views, animation and
 * streakCount belong to the activity instance passed in.
 */
package com.ralnefen.englishdictionary.activities.quiz;

import android.view.View;
import android.widget.Toast;

import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.SettingsPreferences;
import com.ralnefen.englishdictionary.models.ReadTestQuizModel;

public final class PlayQuizClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the hint, anything else to close the activity.
     */
    public final int mode;
    public final PlayQuizActivity activity;

    public PlayQuizClickListener(PlayQuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PlayQuizActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Settings are checked against the static PlayQuizActivity.currentActivity rather
                // than the activity field, so that reference must be live when a click arrives.
                if (SettingsPreferences.isSoundEnabled(PlayQuizActivity.currentActivity)) {
                    Constant.playChime(PlayQuizActivity.currentActivity);
                }
                if (SettingsPreferences.isVibrationEnabled(PlayQuizActivity.currentActivity)) {
                    Constant.vibrate(PlayQuizActivity.currentActivity);
                }
                // Here streakCount holds the matched option number, from 1 for A to 4 for D. It
                // starts at 0, meaning no match, so nothing gets hidden if no option's text fits.
                activity.streakCount = 0;
                // If questionIndex has run past the static list, nothing is hidden and a toast
                // appears instead.
                if (activity.questionIndex < PlayQuizActivity.questions.size()) {
                    // Each option is trimmed and compared case-insensitively with the trimmed
                    // correct answer. Later matches overwrite earlier ones, so D wins over A if
                    // both match.
                    if (activity.optionAText.getText().toString().trim()
                            .equalsIgnoreCase(((ReadTestQuizModel) PlayQuizActivity.questions.get(activity.questionIndex)).correctAnswer.trim())) {
                        activity.streakCount = 1;
                    }
                    if (activity.optionBText.getText().toString().trim()
                            .equalsIgnoreCase(((ReadTestQuizModel) PlayQuizActivity.questions.get(activity.questionIndex)).correctAnswer.trim())) {
                        activity.streakCount = 2;
                    }
                    if (activity.optionCText.getText().toString().trim()
                            .equalsIgnoreCase(((ReadTestQuizModel) PlayQuizActivity.questions.get(activity.questionIndex)).correctAnswer.trim())) {
                        activity.streakCount = 3;
                    }
                    if (activity.optionDText.getText().toString().trim()
                            .equalsIgnoreCase(((ReadTestQuizModel) PlayQuizActivity.questions.get(activity.questionIndex)).correctAnswer.trim())) {
                        activity.streakCount = 4;
                    }
                    // Hide two options that do not hold the matching answer
                    int matched = activity.streakCount;
                    // The two options after the match are hidden, wrapping from D back to A. For
                    // example, a match on D (4) removes A and B and keeps C and D.
                    if (matched == 1) {
                        activity.optionBLayout.startAnimation(activity.extraAnimation);
                        activity.optionCLayout.startAnimation(activity.extraAnimation);
                        activity.extraLayoutB.startAnimation(activity.extraAnimation);
                        activity.extraLayoutC.startAnimation(activity.extraAnimation);
                        // Visibility 8 is View.GONE, so these layouts also stop taking space.
                        activity.optionBLayout.setVisibility(8);
                        activity.optionCLayout.setVisibility(8);
                        activity.extraLayoutB.setVisibility(8);
                        activity.extraLayoutC.setVisibility(8);
                    } else if (matched == 2) {
                        activity.optionCLayout.startAnimation(activity.extraAnimation);
                        activity.optionDLayout.startAnimation(activity.extraAnimation);
                        activity.extraLayoutC.startAnimation(activity.extraAnimation);
                        activity.extraLayoutD.startAnimation(activity.extraAnimation);
                        activity.optionCLayout.setVisibility(8);
                        activity.optionDLayout.setVisibility(8);
                        activity.extraLayoutC.setVisibility(8);
                        activity.extraLayoutD.setVisibility(8);
                    } else if (matched == 3) {
                        activity.optionDLayout.startAnimation(activity.extraAnimation);
                        activity.optionALayout.startAnimation(activity.extraAnimation);
                        activity.extraLayoutD.startAnimation(activity.extraAnimation);
                        activity.extraLayoutA.startAnimation(activity.extraAnimation);
                        activity.optionDLayout.setVisibility(8);
                        activity.optionALayout.setVisibility(8);
                        activity.extraLayoutD.setVisibility(8);
                        activity.extraLayoutA.setVisibility(8);
                    } else if (matched == 4) {
                        activity.optionALayout.startAnimation(activity.extraAnimation);
                        activity.optionBLayout.startAnimation(activity.extraAnimation);
                        activity.extraLayoutA.startAnimation(activity.extraAnimation);
                        activity.extraLayoutB.startAnimation(activity.extraAnimation);
                        activity.optionALayout.setVisibility(8);
                        activity.optionBLayout.setVisibility(8);
                        activity.extraLayoutA.setVisibility(8);
                        activity.extraLayoutB.setVisibility(8);
                    }
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, "Sorry try again", 0).show();
                }
                return;
            default:
                PlayQuizActivity.MyCountDownTimer timer = PlayQuizActivity.quizTimer;
                activity.finish();
                return;
        }
    }
}
