/*
 * Opens a device settings screen when the offline layout's Wi-Fi label is tapped.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.ralnefen.englishdictionary.utils.PhUtils;

class WifiSettingsClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public WifiSettingsClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The lowercased manufacturer name is matched by substring; the listed makers get the
        // general settings screen and all others the wireless settings screen.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        Intent buildintent = (manufacturer.contains("xiaomi") || manufacturer.contains("oppo") ||
                manufacturer.contains("vivo") || manufacturer.contains("realme") ||
                manufacturer.contains("oneplus") || manufacturer.contains("lenovo") ||
                manufacturer.contains("motorola"))
                ? new Intent(Settings.ACTION_SETTINGS)
                : new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        PhUtils.restorePremium();
        this.activity.startActivity(buildintent);
    }
}
