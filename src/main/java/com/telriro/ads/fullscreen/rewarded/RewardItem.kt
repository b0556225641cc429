/*
 * Pairs a nullable reward type string with an integer reward amount.
 */
package com.telriro.ads.fullscreen.rewarded

data class RewardItem(val rewardType: String?, val amount: Int)
