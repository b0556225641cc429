/*
 * Shows a prefix-filtered list of NameModel words in a fast-scroll RecyclerView, with a single
 * blank row when nothing is displayed. The caller must assign displayedItems before the list is
 * laid out. The first filter run snapshots it into allItems; later queries filter that snapshot
 * and replace displayedItems through publishResults. getSectionName supplies the fast-scroller
 * bubble text, and each bound row gets a LimitedResultClickListener for its word. hasItems records
 * whether the latest bind found any items.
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
import com.ralnefen.englishdictionary.activities.DictionaryActivity;
import com.ralnefen.englishdictionary.models.NameModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

import listeners.LimitedResultClickListener;

import org.apache.commons.lang3.StringUtils;

public class DictionayAdapterLimited extends RecyclerView.Adapter implements Filterable, FastScrollRecyclerView.SectionedAdapter {
    public ArrayList<NameModel> displayedItems;
    public ArrayList<NameModel> allItems;
    public DictionaryActivity activity, secondaryActivity;
    public String query;
    public boolean hasItems;

    public DictionayAdapterLimited() {
        throw null;
    }

    /**
     * Leaves every field null, so displayedItems must be assigned before getItemCount is first
     * called.
     */
    public DictionayAdapterLimited(int i) {
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        // Lowercases and then capitalizes the word and returns its first two characters, or the
        // only one: "APPLE" gives "Ap" and "a" gives "A". The word must be non-empty, or
        // substring(0, 1) throws.
        String value = displayedItems.get(position).word.toLowerCase();
        value = StringUtils.capitalize(value);
        if (value.length() > 1){
            return value.substring(0,2);
        }else {
            return value.substring(0, 1);
        }
    }


    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            // Runs on the Filter's worker thread; publishResults then applies the result on the UI
            // thread.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<NameModel> tempList = new ArrayList<>();
                query = charSequence.toString();
                Log.e("keywordsearch", query);
                // search Content
                if (allItems == null){
                    // The first filter run copies whatever displayedItems holds into allItems, and
                    // that copy is the full list for every later query. Items put into
                    // displayedItems afterwards are not searched unless allItems is reset to null.
                    allItems = new ArrayList<NameModel>(displayedItems);
                }
                // An empty query returns allItems itself, not a copy, so once published,
                // displayedItems and allItems are the same list object.
                if (charSequence.length() == 0){
                    query = "";
                    filterResults.count = allItems.size();
                    filterResults.values = allItems;
                    return  filterResults;
                }else {
                    // Matching is a case-insensitive prefix test: the query "Ap" becomes "ap" and
                    // keeps "apple" and "APT" but not "map".
                    String searchStr = charSequence.toString().toLowerCase();

                    for (int i = 0; i < allItems.size(); i++) {
                        String word = allItems.get(i).word;
                        word = word.toLowerCase();
                        if (word.startsWith(searchStr.toString())) {

                            // Each match is copied into a new NameModel from its id, word and
                            // meaning.
                            NameModel model = new NameModel(allItems.get(i).id, allItems.get(i).word, allItems.get(i).meaning);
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
                // The cast holds because performFiltering always stores an ArrayList<NameModel> in
                // values. notifyDataSetChanged rebinds every row.
                displayedItems = (ArrayList<NameModel>) filterResults.values;
                notifyDataSetChanged();
                
            }
        };
        return filter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dic_item, parent, false);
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
        MyViewHolder viewHolder = (MyViewHolder)holder;
        // An empty list still yields one row, because getItemCount returns 1. The else branch
        // hides every view in that row, placeholder included, leaving it blank.
        if (displayedItems.size() != 0){
            hasItems = true;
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

            // The listener is replaced on every bind so it carries this row's model and word, and
            // a recycled row never reports the previous item.
            itemLayout.setOnClickListener(new LimitedResultClickListener(this, model, name, 3));
        }else {
            hasItems = false;
            viewHolder.placeholderLayout.setVisibility(View.GONE);
            viewHolder.nameText.setVisibility(View.GONE);
            viewHolder.itemLayout.setVisibility(View.GONE);
            viewHolder.itemCard.setVisibility(View.GONE);
            viewHolder.extraLayout.setVisibility(View.GONE);
            viewHolder.extraText.setVisibility(View.GONE);

        }
        // setOnClickListener also marks the placeholder clickable, so taps on it are taken without
        // any action.
        viewHolder.placeholderLayout.setOnClickListener(v->{

        });


    }

    @Override
    public int getItemCount() {
        // Never returns 0, so the empty state still has one row to bind.
        return displayedItems.size() == 0 ? 1 : displayedItems.size();
    }

    /**
     * Ids equal positions, so an item's id changes whenever filtering moves it.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * The fields are filled in onCreateViewHolder, not by the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout extraLayout, itemLayout;
        public CardView itemCard;
        public TextView extraText, nameText;
        public LinearLayout placeholderLayout;
        public MyViewHolder( View view) {
            super(view);
        }
    }
}
