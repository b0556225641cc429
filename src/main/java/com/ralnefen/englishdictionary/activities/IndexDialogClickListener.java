/*
 * Handles clicks for IndexActivity's intro dialog and theme entry, with the mode picking the
 * action.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.ralnefen.englishdictionary.utils.PhUtils;

public final class IndexDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final IndexActivity activity;

    public IndexDialogClickListener(IndexActivity indexActivity, int i) {
        this.mode = i;
        this.activity = indexActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        IndexActivity indexActivity = this.activity;
        switch (i) {
            case 0:
                // Mode 0 only closes the intro dialog.
                indexActivity.getIntroDialog().dismiss();
                return;
            case 1:
                indexActivity.getIntroDialog().dismiss();
                String lowerCase = Build.MANUFACTURER.toLowerCase();
                // The manufacturer name, lowercased, is matched by substring against a fixed list;
                // a match opens the general settings screen, and any other device gets the
                // wireless settings screen.
                Intent intent = (lowerCase.contains("xiaomi") || lowerCase.contains("oppo") || lowerCase.contains("vivo") || lowerCase.contains("realme") || lowerCase.contains("oneplus") || lowerCase.contains("lenovo") || lowerCase.contains("motorola")) ? new Intent("android.settings.SETTINGS") : new Intent("android.settings.WIRELESS_SETTINGS");
                // restorePremium is called after the dialog closes and before the settings screen
                // starts.
                PhUtils.restorePremium();
                indexActivity.startActivity(intent);
                return;
            default:
                // The drawer is closed first if it is open at the start edge, so the theme dialog
                // opens with the drawer shut.
                if (indexActivity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    indexActivity.drawerLayout.closeDrawer(GravityCompat.START);
                }
                indexActivity.showThemeDialog();
                return;
        }
    }
}
