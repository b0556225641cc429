package com.telriro.ads.fullscreen.interstitial.compose

import androidx.compose.runtime.DisposableEffectResult

/**
 * Dispose result of the effect set up for the auto-interstitial nav controller.
 */
class RememberAutoInterstitialNavControllerOnDispose : DisposableEffectResult {

    /**
     * Nothing is held here, so dispose does nothing when the effect leaves composition.
     */
    override fun dispose() {
    }
}
