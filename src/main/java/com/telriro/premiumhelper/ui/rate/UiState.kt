/*
 * Immutable snapshot of the rate-bar screen: which of the five stars are lit, whether the feedback
 * and rate buttons show, the feedback label, and whether the rate button is enabled.
 */
package com.telriro.premiumhelper.ui.rate

import androidx.annotation.StringRes

data class UiState(
    val star1Selected: Boolean,
    val star2Selected: Boolean,
    val star3Selected: Boolean,
    val star4Selected: Boolean,
    val star5Selected: Boolean,
    val feedbackButtonShow: Boolean,
    @param:StringRes val feedbackButtonTextRes: Int,
    val rateButtonShow: Boolean,
    val rateButtonEnabled: Boolean
) {
    companion object {
        /**
         * Returns a new state with star1 always set and the other flags taken from the arguments.
         * Only feedbackButtonTextRes is copied from state, so the label chosen when the ViewModel
         * starts survives star changes.
         */
        fun withStarsSelected(
            state: UiState,
            star2Selected: Boolean,
            star3Selected: Boolean,
            star4Selected: Boolean,
            star5Selected: Boolean,
            feedbackButtonShow: Boolean,
            rateButtonShow: Boolean,
            rateButtonEnabled: Boolean
        ) = UiState(
            star1Selected = true,
            star2Selected = star2Selected,
            star3Selected = star3Selected,
            star4Selected = star4Selected,
            star5Selected = star5Selected,
            feedbackButtonShow = feedbackButtonShow,
            feedbackButtonTextRes = state.feedbackButtonTextRes,
            rateButtonShow = rateButtonShow,
            rateButtonEnabled = rateButtonEnabled,
        )
    }
}
