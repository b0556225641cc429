/*
 * Keeps one AdView as the only child of the container, made on the first load and reused by later
 * loads. Each load sets a listener that shows the container on success and hides it on failure.
 * destroyBanner frees the view, so the next load builds a new one.
 */
package com.ralnefen.englishdictionary.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * A banner in a screen's container: shown when an ad loads, the container hidden when none fills.
 */
public class ExpnadableBanner {
    public final ViewGroup container;
    public final Activity activity;
    public AdView adView;

    public ExpnadableBanner(ViewGroup container, Activity activity) {
        this.container = container;
        this.activity = activity;
    }

    public void loadBanner() {
        // removeAllViews first so the banner is the container's only child.
        if (adView == null) {
            adView = new AdView(activity);
            container.removeAllViews();
            container.addView(adView);
        }
        // Set on every call, replacing the listener of any earlier load.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void hideBanner() {
        container.setVisibility(View.GONE);
    }

    public void destroyBanner() {
        if (adView != null) {
            adView.destroy();
            // Cleared so a later loadBanner creates a fresh AdView.
            adView = null;
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
