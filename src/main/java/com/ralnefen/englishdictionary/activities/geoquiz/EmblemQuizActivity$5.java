/*
 * Click handler for the quiz's settings button. It plays a chime and vibrates when the saved
 * settings allow. Then it opens SettingActivity with a slide transition.
 */
package com.ralnefen.englishdictionary.activities.geoquiz;

import android.content.Intent;
import android.view.View;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.quiz.SettingActivity;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.SettingsPreferences;

class EmblemQuizActivity$5 implements View.OnClickListener {
    public EmblemQuizActivity$5(EmblemQuizActivity ref) {
        super();
        this.activity = ref;
    }

    @Override
    public void onClick(View view) {
        if (SettingsPreferences.isSoundEnabled(activity)) {
            Constant.playChime(activity);
        }

        if (SettingsPreferences.isVibrationEnabled(activity)) {
            // Uses the static instance as the Context. onCreate sets instance to the current
            // activity before it attaches this listener.
            Constant.vibrate(EmblemQuizActivity.instance);
        }

        Intent intent = new Intent(EmblemQuizActivity.instance, SettingActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    public final EmblemQuizActivity activity;
}
