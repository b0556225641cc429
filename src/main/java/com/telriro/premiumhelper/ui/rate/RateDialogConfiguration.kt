/*
 * Describes the rate dialog with a mode, an optional color style and an optional session start
 * value. RateBarDialogStyle holds color resource IDs, and its Builder lets callers set them one at
 * a time. Only the main button color is required when build is called. The optional colors may
 * stay null.
 */
package com.telriro.premiumhelper.ui.rate

import androidx.annotation.ColorRes

internal data class RateDialogConfiguration(
    val dialogMode: DialogMode,
    val dialogStyle: RateBarDialogStyle?,
    val rateSessionStart: String?,
) {

    data class RateBarDialogStyle(
        @param:ColorRes val buttonColor: Int,
        @param:ColorRes val disabledButtonColor: Int?,
        @param:ColorRes val pressedButtonColor: Int?,
        @param:ColorRes val backgroundColor: Int?,
        @param:ColorRes val textColor: Int?,
        @param:ColorRes val buttonTextColor: Int?,
    ) {
        data class Builder(
            @param:ColorRes
            var buttonColor: Int? = null,

            @param:ColorRes
            var disabledButtonColor: Int? = null,

            @param:ColorRes
            var pressedButtonColor: Int? = null,

            @param:ColorRes
            var backgroundColor: Int? = null,

            @param:ColorRes
            var textColor: Int? = null,

            @param:ColorRes
            var buttonTextColor: Int? = null,
        ) {
            /**
             * error throws IllegalStateException if buttonColor was never set. Any other color
             * left null makes createRippleDrawable use the default style's value for pressed and
             * disabled colors.
             */
            fun build() = RateBarDialogStyle(
                buttonColor = this.buttonColor ?: error("Main button color is mandatory"),
                disabledButtonColor = this.disabledButtonColor,
                pressedButtonColor = this.pressedButtonColor,
                backgroundColor = this.backgroundColor,
                textColor = this.textColor,
                buttonTextColor = this.buttonTextColor,
            )
        }
    }

    data class Builder(
        private var dialogMode: DialogMode? = null,
        private var dialogStyle: RateBarDialogStyle? = null,
        private var rateSessionStart: String? = null,
    )
}
