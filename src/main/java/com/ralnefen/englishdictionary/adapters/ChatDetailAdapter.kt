/*
 * Binds a list of OnlineDictionaryModel entries to RecyclerView rows, each inflated from the
 * ItemOnlinchatdetailBinding layout. A row whose query is blank shows the answer layout, and any
 * other row shows the query layout with the query text. Heading, definition and example texts are
 * filled in for both kinds of row. The public items list is read directly by getItemCount and
 * onBindViewHolder, and no notify call is made here.
 */
package com.ralnefen.englishdictionary.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.databinding.ItemOnlinchatdetailBinding
import com.ralnefen.englishdictionary.models.OnlineDictionaryModel

class ChatDetailAdapter(context: Context) : RecyclerView.Adapter<ChatDetailAdapter.DataViewHolder>() {
    /**
     * Callers fill or replace this list themselves, and rows change only after they notify the
     * adapter.
     */
    var items = ArrayList<OnlineDictionaryModel>()

    /**
     * The id is just the index, so the third row gets id 2 whatever entry it holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(binding = ItemOnlinchatdetailBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    inner class DataViewHolder(val binding: ItemOnlinchatdetailBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        if(holder is DataViewHolder){
            val model = items[position]

            // Blank means empty or only whitespace, so a query of "  " is still shown as an answer
            // row.
            if (model.query.isBlank()){
                holder.binding.layoutQuery.visibility = View.GONE
                holder.binding.layoutAnswer.visibility = View.VISIBLE
            }
            else{
                holder.binding.layoutAnswer.visibility = View.GONE
                holder.binding.txtQuery.text = model.query
                holder.binding.layoutQuery.visibility = View.VISIBLE
            }

            holder.binding.txtHeading.text = model.heading
            holder.binding.txtDefinition.text = model.definition
            holder.binding.txtExample.text = model.example
        }
    }

}
