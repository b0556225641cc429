/*
 * Supplies RecyclerView rows inflated from the alternative-item layout for a list whose entries
 * are read as strings. onCreateViewHolder builds each row from the layout's root view, and
 * onBindViewHolder picks the entry for a position.
 */
package com.ralnefen.englishdictionary.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.databinding.ItemAlterBinding

class OnlineAlternativeAdapterNew : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set before the adapter is counted, or getItemCount throws.
     */
    lateinit var items: ArrayList<Any>

    inner class DataViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DataViewHolder
        // Any entry that is not a String throws ClassCastException here.
        val model = items[position] as String
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAlterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding.rootLayout)
    }

}
