/*
 * Sends a one-time campaign attribution request for the app once a consent result is available,
 * provided attribution is enabled in configuration. The constructor starts the work on the IO
 * dispatcher. The request combines the advertising ID, a link id from configuration, a user agent,
 * an IP address and the app version, and goes to a Retrofit API. A preference flag is written only
 * after a successful HTTP response, so any earlier exit or failure lets a later construction try
 * again. Each outcome is logged and reported as an analytics event instead of being thrown.
 */
package com.telriro.premiumhelper.attribution

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.os.bundleOf
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.consent.ConsentManager
import com.telriro.premiumhelper.consent.ConsentResult
import java.net.NetworkInterface
import java.net.URL
import java.time.Instant
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

internal class AttributionManager(
    private val application: Application,
    private val analytics: Analytics,
    private val preferences: Preferences,
    private val configuration: Configuration,
    private val consentManager: ConsentManager,
    scope: CoroutineScope
) {
    /**
     * Property initializers run before the init block, so this client is built even when
     * attribution is disabled and init returns early.
     */
    private val attributionApi = initAttributionApi()

    init {
        Timber.i("[AttributionManager] init")
        // This return only ends the init block; the object is still created but never schedules a
        // request.
        if (!configuration.get(BuildConfig.PH_CAMPAIGN_ATTRIBUTION_ENABLED)) {
            Timber.i("[AttributionManager] Campaign attributions disabled in config. Return.")
            return
        }

        scope.launch(Dispatchers.IO) {
            // Suspends until the consent flow emits its first non-null value, then makes a single
            // request; later emissions are ignored.
            val result = consentManager.consentResultFlow.filterNotNull().first()
            makeAttributionRequest(result)
        }
    }

    /**
     * Checks the sent flag, gathers parameters, sends the request and reports the result; network
     * calls here block, so it relies on the IO dispatcher from init.
     */
    private suspend fun makeAttributionRequest(consentResult: ConsentResult) {
        Timber.i("[AttributionManager] makeAttributionRequest")
        // The flag is set only after a successful response, so a missing parameter, an HTTP error
        // or an exception means the request is retried the next time this class is constructed.
        if (preferences.getBoolean(PH_ATTR_SENT_KEY, false)) {
            Timber.i("[AttributionManager] attributes were sent before. Return")
            return
        }

        // Logged on every attempt that passes the flag check, including ones that stop later for
        // missing parameters.
        analytics.logEvent("ph_open")

        // An empty configured value becomes null, so it fails the check below.
        val anonymizedUserId: String? = configuration.get(BuildConfig.PH_CAMPAIGN_ATTRIBUTION_LINK)
            .takeIf { it.isNotEmpty() }

        var rdid: String? = null
        var isLimitAdTracking = false

        // On any failure rdid stays null, which makes the check below stop the request.
        try {
            val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(application)
            rdid = idInfo.id
            isLimitAdTracking = idInfo.isLimitAdTrackingEnabled
            Timber.i("[AttributionManager] getAdvertisingId. Result = $rdid")
        } catch (e: Exception) {
            Timber.e(e, "[AttributionManager] Failed to getAdvertisingId")
        }
        if (rdid.isNullOrEmpty() || anonymizedUserId.isNullOrEmpty()) {
            Timber.w(
                "[AttributionManager] Insufficient params:" +
                        "linkId=$anonymizedUserId," +
                        "rdid=$rdid"
            )
            analytics.logEvent(
                "campaign_insufficient_params",
                bundleOf(
                    "rdid" to rdid,
                    "linkId" to anonymizedUserId
                )
            )
            return
        }

        val appName: String = application.packageName
        val appVersion = "Android ${Build.VERSION.RELEASE}"
        val locale = Locale.getDefault().toString()
        val deviceModel = Build.MODEL
        val osBuild = "Build/${Build.ID}"
        // For example, package com.example.app on release 14 with locale en_US, model ModelX and
        // build ID ABC gives com.example.app/Android 14 (Android 14; en_US; ModelX; Build/ABC).
        val userAgent = "$appName/$appVersion ($appVersion; $locale; $deviceModel; $osBuild)"

        var localIpAddress: String? = null
        try {
            localIpAddress = getPublicIPAddress()
            Timber.i("[AttributionManager] getPublicIPAddress. Result = $localIpAddress")
        } catch (e: Exception) {
            Timber.e(e, "[AttributionManager] Failed to getPublicIPAddress")
        }
        // Falls back to an address read from the device's network interfaces when the public
        // lookup threw.
        if (localIpAddress == null) {
            localIpAddress = getLocalIpAddress()
            Timber.i("[AttributionManager] getLocalIpAddress. Result = $localIpAddress")
        }

        val versionName = application.packageManager
            .getPackageInfo(application.packageName, PackageManager.GET_META_DATA).versionName

        // Sends 1 for every consent result other than NotRequired.
        val hasGDPRConsent = consentResult !is ConsentResult.NotRequired
        val eventDateTime = Instant.now()
        // Seconds, a dot, then the nanoseconds divided by 1000 with no zero padding; epochSecond
        // 12 with nano 45000000 gives 12.45000.
        val conversionTime = "${eventDateTime.epochSecond}.${eventDateTime.nano / 1000}"
        try {
            Timber.i("[AttributionManager] Sending request")
            val response = attributionApi.send(
                userAgent = userAgent,
                localIpAddress = localIpAddress ?: "",
                token = "DEV_TOKEN_PLACEHOLDER",
                uid = anonymizedUserId,
                convType = "custom",
                convName = "ph_open",
                rdid = rdid,
                rdidType = "advertisingid",
                limitAdTracking = if (isLimitAdTracking) "1" else "0",
                hasGDPRConsent = if (hasGDPRConsent) 1 else 0,
                versionName = versionName ?: "",
                deviceVersion = Build.VERSION.RELEASE,
                value = versionName ?: "",
                currencyCode = conversionTime
            )
            // The flag is stored before the body is checked, so a successful response with an
            // empty body still counts as sent.
            if (response.isSuccessful) {
                preferences.putBoolean(PH_ATTR_SENT_KEY, true)
                handleResponse(response.body(), response.raw())
            } else {
                val errorMsg = response.errorBody()?.string()
                Timber.w("[AttributionManager] Not a success response:$errorMsg")
                analytics.logEvent(
                    "campaign_network_error",
                    bundleOf(
                        "response" to errorMsg,
                    )
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "[AttributionManager] Failed to send request.")
            analytics.logEvent(
                "campaign_attribution_crash",
                bundleOf(
                    "msg" to e.message,
                )
            )
        }
    }

    /**
     * Reports whether the body was missing, not attributed or attributed; for attributed responses
     * only the first ad event is logged.
     */
    private fun handleResponse(body: AttributionResponse?, raw: okhttp3.Response) {
        if (body == null) {
            analytics.logEvent("campaign_bad_response", bundleOf("response" to raw.message))
            return
        }
        analytics.logEvent("campaign_valid_response", bundleOf("response" to body.toString()))

        if (!body.attributed) {
            analytics.logEvent("campaign_not_attributed")
            return
        }

        // An attributed response with no ad events ends here without a further analytics event.
        val event = body.adEvents.firstOrNull() ?: return
        analytics.logEvent("campaign_attributed", bundleOf(
                "ad_event_id" to event.adEventId,
                "conversion_metric" to event.conversionMetric,
                "campaign_type" to event.campaignType,
                "campaign_id" to event.campaignId,
                "campaign_name" to event.campaignName,
                "ad_type" to event.adType,
                "external_customer_id" to event.externalCustomerId,
                "location" to event.location,
                "network_type" to event.networkType,
                "network_subtype" to event.networkSubtype,
                "ad_group_id" to event.adGroupId,
        ))
    }

    private fun initAttributionApi() = Retrofit.Builder()
        .baseUrl("https://www.googleadservices.com/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().apply {
            // Level BODY logs full request and response bodies, including the parameters sent.
            addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
            connectTimeout(30000, TimeUnit.SECONDS)
            callTimeout(30000, TimeUnit.SECONDS)
            readTimeout(30000, TimeUnit.SECONDS)
        }.build())
        .build()
        .create(AttributionApi::class.java)

    /**
     * A blocking HTTP read of the whole response, with surrounding whitespace trimmed; errors
     * propagate to the caller.
     */
    private fun getPublicIPAddress(): String {
        return URL("https://api.ipify.org").readText(Charsets.UTF_8).trim()
    }

    /**
     * Returns the first non-loopback address in interface enumeration order, which may be IPv4 or
     * IPv6, or null if there is none or enumeration throws.
     */
    private fun getLocalIpAddress(): String? {
        try {
            NetworkInterface.getNetworkInterfaces().asSequence().forEach { networkInterface ->
                networkInterface.inetAddresses.asSequence().forEach { inetAddress ->
                    if (!inetAddress.isLoopbackAddress) {
                        // forEach is inline, so this return leaves getLocalIpAddress itself and
                        // not just the lambda.
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "[AttributionManager] Failed to getLocalIpAddress")
        }
        return null
    }

    companion object {
        private const val PH_ATTR_SENT_KEY = "PH_ATTR_SENT"
    }
}
