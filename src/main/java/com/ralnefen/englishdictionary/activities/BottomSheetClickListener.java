/*
 * Click handler for the BottomSheetP dialog, where the type code chooses the action. Type 0 only
 * dismisses the dialog. Any other type dismisses it and then opens the general settings page for a
 * fixed list of manufacturers, or the wireless settings page for all other devices.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.ralnefen.englishdictionary.utils.PhUtils;

public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 closes the dialog, and any other value also opens a settings screen.
     */
    public final int type;
    public final BottomSheetP bottomSheet;

    public BottomSheetClickListener(BottomSheetP bottomSheetP, int i) {
        this.type = i;
        this.bottomSheet = bottomSheetP;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.bottomSheet.dialog.dismiss();
                return;
            default:
                BottomSheetP bottomSheetP = this.bottomSheet;
                bottomSheetP.dialog.dismiss();
                // Build.MANUFACTURER is lower-cased so the substring checks ignore case; "Xiaomi"
                // becomes "xiaomi" and gets android.settings.SETTINGS, while an unlisted maker
                // gets WIRELESS_SETTINGS.
                String lowerCase = Build.MANUFACTURER.toLowerCase();
                Intent intent = (lowerCase.contains("xiaomi") || lowerCase.contains("oppo") || lowerCase.contains("vivo") || lowerCase.contains("realme") || lowerCase.contains("oneplus") || lowerCase.contains("lenovo") || lowerCase.contains("motorola")) ? new Intent("android.settings.SETTINGS") : new Intent("android.settings.WIRELESS_SETTINGS");
                // PhUtils.restorePremium() runs right before leaving for the settings app.
                PhUtils.restorePremium();
                bottomSheetP.startActivity(intent);
                return;
        }
    }
}
