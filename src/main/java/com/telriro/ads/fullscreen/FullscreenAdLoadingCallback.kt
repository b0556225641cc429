/*
 * Callbacks a fullscreen ad loader fires when a load starts, succeeds or fails.
 */
package com.telriro.ads.fullscreen

import android.app.Activity
import com.telriro.ads.PhAdError

internal interface FullscreenAdLoadingCallback {
    fun onLoadingStarted()
    fun onAdLoaded()
    fun onAdLoadFailed(activity: Activity, error: PhAdError.LoadAdError)
}
