/*
 * Entry point for native ads: it builds the view an ad will fill and then loads into it. At
 * construction it picks one NativeAdProvider and one AdUnitIdProvider from the configuration and
 * keeps them for every later call. A load first checks premium status and the allowed ad types. It
 * then runs the provider on the main dispatcher with a WrappedNativeAdCallback bound to this
 * manager, which uses its loadStartTime, analytics and application fields.
 */
package com.telriro.ads.native_ad

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telriro.ads.AdType
import com.telriro.ads.PhAdError
import com.telriro.ads.ad_unit_provider.AdUnitIdProvider
import com.telriro.ads.ad_unit_provider.AdUnitIdProviderFactory
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.configuration.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The core part of API.
 */
internal class NativeAdsManager(
    scope: CoroutineScope,
    val application: Application,
    val configuration: Configuration,
    val analytics: Analytics
) : NativeAdsApi {
    /**
     * Milliseconds from System.currentTimeMillis, set when a load starts and read when it ends.
     * There is one value per manager, so each new start overwrites it.
     */
    var loadStartTime: Long = 0

    val nativeAdsProviderFactory = NativeAdsProviderFactory(scope, application, analytics)

    val adUnitIdProviderFactory = AdUnitIdProviderFactory(configuration)

    var nativeAdProvider: NativeAdProvider = nativeAdsProviderFactory.createProvider(configuration)

    var adUnitIdProvider: AdUnitIdProvider = adUnitIdProviderFactory.createProvider()

    suspend fun loadNativeAd(
        viewType: NativeAdViewType,
        decorationType: NativeAdLoadingDecorationType
    ): PhNativeAdView = loadNativeAd(createNativeAdView(viewType, decorationType))

    override fun createNativeAdView(
        viewType: NativeAdViewType,
        decorationType: NativeAdLoadingDecorationType): PhNativeAdView {
        Timber.a("$TAG createNativeAdView: viewType=$viewType,decorationType=$decorationType")
        val nativeAdView = nativeAdProvider.createNativeAdView(viewType)
        val viewBinder = nativeAdView.viewBinder
        val containerView = nativeAdView.view

        // NONE returns the provider's own view, while SHIMMER returns a shimmer container that
        // holds it, so callers must add the returned view and not the provider's.
        return when (decorationType) {
            NativeAdLoadingDecorationType.NONE -> PhNativeAdView(
                containerView, viewBinder,
                loadingDecorator = SimpleLoadingDecorator(containerView)
            )
            NativeAdLoadingDecorationType.SHIMMER -> {
                val inflatedContainerView = LayoutInflater.from(containerView.context)
                    .inflate(R.layout.ph_shimmer, null) as ViewGroup
                // Index 0 makes the ad view the first child, so it is drawn before the shimmer
                // layout's own children.
                inflatedContainerView.addView(containerView, 0)
                PhNativeAdView(
                    inflatedContainerView, viewBinder,
                    loadingDecorator = ShimmerLoadingDecorator(inflatedContainerView, containerView)
                )
            }
        }.also { it.view.visibility = View.INVISIBLE }
    }

    override suspend fun loadNativeAd(nativeAdView: PhNativeAdView): PhNativeAdView {
        Timber.a("$TAG loadNativeAd")
        /**
         * Check whether user is premium
         */
        if (PremiumHelper.getInstance().isPremium) {
            Timber.a("$TAG User is premium.")
            // Refusals are thrown as a RuntimeException whose message is the PhAdError code, so
            // callers must catch it.
            throw RuntimeException(PhAdError.UserIsPremium.code)
        }

        /**
         * Check whether this Ad allowed by Remote configuration.
         */
        if (!configuration.isAdAllowed(AdType.NATIVE)) {
            Timber.a("$TAG Ad forbidden by app configuration param PH_ALLOWED_AD_TYPES")
            throw RuntimeException(PhAdError.ForbiddenByConfiguration.code)
        }

        return withContext(Dispatchers.Main) {
            // On load callback
            val callback = WrappedNativeAdCallback(this@NativeAdsManager)
            // Suspends until the provider finishes, then returns the same view object that was
            // passed in.
            nativeAdProvider.loadAd(adUnitIdProvider.getAdUnitId(), nativeAdView, callback)
            nativeAdView
        }
    }

    private companion object {
        private const val TAG = "[NativeAdManager]"
    }
}
