/*
 * One-shot events for the rate-bar screen: contact support, open Google Play (possibly delayed),
 * or end the flow with a result.
 */
package com.telriro.premiumhelper.ui.rate

sealed class RateBarEvent {

    data class SendToSupport(
        val supportEmail: String,
        val supportVipEmail: String,
    ) : RateBarEvent()

    data class SendToGooglePlay(
        val withDelay: Boolean = false,
    ) : RateBarEvent()

    data class FlowCompleted(val rateUi: RateHelper.RateUi) : RateBarEvent()
}
