/*
 * Creates and fills the list rows for game themes. onCreateViewHolder inflates one row layout per
 * holder. bindViewHolder writes a GameThemeItem's name and level count into that row and sends row
 * clicks to the optional listener, with the activity as the context. Child views are looked up
 * once per holder and kept in the holder's SparseArray, so rebinding a recycled holder does not
 * search the view tree again.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.custom.easyadapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector.GameThemeItem
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector.ThemeSelectorActivity

import kotlin.text.Regex

class SimpleAdapterDelegate<T> (
    val activity: ThemeSelectorActivity,
    val listener: OnItemClickListener<T>?
):AdapterDelegate<T, SimpleAdapterDelegate.ViewHolder>(
        GameThemeItem::class.java as Class<T>
) {
    private val layoutRes: Int = R.layout.item_game_theme_level

    class ViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        /**
         * Keyed by view id and filled lazily by the findViewById helper inside bindViewHolder.
         */
        val views = SparseArray<View>()
    }

    interface Binder<T>

    interface OnItemClickListener<T> {
        fun onItemClick(context: Context, model: T)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        val view = inflater.inflate(layoutRes, parent, false)
        return ViewHolder(view)
    }

    override fun bindViewHolder(model: T, holder: ViewHolder) {
        // The listener is set again on every bind, so a recycled holder reports the model it shows
        // now.
        holder.itemView.setOnClickListener { v: View? ->
            listener?.onItemClick(activity, model)
        }
        // Looks a child view up once and caches it in the holder
        fun <V : View> ViewHolder.findViewById(id: Int): V? {
            @Suppress("UNCHECKED_CAST")
            var view = views[id] as V?
            if (view == null) {
                view = itemView.findViewById(id)
                views.put(id, view)
            }
            return view
        }
        @Suppress("UNCHECKED_CAST")
        val gameThemeItem = model as GameThemeItem

        val tvThemeName = holder.findViewById<TextView>(R.id.tv_theme_name)
        tvThemeName?.text = gameThemeItem.name
        val tvLevelCount = holder.findViewById<TextView>(R.id.tv_level_count)
        // Each ":count" in the text_gc string is replaced by the theme's count; with count 12,
        // every such spot reads 12.
        tvLevelCount?.text = Regex(":count").replace(activity.getString(R.string.text_gc), gameThemeItem.count.toString())
    }
}
