/*
 * Forwards shown, load-failure, dismissed, impression and click events to an optional wrapped
 * callback, and drops them when it is null. onUserEarnedReward is not overridden, so reward events
 * keep the base behaviour.
 */
package com.telriro.ads.fullscreen.rewarded

import com.telriro.ads.PhAdError

class RewardedManagerWrapCallback(
    private val wrapper: RewardedAdRequestCallback?
) : RewardedAdRequestCallback() {

    override fun onAdShown() {
        wrapper?.onAdShown()
    }

    override fun onAdFailedToLoad(error: PhAdError) {
        wrapper?.onAdFailedToLoad(error)
    }

    override fun onAdDismissed() {
        wrapper?.onAdDismissed()
    }

    override fun onAdImpression() {
        wrapper?.onAdImpression()
    }

    override fun onAdClicked() {
        wrapper?.onAdClicked()
    }
}
