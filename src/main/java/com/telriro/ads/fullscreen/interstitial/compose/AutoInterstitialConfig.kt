/*
 * Holds an optional set of route strings, null by default.
 */
package com.telriro.ads.fullscreen.interstitial.compose

data class AutoInterstitialConfig(
    val excludedRoutes: Set<String>? = null
)
