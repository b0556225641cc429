/*
 * Handles the flag quiz's settings button: it plays a chime and vibrates when those settings are
 * on, then opens SettingActivity with a zoom transition. The vibration and the intent use the
 * static FlagQuizActivity.activeInstance, while the sound, the start call and the transition use
 * the activity passed in.
 */
package com.ralnefen.englishdictionary.activities.geoquiz;

import android.content.Intent;
import android.view.View;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.quiz.SettingActivity;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.SettingsPreferences;

class SettingsClickListener implements View.OnClickListener {
    public final FlagQuizActivity activity;

    public SettingsClickListener(FlagQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SettingsPreferences.isSoundEnabled(activity)) {
            Constant.playChime(activity);
        }
        if (SettingsPreferences.isVibrationEnabled(activity)) {
            Constant.vibrate(FlagQuizActivity.activeInstance);
        }
        activity.startActivity(new Intent(FlagQuizActivity.activeInstance, SettingActivity.class));
        activity.overridePendingTransition(R.anim.zoom_in_anim, R.anim.zoom_out_anim);
    }
}
