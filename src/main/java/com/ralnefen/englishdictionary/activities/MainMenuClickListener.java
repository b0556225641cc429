/*
 * Routes clicks on MainActivity's menu cards and dialog buttons, with each instance bound to one
 * mode at construction; screen numbers go to openScreen, and the last two modes act on the
 * activity's dialog.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.ralnefen.englishdictionary.utils.PhUtils;

/**
 * Modes 0 to 4 (cards word of the day, thesaurus, favorite, sentence, history) open screens 1, 2,
 * 3, 6 and 4. Mode 5 only closes the dialog. Any other mode closes it and opens device settings.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                mainActivity.openScreen(1);
                return;
            case 1:
                mainActivity.openScreen(2);
                return;
            case 2:
                mainActivity.openScreen(3);
                return;
            case 3:
                mainActivity.openScreen(6);
                return;
            case 4:
                mainActivity.openScreen(4);
                return;
            case 5:
                // Closes the dialog with no further action; the dialog field must already be set.
                mainActivity.dialog.dismiss();
                return;
            default:
                // The dialog is dismissed before the settings screen starts, so it is gone when
                // the user returns.
                mainActivity.dialog.dismiss();
                String lowerCase = Build.MANUFACTURER.toLowerCase();
                // The lowercased manufacturer name is matched by substring against a fixed list: a
                // match opens general settings, and other devices open wireless settings.
                Intent intent = (lowerCase.contains("xiaomi") || lowerCase.contains("oppo") || lowerCase.contains("vivo") || lowerCase.contains("realme") || lowerCase.contains("oneplus") || lowerCase.contains("lenovo") || lowerCase.contains("motorola")) ? new Intent("android.settings.SETTINGS") : new Intent("android.settings.WIRELESS_SETTINGS");
                // restorePremium runs just before the settings activity is started.
                PhUtils.restorePremium();
                mainActivity.startActivity(intent);
                return;
        }
    }
}
