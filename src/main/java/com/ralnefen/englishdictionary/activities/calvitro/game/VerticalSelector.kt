/*
 * Builds one inflated row per item, each with a WordClickListener that carries its index. The
 * starting row is selected by clicking it, so the initial choice goes through the same listener as
 * a tap.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.adapters.WordClickListener

// A column of choices; one is selected
class VerticalSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnSelectedItemChanged {
        fun onChanged(item: String)
    }

    @JvmField
    var selectedIndex = -1
    @JvmField
    var items: List<String> = emptyList()
    @JvmField
    var selectedListener: OnSelectedItemChanged? = null

    init {
        orientation = VERTICAL
    }

    fun setItems(items: List<String>, selected: Int) {
        this.items = items
        removeAllViews()
        for (i in items.indices) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_vertical_selector, this, false)
            view.findViewById<TextView>(R.id.selector_item_text)!!.text = items[i]
            view.setOnClickListener(WordClickListener(i, 2, this))
            addView(view)
        }
        // Reset to -1, meaning no row, before the programmatic click picks the starting row.
        selectedIndex = -1
        // selected must lie in 0 until items.size. An out-of-range index makes getChildAt return
        // null, and the click then throws.
        if (items.isNotEmpty()) getChildAt(selected).performClick()
    }
}
