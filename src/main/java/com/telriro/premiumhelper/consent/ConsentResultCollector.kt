/*
 * Logs every published consent result and records an analytics event for each one that carries
 * consent, that is NotRequired or Obtained.
 */
package com.telriro.premiumhelper.consent

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ConsentResultCollector(private val manager: ConsentManager) : FlowCollector<ConsentResult> {
    override suspend fun emit(value: ConsentResult) {
        Timber.a.a("ConsentManager: New consent RESULT - $value")
        if (value.hasConsent) {
            manager.analytics.logEvent("First_consent_accepted")
        }
    }
}
