/*
 * Base for fullscreen ad loaders. It tracks the resumed activity through lifecycle callbacks and
 * loads ads into it on a coroutine scope. Subclasses supply loadAd, the ad type and the ad name.
 * Loading begins when onProviderInitCompleted schedules an immediate load. A failed load, or no
 * visible activity, increments retryCount and reschedules with exponential backoff, and a
 * successful load resets the count.
 */
package com.telriro.ads.fullscreen

import android.app.Activity
import android.app.Application
import androidx.annotation.CallSuper
import com.telriro.ads.AdType
import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.ads.PhAdError
import com.telriro.ads.ad_unit_provider.AdUnitIdProviderFactory
import com.telriro.ads.utils.AdsErrorReporter
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.ActivityLifecycleCallbacksAdapter
import java.util.Locale
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal abstract class FullscreenAdManager(
    application: Application,
    protected val analytics: Analytics,
    protected val prefs: Preferences,
    protected val config: Configuration,
    protected val scope: ContextScope
) : FullscreenAdLoadingCallback {
    protected var adRequestCallback: FullscreenAdRequestCallback? = null

    protected var currentVisibleActivity: Activity? = null

    /**
     * Counts consecutive failed attempts and sets the backoff exponent: 1 gives 2 s, 2 gives 4 s,
     * 3 gives 8 s.
     */
    protected var retryCount = 0

    private val adUnitIdProviderFactory = AdUnitIdProviderFactory(config)

    protected var adUnitIdProvider = adUnitIdProviderFactory.createAdUnitIdProvider()

    // start time of the current ad load
    protected var loadStartTime = 0L


    init {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityPaused(activity: Activity) {
                // The clear runs in a coroutine, so a later onActivityResumed from the next
                // activity can replace the value before the check.
                scope.launch {
                    // wait and check if we have another activity that has been resumed
                    delay(100L)
                    if (currentVisibleActivity == activity) {
                        currentVisibleActivity = null
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (currentVisibleActivity != activity) {
                    currentVisibleActivity = activity
                }
            }
        })
    }

    abstract fun getAdType(): AdType

    abstract fun getAdName(): String

    abstract suspend fun loadAd(activity: Activity)

    fun onProviderInitCompleted() {
        Timber.d("${getAdName()} onAdsProviderInitCompleted")
        scheduleCacheAd(0)
    }

    open fun onConfigurationReady() {
        Timber.d("${getAdName()} onConfigurationReady")
        // Rebuilds the provider from the ready config and forgets past failures, but schedules no
        // load itself.
        adUnitIdProvider = adUnitIdProviderFactory.createAdUnitIdProvider()
        retryCount = 0
    }

    override fun onLoadingStarted() {
        Timber.d("${getAdName()} onLoadingStarted")
        loadStartTime = System.currentTimeMillis()
    }

    @CallSuper
    override fun onAdLoaded() {
        cancelRetry()
        retryCount = 0
    }

    /**
     * Final, so every subclass failure is reported, drops the pending request callback and
     * schedules the backoff retry.
     */
    final override fun onAdLoadFailed(activity: Activity, error: PhAdError.LoadAdError) {
        cancelRetry()
        AdsErrorReporter.reportLoadAdError(
            context = activity,
            adType = getAdType().toString().lowercase(Locale.ROOT),
            message = error.message
        )
        adRequestCallback = null
        retryCount++
        val exponentialBackoffMs = 2.0.pow(retryCount.toDouble()).toLong() * 1000L
        // With retryCount 3 the delay is 2^3 × 1000 = 8000 ms.
        scheduleCacheAd(exponentialBackoffMs)
    }

    /**
     * Hook for subclasses that hold a pending retry, called before both the success reset and the
     * failure reschedule.
     */
    protected open fun cancelRetry() {}

    protected open fun scheduleCacheAd(delay: Long) {
        scope.launch {
            delay(delay)

            // The activity is read only after the delay, so the load uses whichever activity is in
            // front at that moment.
            currentVisibleActivity
                ?.let { loadAd(it) }
                ?: run {
                    Timber.w("${getAdName()} preCacheAd: <currentVisibleActivity> is null, load again with delay")
                    // Shares the counter with load failures, so time spent waiting for an activity
                    // also lengthens later failure backoffs until a load succeeds.
                    retryCount++
                    val exponentialBackoffMs = 2.0.pow(retryCount.toDouble()).toLong() * 1000L
                    scheduleCacheAd(exponentialBackoffMs)
                }
        }
    }
}
