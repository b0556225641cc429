/*
 * Callbacks that report an interstitial ad's loading, showing and dismissal.
 */
package com.ralnefen.englishdictionary.interfaces;

public interface InterstitialAdListener {
    void onAdLoaded();
    void onAdDismissed();
    void onAdShown();
}
