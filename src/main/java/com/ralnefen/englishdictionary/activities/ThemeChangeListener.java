/*
 * Applies the theme picked in a radio group: it saves the choice, switches AppCompat's night mode,
 * closes the picker dialog and recreates IndexActivity so the new theme is drawn.
 */
package com.ralnefen.englishdictionary.activities;

import android.app.Dialog;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.ThemeHelper;

public final class ThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final IndexActivity activity;
    public final Dialog dialog;

    public ThemeChangeListener(IndexActivity indexActivity, Dialog dialog) {
        this.activity = indexActivity;
        this.dialog = dialog;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        String str;
        // RadioGroup reports -1 when the selection is cleared, which carries no choice.
        if (i == -1) {
            return;
        }
        if (i == R.id.themeLight) {
            str = "light";
        } else if (i == R.id.themeDark) {
            str = "dark";
        } else {
            // Any checked id other than the light and dark buttons means follow the system.
            str = "system";
        }
        String normalizeTheme = ThemeHelper.normalizeTheme(str);
        IndexActivity indexActivity = this.activity;
        // The choice is saved under app_theme in normalized form.
        SharedPref.getInstance(indexActivity).putString("app_theme", normalizeTheme);
        String normalizeTheme2 = ThemeHelper.normalizeTheme(normalizeTheme);
        char c = 65535;
        // String switch: the hash narrows the case and equals confirms it; any other normalized
        // value keeps c at 65535 and reaches the default.
        switch (normalizeTheme2.hashCode()) {
            case 3075958:
                if (normalizeTheme2.equals("dark")) {
                    c = 0;
                    break;
                }
                break;
            case 102970646:
                if (normalizeTheme2.equals("light")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                // 2 forces night mode on, 1 forces it off, and -1 follows the system setting.
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
        }
        indexActivity.updateThemeLabel();
        this.dialog.dismiss();
        // Zero animations around recreate make the theme swap show without a transition.
        indexActivity.overridePendingTransition(0, 0);
        indexActivity.recreate();
        indexActivity.overridePendingTransition(0, 0);
    }
}
