/*
 * Shows a chat-style list of dictionary lookups in which each OnlineDictionaryModel becomes either
 * a query bubble or an answer row. setDataList hands in the list, and onBindViewHolder reads it by
 * position. Taps on the view-more link, the more image and the action button go back through
 * ListClickListener as the row's current index or its word. Each view hidden in one branch of a
 * bind is made visible in the other, so a recycled row does not keep visibility from the item it
 * showed before.
 */
package com.ralnefen.englishdictionary.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.databinding.ItemOnlinchatdetailBinding
import com.ralnefen.englishdictionary.models.OnlineDictionaryModel

class OnlineChatDetailAdapter(context: Context, private val clickListener: ListClickListener) : RecyclerView.Adapter<OnlineChatDetailAdapter.DataViewHolder>() {
    /**
     * This list is replaced only by setDataList, which keeps the caller's reference, so later
     * edits the caller makes to that list show up on the next bind.
     */
    private var dataList = ArrayList<OnlineDictionaryModel>()

    /**
     * onPositionSelected receives the index of a tapped view-more row, and onWordSelected receives
     * the word of the row whose action button was tapped.
     */
    interface ListClickListener{
        fun onWordSelected(word : String)
        fun onPositionSelected(pos : Int)
    }

    /**
     * The id is the row index, so the first row has id 0.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            ItemOnlinchatdetailBinding.inflate(
                LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    inner class DataViewHolder(val binding: ItemOnlinchatdetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        if(holder is DataViewHolder){
            val model = dataList[position]
            // The underline comes from the TextView's paint flag, not from text spans, so the
            // plain label string set later still draws underlined.
            holder.binding.txtViewMore.paint?.isUnderlineText = true

            // A blank query marks an answer row. A non-blank query is the asked text and hides the
            // answer layout and image.
            if (model.query.isBlank()){
                holder.binding.layoutQuery.visibility = View.GONE
                holder.binding.imgQuery.visibility = View.GONE
                holder.binding.layoutAnswer.visibility = View.VISIBLE
                holder.binding.imgAnswer.visibility = View.VISIBLE
            }
            else{
                holder.binding.layoutAnswer.visibility = View.GONE
                holder.binding.imgAnswer.visibility = View.GONE
                holder.binding.txtQuery.text = model.query
                holder.binding.imgQuery.visibility = View.VISIBLE
                holder.binding.layoutQuery.visibility = View.VISIBLE
            }

            // A plain message replaces the detailed word entry
            if(!model.message.isNullOrEmpty()){

                // Because of isNullOrEmpty, both a null message and "" fall through to the entry
                // fields. A message of only spaces still takes this branch and hides them.
                holder.binding.txtDefinition.visibility = View.GONE
                holder.binding.txtHeading.visibility = View.GONE
                holder.binding.txtWord.visibility = View.GONE
                holder.binding.txtExample.visibility = View.GONE
                holder.binding.txtViewMore.visibility = View.GONE
                holder.binding.imgMore.visibility = View.GONE
                holder.binding.txtMessage.visibility = View.VISIBLE
                holder.binding.txtMessage.text = model.message
            }
            else{
                holder.binding.txtViewMore.text = "View More Detail"
                holder.binding.txtMessage.visibility = View.GONE
                holder.binding.imgMore.visibility = View.VISIBLE
                holder.binding.txtViewMore.visibility = View.VISIBLE

                // Each blank field is hidden so it leaves no empty line. For example, an entry
                // with a word and a definition but no heading or example shows two lines plus the
                // view-more link.
                if (model.definition.isBlank()){
                    holder.binding.txtDefinition.visibility = View.GONE
                }
                else{
                    holder.binding.txtDefinition.visibility = View.VISIBLE
                    holder.binding.txtDefinition.text = model.definition
                }

                if (model.example.isBlank()){
                    holder.binding.txtExample.visibility = View.GONE
                }
                else{
                    holder.binding.txtExample.visibility = View.VISIBLE
                    // Only the example and word lines get a label prefix. The heading and
                    // definition show their raw text.
                    holder.binding.txtExample.text = "Example: ${model.example}"
                }

                if (model.word.isBlank()){
                    holder.binding.txtWord.visibility = View.GONE
                }
                else{
                    holder.binding.txtWord.visibility = View.VISIBLE
                    holder.binding.txtWord.text = "Word: ${model.word}"
                }

                if (model.heading.isBlank()){
                    holder.binding.txtHeading.visibility = View.GONE
                }
                else{
                    holder.binding.txtHeading.visibility = View.VISIBLE
                    holder.binding.txtHeading.text = model.heading
                }
            }

            // Listeners are attached only when binding rows after index 0.
            if(position > 0){
                // adapterPosition is read when the tap happens, not when the row is bound, so the
                // reported index follows items that have shifted since binding.
                holder.binding.txtViewMore.setOnClickListener { clickListener.onPositionSelected(holder.adapterPosition) }
                holder.binding.imgMore.setOnClickListener { clickListener.onPositionSelected(holder.adapterPosition) }
                // The word is looked up in dataList at tap time, so it comes from whatever list
                // setDataList last stored.
                holder.binding.btnAction.setOnClickListener { clickListener.onWordSelected(dataList[holder.adapterPosition].word) }
            }
        }
    }

    /**
     * Keeps the passed list itself rather than a copy, then reports its last item as inserted,
     * e.g. 5 items report position 4.
     */
    fun setDataList(dataListlocal: ArrayList<OnlineDictionaryModel>) {
        dataList = dataListlocal
        notifyItemInserted(dataListlocal.size - 1)
    }
}
