/*
 * Bridges provider load events to the manager's shared state. The start time stored on the manager
 * is subtracted at completion or failure to give the loading duration recorded through
 * BaseTracker.
 */
package com.telriro.ads.native_ad

import android.view.View
import com.telriro.ads.AdType
import com.telriro.ads.PhAdError
import com.telriro.ads.utils.AdsErrorReporter
import com.telriro.premiumhelper.performance.AdsLoadingPerformance
import com.telriro.premiumhelper.performance.BaseTracker
import timber.log.Timber

/**
 * Native ad callbacks of [NativeAdsManager]: logs the events, tracks the loading time,
 * reports loading errors and drives the view's loading decorator.
 */
public class WrappedNativeAdCallback internal constructor(
    private val manager: NativeAdsManager
) : NativeAdCallbacks {

    override fun onNativeAdClicked() {
        Timber.a("$TAG onNativeAdClicked")
        manager.analytics.onAdClicked(AdType.NATIVE)
    }

    override fun onLoadingStarted(nativeAdView: PhNativeAdView) {
        Timber.a("$TAG onLoadingStarted")
        manager.loadStartTime = System.currentTimeMillis()
        // Counts the start on the shared AdsLoadingPerformance instance; each of the two end paths
        // adds one loading time.
        AdsLoadingPerformance.Companion.getInstance().startedCount++
        nativeAdView.loadingDecorator?.startLoading()
    }

    override fun onLoadingFailed(nativeAdView: PhNativeAdView, error: PhAdError.LoadAdError) {
        Timber.l("$TAG onLoadingFailed")
        // For example, a start at 10000 ms and a failure at 10450 ms record 450 ms.
        val loadingT = System.currentTimeMillis() - manager.loadStartTime
        val performance = AdsLoadingPerformance.Companion.getInstance()
        BaseTracker.log { performance.addLoadingTime(loadingT) }
        AdsErrorReporter.report(
            manager.application,
            "native_ad",
            error.code
        )
        nativeAdView.loadingDecorator?.stopLoading()
        // Unlike the INVISIBLE set at creation, GONE also frees the ad's layout space.
        nativeAdView.view.visibility = View.GONE
    }

    override fun onLoadingCompleted(wrappedAd: PhNativeAd) {
        Timber.a("$TAG onLoadingCompleted")
        val loadingT = System.currentTimeMillis() - manager.loadStartTime
        val performance = AdsLoadingPerformance.Companion.getInstance()
        BaseTracker.log { performance.addLoadingTime(loadingT) }
        // Success only stops the decorator; the view's visibility is not changed here.
        wrappedAd.nativeAdView.loadingDecorator?.stopLoading()
    }

    private companion object {
        const val TAG = "[NativeAdManager]"
    }
}
