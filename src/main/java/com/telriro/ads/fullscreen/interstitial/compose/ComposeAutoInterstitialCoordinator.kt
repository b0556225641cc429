/*
 * Declares an empty class whose only member is a bare companion object.
 */
package com.telriro.ads.fullscreen.interstitial.compose

class ComposeAutoInterstitialCoordinator {

    companion object
}
