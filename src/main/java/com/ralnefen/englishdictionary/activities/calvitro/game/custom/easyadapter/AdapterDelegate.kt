/*
 * Declares a delegate that ties one item class to creating a row view holder and binding one model
 * into it.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.custom.easyadapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class AdapterDelegate<T, VH : RecyclerView.ViewHolder>(
    val itemClass: Class<T>
) {
    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun bindViewHolder(model: T, holder: VH)
}
