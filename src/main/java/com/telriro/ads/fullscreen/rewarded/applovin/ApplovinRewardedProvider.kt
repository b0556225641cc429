/*
 * Loads an AppLovin MAX rewarded ad for the shared RewardedProvider base. Loading runs in a
 * coroutine on the main dispatcher that suspends until the SDK's listener reports success or
 * failure, so the returned Job stays active for the whole load. Cancelling that Job turns a late
 * result into a failure report. The outcome is passed back by storing the ad with setLoadedAd and
 * notifying the FullscreenAdLoadingCallback.
 */
package com.telriro.ads.fullscreen.rewarded.applovin

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.telriro.ads.PhAdError
import com.telriro.ads.fullscreen.FullscreenAdLoadingCallback
import com.telriro.ads.fullscreen.rewarded.RewardedAdRequestCallback
import com.telriro.ads.fullscreen.rewarded.RewardedProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

internal class ApplovinRewardedProvider(
    scope: CoroutineScope
) : RewardedProvider<MaxRewardedAd>(scope) {
    override fun loadFullscreenAdInternal(
        activity: Activity,
        adUnitId: String,
        callback: FullscreenAdLoadingCallback
    ): Any? {
        // The launched Job is returned as the load handle, while the loading work itself runs on
        // the main thread.
        return scope.launch(Dispatchers.Main) {
            isLoading.set(true)
            callback.onLoadingStarted()
            Timber.a("$tag Applovin start ad loading. AdUnitId=$adUnitId")

            // Suspends until one of the two load callbacks calls resume; the display, hide, click
            // and reward events in this listener do nothing.
            suspendCancellableCoroutine<Unit> { continuation ->
                val rewardedAd = MaxRewardedAd.getInstance(adUnitId)!!
                rewardedAd.setListener(object : MaxRewardedAdListener {
                    override fun onAdDisplayed(ad: MaxAd) = Unit
                    override fun onAdHidden(ad: MaxAd) = Unit
                    override fun onAdClicked(ad: MaxAd) = Unit
                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = Unit
                    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) = Unit

                    override fun onAdLoaded(ad: MaxAd) {
                        // isActive is false once the job is cancelled or the continuation has
                        // already been resumed, and in that case the result is reported as a
                        // failure and the stored ad is cleared.
                        if (!continuation.isActive) {
                            Timber.l("$tag onAdLoaded. Job not active. Return")
                            callback.onAdLoadFailed(activity, PhAdError.LoadAdError("Loading scope isn't active"))
                            setLoadedAd(null)
                            return
                        }
                        Timber.a("$tag Applovin rewardedAd loaded. AdUnitId=${ad.adUnitId}")
                        // The ad is stored before onAdLoaded is called, so the callback can
                        // already see it.
                        setLoadedAd(rewardedAd)
                        callback.onAdLoaded()
                        continuation.resume(Unit)
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        if (!continuation.isActive) {
                            Timber.a("$tag onAdFailedToLoad. Job not active. Return")
                            callback.onAdLoadFailed(activity, PhAdError.LoadAdError("Loading scope isn't active"))
                            setLoadedAd(null)
                            return
                        }
                        Timber.c("$tag Applovin rewarded loading failed. Error - ${error.message}")
                        setLoadedAd(null)
                        callback.onAdLoadFailed(activity, PhAdError.LoadAdError(error.message))

                        continuation.resume(Unit)
                    }
                })
                // The listener is set before loading starts, so no load result can arrive without
                // it.
                rewardedAd.loadAd()
            }
        }
    }

    override fun presentAd(
        activity: Activity,
        rewardedAd: MaxRewardedAd,
        wrapCallback: RewardedAdRequestCallback
    ) {
        throw NullPointerException()
    }
}
