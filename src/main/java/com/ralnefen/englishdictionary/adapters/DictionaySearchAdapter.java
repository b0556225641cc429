/*
 * Shows a prefix-filtered list of NameModel words in a fast-scroll RecyclerView, with one blank
 * row when nothing is displayed. The caller assigns displayedItems before the list is laid out.
 * The first filter run snapshots it into allItems, and each later query filters that snapshot;
 * publishResults then swaps displayedItems and redraws. Each bound row gets an ItemClickAction
 * built from the adapter, its model and its word.
 */
package com.ralnefen.englishdictionary.adapters;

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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.models.NameModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class DictionaySearchAdapter extends RecyclerView.Adapter implements Filterable, FastScrollRecyclerView.SectionedAdapter {
    public ArrayList<NameModel> allItems, displayedItems;

    public String query;

    public DictionaySearchAdapter() {
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        // Lowercases and then capitalizes the word and takes up to two characters: "ZEBRA" gives
        // "Ze" and "z" gives "Z". An empty word would make substring(0, 1) throw.
        String value = displayedItems.get(position).word.toLowerCase();
        value = StringUtils.capitalize(value);
        if (value.length() > 1) {
            return value.substring(0, 2);
        } else {
            return value.substring(0, 1);
        }
    }


    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<NameModel> tempList = new ArrayList<>();
                query = charSequence.toString();
                Log.e("keywordsearch", query);
                // search Content
                if (allItems == null) {
                    // The snapshot is taken only once, so items assigned to displayedItems later
                    // are not searched unless allItems is cleared to null.
                    allItems = new ArrayList<NameModel>(displayedItems);
                }
                // An empty query publishes allItems itself, not a copy, so displayedItems and
                // allItems then share one list.
                if (charSequence.length() == 0) {
                    query = "";
                    filterResults.count = allItems.size();
                    filterResults.values = allItems;
                    return filterResults;
                } else {
                    // Case-insensitive prefix match: the query "Ca" becomes "ca" and keeps "cat"
                    // and "CAB" but not "scar".
                    String searchStr = charSequence.toString().toLowerCase();

                    for (int i = 0; i < allItems.size(); i++) {
                        String word = allItems.get(i).word;
                        word = word.toLowerCase();
                        if (word.startsWith(searchStr.toString())) {
                            // Matches are fresh NameModel objects built from the id, word and meaning
                            // fields, not the originals.
                            NameModel model = new NameModel(allItems.get(i).id, allItems.get(i).word,allItems.get(i).meaning);
                            tempList.add(model);
                        }
                    }

                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                    return filterResults;
                }
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // values always holds an ArrayList<NameModel>, either allItems or the match list,
                // so this cast holds.
                displayedItems = (ArrayList<NameModel>) filterResults.values;
                notifyDataSetChanged();

            }
        };
        return filter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_dic_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        viewHolder.extraLayout = view.findViewById(R.id.extraLayout);
        viewHolder.itemCard = view.findViewById(R.id.itemCard);
        viewHolder.extraText = view.findViewById(R.id.tvWord);
        viewHolder.nameText = view.findViewById(R.id.wordNameTV);
        viewHolder.itemLayout = view.findViewById(R.id.itemLayout);
        viewHolder.placeholderLayout = view.findViewById(R.id.placeholderLayout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // With no items, getItemCount still reports one row, and the else branch hides all of its
        // views, placeholder included.
        if (displayedItems.size() != 0) {
            viewHolder.placeholderLayout.setVisibility(View.GONE);
            viewHolder.nameText.setVisibility(View.VISIBLE);
            viewHolder.itemLayout.setVisibility(View.VISIBLE);
            viewHolder.itemCard.setVisibility(View.VISIBLE);
            viewHolder.extraLayout.setVisibility(View.GONE);
            viewHolder.extraText.setVisibility(View.GONE);


            NameModel model = displayedItems.get(position);
            String name = model.word;
            TextView nameText = viewHolder.nameText;
            RelativeLayout itemLayout = viewHolder.itemLayout;
            nameText.setText(StringUtils.capitalize(name.toLowerCase()));

            // The listener is rebuilt on each bind so a recycled row acts on its current item.
            itemLayout.setOnClickListener(new ItemClickAction(this, model, name));
        } else {
            viewHolder.placeholderLayout.setVisibility(View.GONE);
            viewHolder.nameText.setVisibility(View.GONE);
            viewHolder.itemLayout.setVisibility(View.GONE);
            viewHolder.itemCard.setVisibility(View.GONE);
            viewHolder.extraLayout.setVisibility(View.GONE);
            viewHolder.extraText.setVisibility(View.GONE);

        }
        // Setting a listener makes the placeholder clickable, so taps on it are taken and do
        // nothing.
        viewHolder.placeholderLayout.setOnClickListener(v -> {

        });

    }

    @Override
    public int getItemCount() {
        return displayedItems.size() == 0 ? 1 : displayedItems.size();
    }

    /**
     * Ids are positions, so they shift whenever the filter changes the list.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * View fields are assigned in onCreateViewHolder; the constructor sets none.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout extraLayout, itemLayout;
        public CardView itemCard;
        public TextView extraText, nameText;
        public LinearLayout placeholderLayout;

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
