package com.ralnefen.englishdictionary.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Attached just before each show. Keeps isShowingAd and the screen's ad views in step with the ad.
 */
class AdContentCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AdContentCallback(AppOpenManager manager) {
        super();
        this.appOpenManager = manager;
    }

    // Drops the shown ad, shows the banners again and loads the next ad
    @Override
    public void onAdDismissedFullScreenContent() {

        // Must be cleared before loadAd, which returns early while an ad is held.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        AppOpenManager.setBannerVisibility(appOpenManager,0);
        appOpenManager.loadAd();
    }

    // Drops the ad and shows the banners again without loading a new ad
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AppOpenManager.setBannerVisibility(appOpenManager,0);

    }

    // Marks the ad as showing and hides the banners
    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
        AppOpenManager.setBannerVisibility(appOpenManager,1);

    }
}
