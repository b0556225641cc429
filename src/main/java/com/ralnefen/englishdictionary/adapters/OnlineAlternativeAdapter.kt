/*
 * Supplies RecyclerView rows inflated from the alternative-item layout for a list of arbitrary
 * objects. Each row is created in onCreateViewHolder and reused across positions through
 * onBindViewHolder, which reads the item at the requested position.
 */
package com.ralnefen.englishdictionary.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.databinding.ItemAlterBinding

class OnlineAlternativeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Has no initial value, so it must be assigned before the RecyclerView asks for the count;
     * reading it earlier throws.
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
        val model = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAlterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding.rootLayout)
    }

}
