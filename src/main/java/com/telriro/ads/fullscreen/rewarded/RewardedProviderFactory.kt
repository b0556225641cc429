/*
 * Chooses which ad network's rewarded provider to build from the configured ads-provider value,
 * falling back to that entry's default when the value is not a known provider name.
 */
package com.telriro.ads.fullscreen.rewarded

import com.telriro.ads.fullscreen.rewarded.admob.AdMobRewardedProvider
import com.telriro.ads.fullscreen.rewarded.applovin.ApplovinRewardedProvider
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.configuration.Configuration

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class RewardedProviderFactory(
    val scope: CoroutineScope,
    val analytics: Analytics
) {

    fun createProvider(configuration: Configuration): RewardedProvider<*> {
        val adsProviderEntry = BuildConfig.PH_ADS_PROVIDER
        val key = adsProviderEntry.key
        val defaultValue = adsProviderEntry.defaultValue
        // The value is cast to String and uppercased before valueOf, so matching ignores case:
        // "admob" selects ADMOB.
        val adsProviderStr =
            configuration.getValue(configuration, key, defaultValue) as String

        val provider = try {
            Configuration.AdsProvider.valueOf(adsProviderStr.uppercase())
        } catch (e: IllegalArgumentException) {
            // An unrecognised name such as "foo" is logged, and the entry's default value is
            // parsed in the same way instead.
            Timber.c("Invalid remote value for for '${key.javaClass.simpleName}': $adsProviderStr. Returning key's default value.")
            val default = Configuration.AdsProvider.valueOf((defaultValue as String).uppercase())
            default
        }

        // The when must cover every AdsProvider constant because its result is returned, so a new
        // constant needs a branch here; only AdMob gets the configuration and analytics.
        return when (provider) {
            Configuration.AdsProvider.ADMOB -> AdMobRewardedProvider(
                scope,
                configuration,
                analytics
            )

            Configuration.AdsProvider.APPLOVIN -> ApplovinRewardedProvider(scope)
        }
    }
}
