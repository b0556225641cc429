/*
 * Places every child at the center of the padded content area, so children overlap one another.
 * onMeasure sizes the group to its largest child plus padding, within the parent's limits.
 * onLayout then centers each child by the size measured there, so layout depends on the values
 * that onMeasure stored.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import kotlin.math.max
import kotlin.math.min

open class CenterLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
) : ViewGroup(context, attrs, defStyle) {

    /**
     * p0 to p4 are ignored; positions come only from this view's own width, height and padding.
     */
    override fun onLayout(p0: Boolean, p1: Int, p2: Int, p3: Int, p4: Int) {
        val verticalPadding = paddingLeft + paddingRight
        val horizontalPadding = paddingTop + paddingBottom
        val contentWidth = width - verticalPadding
        val contentHeight = height - horizontalPadding

        val left = paddingLeft
        val top = paddingTop
        val right = width - paddingRight
        val bottom = height - paddingBottom

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Half the spare width, clamped at zero so that a child wider than the content area
            // gets exactly that area instead of a negative inset. For example, left padding 10,
            // content 80 and child 30 give dx 25 and bounds 35 to 65.
            val dx = max(0, contentWidth - child.measuredWidth) / 2
            val dy = max(0, contentHeight - child.measuredHeight) / 2
            // Insetting both sides by dx reproduces the measured size only when the spare space is
            // even; with spare 49, dx is 24 and a child measured at 31 gets 32 pixels.
            child.layout(
                left + dx,
                top + dy,
                right - dx,
                bottom - dy,
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxChildWidth = 0
        var maxChildHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // measureChild takes this group's padding off the parent's specs first, so each child
            // is measured against the space inside the padding.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            maxChildWidth = max(maxChildWidth, child.measuredWidth)
            maxChildHeight = max(maxChildHeight, child.measuredHeight)
        }
        val verticalPadding = paddingLeft + paddingRight
        val horizontalPadding = paddingTop + paddingBottom
        // For example, children of 40x20 and 30x50 with padding 8 on every side give 56 by 66.
        var width = maxChildWidth + verticalPadding
        var height = maxChildHeight + horizontalPadding

        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec)

        // EXACTLY takes the parent's size whatever the children need. AT_MOST caps the wanted
        // size, so 56 under a limit of 50 becomes 50. UNSPECIFIED keeps the wanted size.
        width =
            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.EXACTLY -> {
                    maxWidth
                }
                MeasureSpec.AT_MOST -> {
                    min(width, maxWidth)
                }
                else -> {
                    width
                }
            }
        // Height follows the same three cases as width.
        height =
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.EXACTLY -> {
                    maxHeight
                }
                MeasureSpec.AT_MOST -> {
                    min(height, maxHeight)
                }
                else -> {
                    height
                }
            }
        setMeasuredDimension(width, height)
    }
}
