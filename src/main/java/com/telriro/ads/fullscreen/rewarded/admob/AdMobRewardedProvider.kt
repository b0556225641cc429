/*
 * Loads and shows AdMob rewarded ads for the rewarded provider base. Loading runs in a coroutine
 * on the main dispatcher that marks the provider as loading, tells the callback, then suspends
 * until AdMob's load callback fires. Each outcome stores the ad or null through setLoadedAd and
 * reports to the loading callback before the coroutine resumes. Showing attaches a content
 * callback that only logs and turns AdMob's reward into the library's RewardItem for the request
 * callback.
 */
package com.telriro.ads.fullscreen.rewarded.admob

import android.app.Activity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.telriro.ads.PhAdError
import com.telriro.ads.fullscreen.FullscreenAdLoadingCallback
import com.telriro.ads.fullscreen.rewarded.RewardItem
import com.telriro.ads.fullscreen.rewarded.RewardedAdRequestCallback
import com.telriro.ads.fullscreen.rewarded.RewardedProvider
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.configuration.Configuration

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

class AdMobRewardedProvider(
    scope: CoroutineScope,
    configuration: Configuration,
    val analytics: Analytics
) : RewardedProvider<RewardedAd>(
    scope
) {

    override fun loadFullscreenAdInternal(
        activity: Activity,
        adUnitId: String,
        callback: FullscreenAdLoadingCallback
    ): Job {
        // The returned Job lets the caller cancel a load; cancelling makes the continuation
        // inactive, which both load callbacks check.
        return scope.launch(Dispatchers.Main) {
            // The flag and onLoadingStarted are set on the main thread before the AdMob request is
            // made.
            isLoading.set(true)
            callback.onLoadingStarted()

            Timber.a("$tag AdMob start ad loading. AdUnitId=$adUnitId")

            // The coroutine stays suspended, and its Job active, until one of the two load
            // callbacks resumes it.
            suspendCancellableCoroutine<Unit> { cont ->
                RewardedAd.load(
                    activity,
                    adUnitId,
                    AdRequest.Builder().build(),
                    object : RewardedAdLoadCallback() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            // When the Job was cancelled before AdMob answered, the real error is
                            // replaced by a scope error and the continuation is not resumed.
                            if (cont.isActive.not()) {
                                Timber.a("$tag onAdFailedToLoad. Job not active. Return")
                                callback.onAdLoadFailed(activity, PhAdError.LoadAdError("Loading scope isn't active"))
                                setLoadedAd(null)
                                return
                            }

                            Timber.c("$tag AdMob rewardedAd loading failed. Error - ${error.message}")
                            setLoadedAd(null)
                            callback.onAdLoadFailed(activity, PhAdError.LoadAdError(error.message))
                            cont.resume(Unit)
                        }

                        override fun onAdLoaded(ad: RewardedAd) {
                            // A success that arrives after cancellation is reported as a failure,
                            // the ad is dropped and setLoadedAd(null) clears the stored ad.
                            if (cont.isActive.not()) {
                                Timber.l("$tag onAdLoaded. Job not active. Return")
                                callback.onAdLoadFailed(activity, PhAdError.LoadAdError("Loading scope isn't active"))
                                setLoadedAd(null)
                                return
                            }

                            Timber.a("$tag AdMob rewardedAd loaded. AdUnitId=${ad.adUnitId}")
                            // Paid events report revenue to analytics with the requested unit id
                            // and the ad's response info.
                            ad.onPaidEventListener = OnPaidEventListener { adValue ->
                                analytics.onPaidImpression(adUnitId, adValue, ad.responseInfo)
                            }
                            // The ad is stored before onAdLoaded, so a callback that shows it at
                            // once finds it in place.
                            setLoadedAd(ad)
                            callback.onAdLoaded()
                            cont.resume(Unit)
                        }
                    })
            }
        }
    }

    override fun showFullscreenAdInternal(
        activity: Activity,
        rewardedAd: RewardedAd,
        callback: RewardedAdRequestCallback
    ) {
        // Full-screen events from this ad go only to the logging callback, not to the request
        // callback.
        rewardedAd.fullScreenContentCallback = AdMobShowFullscreenCallback()

        // AdMob's reward is copied field by field, so type "coins" with amount 10 becomes
        // RewardItem("coins", 10).
        rewardedAd.show(
            activity
        ) { rewardItem ->
            callback.onUserEarnedReward(
                RewardItem(
                    amount = rewardItem.amount,
                    rewardType = rewardItem.type
                )
            )
        }
    }
}
