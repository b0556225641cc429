/*
 * Listens for AppLovin MAX rewarded ad events; it has an empty constructor and holds no state.
 */
package com.telriro.ads.fullscreen.rewarded.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

/**
 * Applovin callback
 */
internal class ApplovinRewardedShowCallback() : MaxRewardedAdListener {
    override fun onAdDisplayed(ad: MaxAd) {
        throw NullPointerException()
    }

    override fun onAdHidden(ad: MaxAd) {
        throw NullPointerException()
    }

    override fun onAdClicked(ad: MaxAd) {
        throw NullPointerException()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        throw NullPointerException()
    }

    /**
     * Load results are dropped here, because both load callbacks have empty bodies and touch no
     * state.
     */
    override fun onAdLoaded(ad: MaxAd) {
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        throw NullPointerException()
    }
}
