/*
 * A compound view that shows one value of a list in a text switcher between previous and next
 * buttons. The buttons' listeners, built with 0 and 1, change the selection. Four slide animations
 * are loaded up front, one in/out pair for each direction. Assigning values resets the selection
 * to the first item and redraws.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextSwitcher
import com.ralnefen.englishdictionary.R
import game.selector.SelectorClickListener

// "< value >": arrows step through values
class HorizontalSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnSelectedItemChanged {
        fun onItemSelected()
    }

    var values: List<String> = emptyList()
        set(value) {
            field = value
            // The index is reset before refresh so that currentValue never reads past a shorter
            // new list. For example, index 4 with a new two-item list would throw.
            selectedIndex = 0
            refresh()
        }
    var selectedIndex = 0
    val currentIndex: Int
        get() = selectedIndex
    val currentValue: String
        get() = values[selectedIndex]
    var onSelectedItemChanged: OnSelectedItemChanged? = null
    val middleText: TextSwitcher
    /**
     * Previous pairs slide-in-left with slide-out-right, and next uses the mirror pair, so the
     * text moves the same way for both halves of a step.
     */
    val previousInAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
    val previousOutAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
    val nextInAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
    val nextOutAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)

    init {
        LayoutInflater.from(context).inflate(R.layout.selector, this, true)
        // The !! makes construction fail if the inflated layout lacks this id.
        middleText = findViewById<TextSwitcher>(R.id.middleText)!!
        findViewById<android.view.View>(R.id.previousButton)!!.setOnClickListener(SelectorClickListener(this, 0))
        findViewById<android.view.View>(R.id.nextButton)!!.setOnClickListener(SelectorClickListener(this, 1))
    }

    fun refresh() {
        // An empty list leaves the last shown text in place.
        if (values.isNotEmpty()) middleText.setText(currentValue)
    }
}
