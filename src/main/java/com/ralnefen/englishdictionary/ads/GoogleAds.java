/*
 * The Activity constructor serves the interstitial, and the AdView constructor serves the banner,
 * which starts loading at once. For the interstitial, set adUnitId and listener, call
 * loadInterstitial, then showInterstitial; a dismissal clears the ad and loads the next. isLoaded
 * follows whether interstitialAd holds an ad.
 */
package com.ralnefen.englishdictionary.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralnefen.englishdictionary.interfaces.InterstitialAdListener;

/**
 * A screen's banner (loaded into its AdView, hidden when nothing fills it) or its interstitial
 * (loaded on request; when none is loaded, showing it reports dismissal at once so the screen
 * goes on).
 */
public class GoogleAds {
    public final Context context;
    public Activity activity;
    public AdView adView;
    public String adUnitId;
    public InterstitialAdListener listener;
    public InterstitialAd interstitialAd;
    public boolean isLoaded = false;

    public GoogleAds(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * activity stays null here, so showInterstitial on this instance only reports dismissal.
     */
    public GoogleAds(Context context, AdView adView) {
        this.context = context;
        this.adView = adView;
        // A null view loads nothing.
        if (adView != null) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // Only failure is handled; the view keeps its visibility on success.
                    adView.setVisibility(View.GONE);
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void loadInterstitial() {
        // adUnitId is read at the time of the call, so it must be set first.
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                isLoaded = true;
                // The listener is optional; the ad is kept whether or not one is set.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // There is no retry here and the listener is not told; a later show then reports
                // dismissal at once.
                interstitialAd = null;
                isLoaded = false;
            }
        });
    }

    public void showInterstitial() {
        // Both the ad and an activity to show it in are needed.
        if (interstitialAd == null || activity == null) {
            if (listener != null) {
                listener.onAdDismissed();
            }
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (listener != null) {
                    listener.onAdShown();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // An interstitial shows once, so it is dropped before the listener runs and a new
                // one is requested right after.
                interstitialAd = null;
                isLoaded = false;
                if (listener != null) {
                    listener.onAdDismissed();
                }
                loadInterstitial();
            }
        });
        interstitialAd.show(activity);
    }
}
