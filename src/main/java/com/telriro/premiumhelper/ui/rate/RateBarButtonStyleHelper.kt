/*
 * Builds the tint list and drawables for rate-bar buttons from color resources.
 * createRippleDrawable picks pressed and disabled colors from the given style, falling back to the
 * default style, and wraps the rounded fill from createBackground in a ripple.
 * createColorStateList works on its own and derives a translucent disabled tint from a single
 * color.
 */
package com.telriro.premiumhelper.ui.rate

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

import androidx.core.content.ContextCompat

internal class RateBarButtonStyleHelper {

    companion object {

        /**
         * Creates a ColorStateList for button tinting with transparency when disabled
         */
        @JvmStatic
        fun createColorStateList(context: Context, colorResId: Int): ColorStateList {
            val enabledColor = ContextCompat.getColor(context, colorResId)

            // Create a semi-transparent version of the enabled color for disabled state
            val r = android.graphics.Color.red(enabledColor)
            val g = android.graphics.Color.green(enabledColor)
            val b = android.graphics.Color.blue(enabledColor)
            val a = 176 // about 69% opaque
            // Only the RGB channels are kept and the alpha is replaced, so 0xFF3366CC becomes
            // 0xB03366CC when disabled (176 is 0xB0).
            val disabledColor = android.graphics.Color.argb(a, r, g, b)

            // Create ColorStateList: [disabled color, enabled color]
            val colors = intArrayOf(disabledColor, enabledColor)
            // A ColorStateList uses the first entry that matches, so the negated state_enabled
            // entry must come first; its index lines up with the colors array.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled),
            )

            return ColorStateList(states, colors)
        }

        /**
         * Creates programmatic background with 8dp corner radius
         */
        @JvmStatic
        fun createBackground(
            context: Context,
            style: RateDialogConfiguration.RateBarDialogStyle,
        ): GradientDrawable {
            // Density comes from the system display metrics, not from the context, and toInt
            // truncates: at density 2.75 the radius is 22 px, and at 1.5 it is 12 px.
            val density = Resources.getSystem().displayMetrics.density
            val cornerRadiusPx = (8 * density).toInt() // 8dp converted to pixels

            return GradientDrawable().apply {
                setCornerRadius(cornerRadiusPx.toFloat())
                setColor(ContextCompat.getColor(context, style.buttonColor))
            }
        }

        /**
         * Creates a RippleDrawable for button states
         */
        @JvmStatic
        fun createRippleDrawable(
            context: Context,
            style: RateDialogConfiguration.RateBarDialogStyle,
            defaultRateBarStyle: RateDialogConfiguration.RateBarDialogStyle,
        ): RippleDrawable {
            val defaultColor = ContextCompat.getColor(context, defaultRateBarStyle.buttonColor)
            // A null color falls back to the default style, and the !! throws NullPointerException
            // if that is null too. The resting ripple color always comes from the default style's
            // buttonColor.
            val pressedColor = ContextCompat.getColor(context, style.pressedButtonColor ?: defaultRateBarStyle.pressedButtonColor!!)
            val disabledColor = ContextCompat.getColor(context, style.disabledButtonColor ?: defaultRateBarStyle.disabledButtonColor!!)

            val colors = intArrayOf(pressedColor, defaultColor, disabledColor)
            // Entries match in order: pressed, then enabled. The empty array matches any state, so
            // every other state gets disabledColor.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(),
            )
            val colorStateList = ColorStateList(states, colors)

            val background: Drawable = createBackground(context, style)

            // With no mask layer, the ripple is masked against the rounded background, so it
            // follows its corners.
            return RippleDrawable(colorStateList, background, null)
        }
    }
}
