/*
 * Feeds the main word list of a fast-scroll RecyclerView and narrows it as the user types.
 * getFilter keeps the full list in allItems and publishes prefix matches into displayedItems,
 * which binding and counting read. When no word matches, the adapter reports a single row that
 * shows only the empty layout, and tapping that row passes the current searchKeyword to
 * itemClickListener. getSectionName gives the fast-scroll label for each position.
 */
package com.ralnefen.englishdictionary.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.NameModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

import listeners.LimitedResultClickListener;
import org.apache.commons.lang3.StringUtils;

public class MainSearchAdapter extends RecyclerView.Adapter implements Filterable,
    FastScrollRecyclerView.SectionedAdapter {

    /**
     * Unfiltered words; each query is matched against this list.
     */
    public ArrayList<NameModel> allItems;
    /**
     * Rows on screen; starts as the same list object as allItems and is replaced by each filter
     * result.
     */
    public ArrayList<NameModel> displayedItems;
    public final ItemClickListener itemClickListener;

    /**
     * The last query typed, written in performFiltering and sent with empty-layout taps; reset to
     * "" for a blank query.
     */
    public String searchKeyword = "";
    /**
     * Set during binding: true when the row was bound from a non-empty list.
     */
    public boolean hasItems = false;
    public final Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView letterView;
        public TextView subtitleView;
        public RelativeLayout itemLayout;
        public RelativeLayout headerLayout;
        public LinearLayout emptyLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final MyViewHolder holder;
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2131558547, parent, false);
        holder = new MyViewHolder(itemView);

        holder.headerLayout = itemView.findViewById(2131362828);
        holder.subtitleView = itemView.findViewById(2131362245);
        holder.letterView = itemView.findViewById(2131362244);
        holder.itemLayout = itemView.findViewById(2131362827);
        holder.emptyLayout = itemView.findViewById(2131362562);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Both branches set the visibility of all five views because holders are recycled between
        // the empty row and word rows.
        if (!(displayedItems.size() == 0)) {
            hasItems = true;

            final RelativeLayout header = myViewHolder.headerLayout;
            final RelativeLayout itemLayout = myViewHolder.itemLayout;
            final TextView letterView = myViewHolder.letterView;
            final TextView subtitle = myViewHolder.subtitleView;
            final LinearLayout emptyView = myViewHolder.emptyLayout;

            emptyView.setVisibility(View.GONE);
            letterView.setVisibility(View.VISIBLE);
            itemLayout.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
            subtitle.setVisibility(View.GONE);

            // add the text to the components
            final NameModel noun = displayedItems.get(position);
            final String rawName = displayedItems.get(position).word;
            String name = StringUtils.capitalize(rawName.toLowerCase());
            letterView.setText(name);

            // add a listener to the whole item
            itemLayout.setOnClickListener(new LimitedResultClickListener(this, noun, rawName, 5));

        } else {
            // no results: show only the empty view
            hasItems = false;
            final RelativeLayout header = myViewHolder.headerLayout;
            final RelativeLayout itemLayout = myViewHolder.itemLayout;
            final TextView letterView = myViewHolder.letterView;
            final TextView subtitle = myViewHolder.subtitleView;
            final LinearLayout emptyView = myViewHolder.emptyLayout;

            emptyView.setVisibility(View.VISIBLE);
            letterView.setVisibility(View.GONE);
            itemLayout.setVisibility(View.GONE);
            header.setVisibility(View.GONE);
            subtitle.setVisibility(View.GONE);
        }
        // Set in both branches, but the empty layout can only be tapped while it is visible;
        // position 0 and an empty meaning are sent along with the keyword.
        myViewHolder.emptyLayout.setOnClickListener(v -> itemClickListener.onItemClick(0, searchKeyword, "", false));
    }

    @Override
    public int getItemCount() {
        // An empty result still counts as one row, so the empty layout has a holder to appear in.
        if (displayedItems.size() == 0) return 1;
        else return displayedItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever filtering moves it.
        return position;
    }



    public MainSearchAdapter(Context context, ArrayList<? extends NameModel> list, ItemClickListener listener) {
        // Both fields alias the caller's list, cast unchecked to ArrayList<NameModel>.
        allItems = (ArrayList<NameModel>) list;
        displayedItems = (ArrayList<NameModel>) list;
        itemClickListener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        final String itemName = displayedItems.get(position).word;
        final String name = StringUtils.capitalize(itemName.toLowerCase());
        // Labels take two characters when the word has at least two: "apple" gives "Ap", and "a"
        // gives "A".
        if (name.length() > 1) {
            return name.substring(0, 2);
        } else {
            return name.substring(0, 1);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();

                // collects the entries matching the query
                ArrayList<NameModel> filterList = new ArrayList<NameModel>();

                // Filter runs performFiltering on a worker thread, so searchKeyword is written off
                // the main thread; constraint must be non-null here.
                searchKeyword = constraint.toString();
                Log.e("keywordsearch", searchKeyword);

                // store the original list if its the first time
                if (allItems == null) {
                    // Reached only when allItems is null; it then takes a copy of the rows shown,
                    // so later queries no longer share that list.
                    allItems = new ArrayList<>(displayedItems);
                }

                // A blank query restores the complete list.
                if (constraint.length() == 0) {
                    searchKeyword = "";
                    results.count = allItems.size();
                    results.values = allItems;
                } else {

                    // convert to lowercase
                    constraint = constraint.toString().toLowerCase();

                    // words that start with the search term
                    for (int i = 0; i < allItems.size(); i++) {
                        // Matching is by prefix after both sides are lowercased: "ap" keeps
                        // "Apple" but not "Grape".
                        if (allItems.get(i).word.toLowerCase().startsWith(constraint.toString())) {
                            // Matches are new NameModel objects built from id, word and meaning
                            // only, not the original entries.
                            filterList.add(new NameModel(allItems.get(i).id,allItems.get(i).word,allItems.get(i).meaning));
                        }
                    }
                    results.count = filterList.size();
                    results.values = filterList;
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Only values is read here; count is set but not used.
                displayedItems = (ArrayList<NameModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
