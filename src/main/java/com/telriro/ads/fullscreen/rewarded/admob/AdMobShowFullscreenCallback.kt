/*
 * Logs each AdMob full-screen content event (shown, failed to show, dismissed, impression,
 * clicked) under the rewarded manager's tag and does nothing else.
 */
package com.telriro.ads.fullscreen.rewarded.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

import timber.log.Timber

class AdMobShowFullscreenCallback() : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        Timber.a("[RewardedManager] onAdShowedFullScreenContent")

    }

    /**
     * The AdError is received but is not written into the log line.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        Timber.a("[RewardedManager] onAdFailedToShowFullScreenContent")

    }

    override fun onAdDismissedFullScreenContent() {
        Timber.a("[RewardedManager] onAdDismissedFullScreenContent")

    }

    override fun onAdImpression() {
        Timber.a("[RewardedManager] onAdImpression")

    }

    override fun onAdClicked() {
        Timber.a("[RewardedManager] onAdClicked")
    }
}
