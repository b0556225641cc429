/*
 * Fills a RecyclerView with OnlineDictionaryModel entries using the newer detail row layout.
 * onCreateViewHolder inflates that layout and stores its binding on the holder. onBindViewHolder
 * then places the phonetic, meaning and word in the heading, body and footer views of the row for
 * each position.
 */
package com.ralnefen.englishdictionary.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.databinding.ItemOnlindicdetailnewBinding
import com.ralnefen.englishdictionary.models.OnlineDictionaryModel

class OnlineDicDetailAdapterNew : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the first layout pass; getItemCount reads it directly and throws if
     * it is still unset.
     */
    lateinit var items: ArrayList<OnlineDictionaryModel>

    inner class DataViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemOnlindicdetailnewBinding
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DataViewHolder).binding.run {
            val model = items[position]
            footerText.text = model.word
            bodyText.text = model.meaning
            headingText.text = model.phonetic
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemOnlindicdetailnewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding.root).apply {
            this.binding = binding
        }
    }
}
