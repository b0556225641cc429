/*
 * Runs rewarded ads on top of the shared fullscreen manager, picking the ad network's provider
 * from configuration and handing loading to it. A provider is built once at construction and built
 * again in onConfigurationReady, before the superclass is told, so later loads use the settled
 * configuration. loadAd stops early when the configuration forbids the rewarded type. Otherwise it
 * passes the manager itself to the provider as the loading callback. Precaching is gated by a
 * configuration flag before the base scheduling runs.
 */
package com.telriro.ads.fullscreen.rewarded

import android.app.Activity
import android.app.Application

import com.telriro.ads.AdType
import com.telriro.ads.fullscreen.FullscreenAdManager
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.performance.AdsLoadingPerformance
import com.telriro.premiumhelper.performance.BaseTracker

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class RewardedManager(
    application: Application,
    analytics: Analytics,
    preferences: Preferences,
    configuration: Configuration,
    scope: CoroutineScope,
) : FullscreenAdManager<RewardedAdRequestCallback>(
    application,
    analytics,
    preferences,
    configuration,
    scope
), RewardedApi {

    override val tag = "[RewardedManager]"
    override val adType = AdType.REWARDED

    private val providerFactory = RewardedProviderFactory(scope, analytics)
    private var provider: RewardedProvider<*> = providerFactory.createProvider(configuration)

    override fun onConfigurationReady() {
        // The provider is replaced before super is called, so work the base class does from here
        // on sees the provider for the current configuration.
        provider = providerFactory.createProvider(config)
        super.onConfigurationReady()
    }

    override suspend fun loadAd(activity: Activity) {
        if (!config.isAdTypeAllowed(adType)) {
            Timber.l("$tag Ad forbidden by app configuration param PH_ALLOWED_AD_TYPES")
            return
        }

        // The manager itself is the loading callback, so the provider's load events come back
        // through this class and its base.
        provider.loadFullscreenAd(activity, adUnitIdProvider.getAdUnitId(), this)
    }

    override fun onLoadingStarted() {
        super.onLoadingStarted()
        AdsLoadingPerformance.getInstance()
    }

    override fun cancelRetry() {
        // The loading time is the time since loadStartTime: a start of 1000 and a now of 1450 give
        // 450 ms, which goes to the performance session.
        val loadingDuration = System.currentTimeMillis() - loadStartTime
        Timber.a("$tag onLoadingFinished:time=$loadingDuration")
        val psSession = AdsLoadingPerformance.getInstance()
        BaseTracker.track {
            psSession.onRewardedLoadingFinished(loadingDuration)
        }
    }

    override fun scheduleCacheAd(delayMs: Long) {
        Timber.a("$tag preCacheAd called")

        // With the flag off, nothing is scheduled and the delay is ignored.
        if (config.get(BuildConfig.PH_REWARDED_AD_PRECACHE_ENABLED).not()) {
            Timber.a("$tag rewardedAd precaching is disabled. Return.")
            return
        }

        super.scheduleCacheAd(delayMs)
    }
}
