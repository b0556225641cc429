/*
 * Works out the user's ad-consent state through the User Messaging Platform and publishes it. On
 * construction, one coroutine either marks consent as not required or waits for the first started
 * Activity, refreshes consent info and publishes the status if ads may be requested. A second
 * coroutine passes each non-null result to ConsentResultCollector. gatherConsent runs the same
 * check on demand, lets the platform show its form if required, then publishes and returns the
 * state.
 */
package com.telriro.premiumhelper.consent

import android.app.Activity
import android.app.Application
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.ActivityLifecycleCallbacksAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

internal class ConsentManager(
    private val application: Application,
    val analytics: Analytics,
    private val preferences: Preferences,
    private val configuration: Configuration,
    scope: CoroutineScope
): ConsentApi {
    private val consentInformation = UserMessagingPlatform.getConsentInformation(application)

    /**
     * Holds the latest published result and starts as null, so the collector sees nothing until
     * one is set; being a state flow, setting an equal value again does not reach the collector.
     */
    private val consentResultFlow = MutableStateFlow<ConsentResult?>(null)

    init {
        scope.launch {
            // When this is true (a first session is recorded, or the configuration entry is off),
            // the platform is skipped and NotRequired is published at once.
            if (shouldRequestConsent()) {
                analytics.logEvent("First_consent_shown")
                updateConsentResult(ConsentResult.NotRequired)
                return@launch
            }

            // Wait for the first started Activity before requesting the consent info
            val activityStarted = suspendCancellableCoroutine<Activity> { cont ->
                val callback = object : ActivityLifecycleCallbacksAdapter() {
                    override fun onActivityStarted(activity: Activity) {
                        // Skips resuming once the continuation has been cancelled or already
                        // resumed.
                        if (cont.isActive) {
                            application.unregisterActivityLifecycleCallbacks(this)
                            cont.resume(activity)
                        }
                    }
                }
                // Unregistering on cancellation stops the Application from keeping the callback
                // after the scope ends; on the normal path the callback unregisters itself before
                // resuming.
                cont.invokeOnCancellation { application.unregisterActivityLifecycleCallbacks(callback) }
                application.registerActivityLifecycleCallbacks(callback)
            }

            requestConsentInfoUpdate(activityStarted)
            // A result is published here only when ads may be requested; otherwise the flow stays
            // null until gatherConsent runs.
            if (consentInformation.canRequestAds()) {
                analytics.logEvent("First_consent_shown")
                updateConsentResult()
            }
        }
        
        scope.launch {
            consentResultFlow.filterNotNull().collect(ConsentResultCollector(this@ConsentManager))
        }
    }

    private fun shouldRequestConsent(): Boolean {
        return preferences.hasFirstSession() || !configuration.getEntry(BuildConfig.PH_CONSENT_REQUEST_ENABLED)
    }

    override suspend fun gatherConsent(activity: Activity): ConsentResult {
        if (shouldRequestConsent()) {
            analytics.logEvent("First_consent_shown")
            val consentResult = ConsentResult.NotRequired
            updateConsentResult(consentResult)
            return consentResult
        }
        // If already accepted - don't show it again
        consentResultFlow.value?.takeIf { it.hasConsent }?.let { return it }

        requestConsentInfoUpdate(activity)
        analytics.logEvent("First_consent_shown")
        // Suspends until the platform reports that the form closed or was not needed; any error is
        // only logged, and the status is read again either way.
        suspendCancellableCoroutine<FormError?> { cont ->
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                Timber.a.a("ConsentManager: loadAndShowConsentFormIfRequired completed. Error - ${formError?.message}")
                cont.resume(formError)
            }
        }
        updateConsentResult()
        // updateConsentResult has just set a non-null value, so the Unknown fallback only
        // satisfies the nullable type.
        return consentResultFlow.value ?: ConsentResult.Unknown
    }

    /**
     * A given result wins; with none, the platform's current status is mapped, for example
     * OBTAINED becomes Obtained with hasConsent true.
     */
    private fun updateConsentResult(result: ConsentResult? = null) {
        consentResultFlow.value = result ?: consentInformation.toConsentResult()
    }

    private var consentResult: ConsentResult? = null
    /**
     * Resumes with the platform error on failure or null on success instead of throwing, so
     * callers carry on with whatever status the platform holds.
     */
    private suspend fun requestConsentInfoUpdate(activity: Activity) =
        suspendCancellableCoroutine<FormError?> { cont ->
            val debugSettings = ConsentDebugSettings.Builder(application).build()
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .build()

            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                {
                    Timber.a.a("ConsentManager: requestConsentInfoUpdate SUCCESS")
                    if (consentResult == null) {
                        consentResult = consentInformation.toConsentResult()
                    }
                    cont.resume(null)
                },
                { error ->
                    Timber.a.a("ConsentManager: requestConsentInfoUpdate FAILED. Error - ${error.message}")
                    cont.resume(error)
                })
        }

    companion object {
        /**
         * Any status other than the four known constants maps to Unknown.
         */
        private fun ConsentInformation.toConsentResult() = when(this.consentStatus) {
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> ConsentResult.NotRequired
            ConsentInformation.ConsentStatus.REQUIRED -> ConsentResult.Required
            ConsentInformation.ConsentStatus.OBTAINED -> ConsentResult.Obtained
            ConsentInformation.ConsentStatus.UNKNOWN -> ConsentResult.Unknown
            else -> ConsentResult.Unknown
        }
    }
}
