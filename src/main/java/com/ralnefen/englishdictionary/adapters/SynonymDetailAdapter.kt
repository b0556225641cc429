/*
 * Lists synonym sets as tappable rows, each showing the set's word. Rows are inflated in
 * onCreateViewHolder, with their binding stored on the holder. onBindViewHolder sets the text and
 * attaches a click handler that passes the row's model to the listener supplied at construction,
 * so the screen that owns the adapter decides what a tap does.
 */
package com.ralnefen.englishdictionary.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout
import com.ralnefen.englishdictionary.databinding.ItemSynonymdetailBinding
import com.ralnefen.englishdictionary.models.SynsetsModel

class SynonymDetailAdapter(
    context: BaseActivitywihtou_layout,
    val listener: ListItemClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<SynsetsModel> = ArrayList()

    inner class DataViewHolder(view: View): RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemSynonymdetailBinding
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
            synonymText.text = model.word
            // The handler captures this position's model, so a reused row reports the entry it was
            // last bound to.
            synonymContainer.setOnClickListener {
                listener.onItemClick(model)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSynonymdetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding.root).apply {
            this.binding = binding
        }
    }

    /**
     * Implemented by the caller. The model parameter is declared nullable, though this adapter
     * always passes a non-null item.
     */
    interface ListItemClickListener {
        fun onItemClick(model: SynsetsModel?)
    }
}
