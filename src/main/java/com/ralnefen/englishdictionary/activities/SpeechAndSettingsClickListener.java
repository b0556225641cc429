/*
 * Click handler for the detail screen that acts by mode. Mode 0 starts speech recognition in US
 * English. Mode 1 only dismisses the translate dialog. Any other mode dismisses the dialog and
 * opens a device settings screen.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;

import com.ralnefen.englishdictionary.utils.PhUtils;

import java.util.Locale;

public final class SpeechAndSettingsClickListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        Intent intent;

        switch (this.mode) {
            case 0:
                // The locale becomes the language tag "en-US", so recognition is asked for US
                // English whatever the device language is.
                Locale defaultLocale = new Locale("en", "US");

                Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, defaultLocale.toLanguageTag());
                speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Listening . . .");

                // The result comes back to the activity under request code 100, which is how its
                // result handling tells this request apart. If no app can handle the intent,
                // startActivityForResult throws. The exception is caught and printed here, so the
                // click then has no visible effect.
                try {
                    PhUtils.restorePremium();
                    this.activity.startActivityForResult(speechIntent, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 1:
                this.activity.translateDialog.dismiss();
                return;

            default:
                this.activity.translateDialog.dismiss();

                // The manufacturer name is lowercased and matched by substring, so a device
                // reporting "OnePlus" or "Xiaomi Inc" still falls in the list below.
                String manufacturer = Build.MANUFACTURER.toLowerCase();

                // These vendors get the general settings screen instead of the wireless one
                if (manufacturer.contains("xiaomi") || manufacturer.contains("oppo") || manufacturer.contains("vivo")
                        || manufacturer.contains("realme") || manufacturer.contains("oneplus")
                        || manufacturer.contains("lenovo") || manufacturer.contains("motorola")) {

                    intent = new Intent(Settings.ACTION_SETTINGS);
                } else {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                }

                // Nothing is caught here, so if the settings screen cannot be resolved,
                // startActivity throws.
                PhUtils.restorePremium();
                this.activity.startActivity(intent);
                return;
        }
    }

    public SpeechAndSettingsClickListener(DetailActivity detailActivity, int i) {
        this.mode = i;
        this.activity = detailActivity;
    }
}
