/*
 * Chooses the native ad backend from the ads-provider setting named by
 * BuildConfig.PH_ADS_PROVIDER.
 */
package com.telriro.ads.native_ad

import android.app.Application
import com.telriro.ads.native_ad.admob.AdMobNativeAdProvider
import com.telriro.ads.native_ad.applovin.ApplovinNativeAdProvider
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.configuration.Configuration.AdsProvider
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class NativeAdsProviderFactory(
    val scope: CoroutineScope,
    val application: Application,
    val analytics: Analytics
) {
    fun createProvider(configuration: Configuration): NativeAdProvider {
        val key = BuildConfig.PH_ADS_PROVIDER
        val keyName = key.name
        val defaultValue = key.defaultValue
        // The value must be a String; a null or any other type fails the cast instead of reaching
        // the fallback.
        val rawNativeProvider = configuration.getString(configuration, keyName, defaultValue) as String
        val provider = try {
            // Matching ignores case, so "applovin" becomes APPLOVIN. An unknown value such as
            // "foo" falls back to the key's default, which must itself name a constant or valueOf
            // throws.
            AdsProvider.valueOf(rawNativeProvider.uppercase())
        } catch (e: IllegalArgumentException) {
            Timber.c("Invalid remote value for for '${keyName.javaClass.simpleName}': $rawNativeProvider. Returning key's default value.")
            AdsProvider.valueOf((defaultValue as String).uppercase())
        }

        return when (provider) {
            AdsProvider.ADMOB -> {
                // Only the AdMob provider receives analytics.
                AdMobNativeAdProvider(scope, application, analytics)
            }
            AdsProvider.APPLOVIN -> {
                ApplovinNativeAdProvider(scope, application)
            }
        }
    }
}
