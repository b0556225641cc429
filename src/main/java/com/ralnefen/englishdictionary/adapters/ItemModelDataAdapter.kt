/*
 * Feeds a RecyclerView from a list of ItemModel, one row per entry, with the word as the title and
 * the part of speech as the subtitle. onCreateViewHolder inflates a row binding and stores it on
 * the holder. onBindViewHolder later reads that stored binding to fill the row for a given
 * position.
 */
package com.ralnefen.englishdictionary.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout
import com.ralnefen.englishdictionary.databinding.ItemModelBinding
import com.ralnefen.englishdictionary.models.ItemModel

class ItemModelDataAdapter(context: BaseActivitywihtou_layout): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until entries are added to it.
     */
    var items: ArrayList<ItemModel> = ArrayList()

    inner class DataViewHolder(view: View): RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemModelBinding
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id is the row's position, so position 2 gives id 2 whatever word that row holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DataViewHolder).binding.run {
            val model = items[position]
            subtitleText.text = model.partOfSpeech
            titleText.text = model.word
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemModelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding.root).apply {
            this.binding = binding
        }
    }
}
