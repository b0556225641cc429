/*
 * Holds the rate-bar screen's state and sends its analytics. The UI observes uiState and collects
 * one-shot RateBarEvents from events. Creating the ViewModel logs Rate_us_shown, and
 * trackRateComplete logs the outcome at most once per instance. The support addresses and the rate
 * source are read once and stay fixed for the ViewModel's lifetime.
 */
package com.telriro.premiumhelper.ui.rate

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import timber.log.Timber

class RateBarViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * With receiveAsFlow, each event goes to a single collector. Events sent while nothing
     * collects wait in the buffer until it fills, and then send suspends.
     */
    private val eventChannel = Channel<RateBarEvent>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()
    private val rateSource by lazy {
        // A missing extra becomes an empty string, and trackRateComplete reports that as
        // "unknown".
        savedStateHandle.get<String>(RateBarActivity.EXTRA_KEY_RATE_SOURCE).orEmpty()
    }


    private var dialogShown = false
    private var rateCompleteSent = false
    private val supportEmail = PremiumHelper.getInstance().configuration.get(BuildConfig.PH_SUPPORT_EMAIL)
    private val supportVipEmail = PremiumHelper.getInstance().configuration.get(BuildConfig.PH_SUPPORT_VIP_EMAIL)

    private val hasSupportContact = supportEmail.isBlank() || supportVipEmail.isBlank()

    private val mutableUiState = MutableStateFlow(
        UiState(
            star1Selected = false,
            star2Selected = false,
            star3Selected = false,
            star4Selected = false,
            star5Selected = false,
            feedbackButtonShow = false,
            feedbackButtonTextRes = if (hasSupportContact) {
                R.string.ph_tell_us_what_we_can_improve
            } else {
                R.string.ph_send_feedback
            },
            rateButtonShow = true,
            rateButtonEnabled = false,
        )
    )
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()


    /**
     * Checks the flags from star1 to star5 and returns the number of the first one that is set.
     * Returns 0 when none is selected.
     */
    fun getSelectedStarCount(): Int {
        return when {
            uiState.value.star1Selected -> 1
            uiState.value.star2Selected -> 2
            uiState.value.star3Selected -> 3
            uiState.value.star4Selected -> 4
            uiState.value.star5Selected -> 5
            else -> defaultCount
        }
    }

    /**
     * Runs after the property initializers above it, so each new instance sends one Rate_us_shown
     * event.
     */
    init {
        val analytics = PremiumHelper.getInstance().analytics
        analytics.sendEvent(
            "Rate_us_shown",
            bundleOf("type" to Analytics.RateUsType.DIALOG.value),
        )
    }

    fun trackRateComplete(grade: Int, action: String) {
        // Later calls are ignored whatever their grade or action, so only the first outcome is
        // logged.
        if (rateCompleteSent) return
        rateCompleteSent = true
        val source = rateSource.ifBlank { "unknown" }
        val bundle = bundleOf(
            "RateGrade" to grade,
            "RateDebug" to PremiumHelper.getInstance().configuration.appConfig.isDebugMode(),
            "RateType" to "stars",
            "RateAction" to action,
            "RateSource" to source,
        )
        Timber.tag("RateUs").a("Sending event: $bundle")
        val analytics = PremiumHelper.getInstance().analytics
        analytics.logEvent(analytics.createEvent("Rate_us_complete", false, bundle))
    }

    companion object {
        private const val defaultCount: Int = 0
    }

}
