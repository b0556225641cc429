/*
 * Binds the fullscreen provider base to rewarded callbacks and fixes the log tag for every
 * subclass.
 */
package com.telriro.ads.fullscreen.rewarded

import com.telriro.ads.fullscreen.FullscreenAdProvider

import kotlinx.coroutines.CoroutineScope

abstract class RewardedProvider<AdType>(
  scope: CoroutineScope
) : FullscreenAdProvider<AdType, RewardedAdRequestCallback>(scope) {

  final override val tag = "[RewardedManager]"
}
