/*
 * A RecyclerView adapter that renders each debug log entry as a timestamped message line plus a
 * title line that stays hidden until the row is tapped. A tap toggles the entry in expandedItems
 * and rebinds that row, and binding reads the set to decide the title's visibility. When a
 * highlight color is given, entries with status "FAILED" get their message colored with it, and
 * other messages are drawn white. Lists are diffed by timestamp, message and details for identity,
 * and by equals for content.
 */
package com.telriro.premiumhelper.ui.settings.secret.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telriro.premiumhelper.databinding.LogItemLayoutBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogEntryAdapter(@ColorInt private val highlightColor: Int? = null) :
    ListAdapter<DebugDataManagerImpl.LogEntry, RecyclerView.ViewHolder>(LogEntryDiffCallback()) {

    /**
     * Expansion is tracked by entry rather than by position, matched with the entry's equals and
     * hashCode, and the set is not cleared when a new list is submitted.
     */
    private val expandedItems = mutableSetOf<DebugDataManagerImpl.LogEntry>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LogItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LogEntryViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = (holder as LogEntryViewHolder).binding

        // "N/A" hides the status suffix, while any other value, such as "OK", appends " [Status:
        // OK]".
        val statusText = if (item.status != "N/A") " [Status: ${item.status}]" else ""
        val timeString =
            SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(item.timestamp))

        binding.titleText.text = "${item.action} ${item.details}$statusText"

        val fullMessage = "[$timeString] ${item.message}"

        if (highlightColor != null && item.status == "FAILED") {
            val spannable = SpannableStringBuilder(fullMessage)
            // The span covers the whole message, including the time prefix.
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                0,
                fullMessage.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.messageText.text = spannable
        } else {
            binding.messageText.text = fullMessage
            binding.messageText.setTextColor(Color.WHITE)
        }

        binding.titleText.visibility =
            if (expandedItems.contains(item)) View.VISIBLE else View.GONE
    }

    inner class LogEntryViewHolder(itemView: LinearLayout) :
        RecyclerView.ViewHolder(itemView) {
        val binding: LogItemLayoutBinding = LogItemLayoutBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // Reads the entry at the holder's current position, so a click toggles the entry
                // that row is showing now.
                val item = getItem(adapterPosition)
                if (expandedItems.contains(item)) {
                    expandedItems.remove(item)
                } else {
                    expandedItems.add(item)
                }
                notifyItemChanged(adapterPosition)
            }
        }
    }

    class LogEntryDiffCallback : DiffUtil.ItemCallback<DebugDataManagerImpl.LogEntry>() {
        override fun areItemsTheSame(
            oldItem: DebugDataManagerImpl.LogEntry,
            newItem: DebugDataManagerImpl.LogEntry
        ): Boolean =
            oldItem.timestamp == newItem.timestamp &&
            oldItem.message == newItem.message &&
            oldItem.details == newItem.details

        override fun areContentsTheSame(
            oldItem: DebugDataManagerImpl.LogEntry,
            newItem: DebugDataManagerImpl.LogEntry
        ): Boolean = oldItem == newItem
    }
}
