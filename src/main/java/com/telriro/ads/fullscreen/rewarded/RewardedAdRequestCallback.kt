package com.telriro.ads.fullscreen.rewarded

import com.telriro.ads.FullscreenAdRequestCallback

open class RewardedAdRequestCallback : FullscreenAdRequestCallback() {

    /**
     * The default does nothing, so only subclasses that grant rewards need to override it.
     */
    open fun onUserEarnedReward(rewardItem: RewardItem) {
        //Called when user earned reward
    }
}
