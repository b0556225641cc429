/*
 * Keeps one loaded fullscreen ad for subclasses that supply the actual loading and presentation. A
 * load request starts the subclass loading job only when no ad is held and no load is running. The
 * subclass publishes its result through setLoadedAd, which also clears the loading flag. A show
 * launches a coroutine in the shared scope that requests a load, waits for the published ad, then
 * empties the cache so the ad is presented once and the next show starts a fresh load.
 */
package com.telriro.ads.fullscreen

import android.app.Activity
import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.ads.PhAdError
import com.telriro.ads.fullscreen.interstitial.InterstitialManager
import com.telriro.ads.fullscreen.interstitial.InterstitialManagerWrapCallback
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber

abstract class FullscreenAdProvider<AdType, RC : FullscreenAdRequestCallback>(
    protected val scope: ContextScope
) {
    abstract val tag: String

    private var loadJob: Job? = null
    /**
     * Single-slot cache where null means no ad; waiters suspend on it until a non-null value
     * arrives.
     */
    private val loadedAd = MutableStateFlow<AdType?>(null)
    /**
     * Set before startLoading and cleared by setLoadedAd or after a show, so overlapping load
     * requests start only one job.
     */
    private val isLoading = AtomicBoolean(false)

    abstract suspend fun startLoading(
        activity: Activity,
        adUnitId: String,
        callback: FullscreenAdLoadingCallback
    ): Job

    abstract fun presentAd(
        activity: Activity,
        ad: AdType,
        callback: InterstitialManagerWrapCallback
    )

    suspend fun loadFullscreenAd(
        activity: Activity,
        adUnitId: String,
        manager: FullscreenAdManager,
    ) {
        Timber.d("$tag loadFullscreenAd:adUnitId=$adUnitId")

        if (loadedAd.value != null) {
            Timber.d("$tag FullscreenAd already loaded. Take it from cache")
            return
        }
        if (isLoading.get()) {
            Timber.d("$tag FullscreenAd loading in progress")
            return
        }

        // Cancels any leftover job first, so at most one loading job is kept.
        loadJob?.cancel()
        isLoading.set(true)
        loadJob = startLoading(activity, adUnitId, manager)
    }

    suspend fun waitForFullscreenAd(timeoutMillis: Long): AdType? {
        return try {
            // A timeout or any other exception gives null instead of an error, so callers only
            // test for null.
            withTimeout(timeoutMillis) {
                loadedAd.first { it != null }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Passing null clears the cache and also ends the loading state.
     */
    fun setLoadedAd(ad: AdType?) {
        isLoading.set(false)
        loadedAd.value = ad
    }

    fun showFullscreenAd(
        activity: Activity,
        adUnitId: String,
        manager: InterstitialManager,
        wrapCallback: InterstitialManagerWrapCallback,
    ) {
        scope.launch {
            try {
                loadFullscreenAd(activity, adUnitId, manager)
                // A failed load publishes no ad, so the wait is bounded: with no ad after ten
                // seconds the result is null and the not-ready failure is reported.
                val ad = waitForFullscreenAd(10_000L)
                // Consumes the ad by resetting all load state before presenting, so a later show
                // cannot reuse it and loads again.
                loadedAd.value = null
                isLoading.set(false)
                loadJob?.cancel()
                loadJob = null

                if (ad == null) {
                    // No ad became available, failure
                    wrapCallback.onShowFailed(PhAdError.FullscreenAdNotReady)
                } else {
                    // A showDelayMillis of 500, for example, suspends half a second before
                    // presentAd runs.
                    val delay = wrapCallback.showDelayMillis
                    delay(delay)
                    presentAd(activity, ad, wrapCallback)
                }
            } catch (e: Exception) {
                // A TimeoutException maps to InternalTimeout; any other exception keeps its
                // message inside InternalUnknown.
                val wrappedError = when (e) {
                    is TimeoutException -> PhAdError.InternalTimeout
                    else -> PhAdError.InternalUnknown(e.message)
                }
                wrapCallback.onShowFailed(wrappedError)
            }
        }
    }

}
