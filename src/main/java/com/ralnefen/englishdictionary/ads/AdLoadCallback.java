/*
 * Stores each successfully loaded app-open ad in the manager's appOpenAd, where
 * AppOpenManager.onStart picks it up; a failed load leaves appOpenAd null, so the next onStart
 * calls loadAd again.
 */
package com.ralnefen.englishdictionary.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    public AdLoadCallback(AppOpenManager appOpenManager) {
        super();

        this.manager = appOpenManager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        this.manager.appOpenAd = ad;
        new Date().getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
