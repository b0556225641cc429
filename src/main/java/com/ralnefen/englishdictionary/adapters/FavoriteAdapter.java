/*
 * Backs a RecyclerView of saved or searched words and narrows it by a text query. onBindViewHolder
 * reads rows from displayedItems and styles them by listType: "history" shows a search count, and
 * any other value shows the word's drawable. getFilter matches against allItems, swaps
 * displayedItems for the result and notifies the view. activity and listType must be set before
 * binding, because neither constructor assigns them.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.activities.FavoriteActivity;
import com.ralnefen.englishdictionary.models.NameModel;

import java.util.ArrayList;

import ResourceUtil.ResourcePathHelper;
import listeners.LimitedResultClickListener;
import org.apache.commons.lang3.StringUtils;

public class FavoriteAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Supplies the resources and package name used for the image lookup.
     */
    public FavoriteActivity activity;
    /**
     * Rows currently shown; getItemCount and binding read this list, and each filter pass replaces
     * it.
     */
    public ArrayList<NameModel> displayedItems;
    /**
     * Full list that every filter pass searches; null until the first filter copies the
     * displayedItems reference into it.
     */
    public ArrayList<NameModel> allItems;
    /**
     * Compared with "history" on each bind, so it must be non-null.
     */
    public String listType;

    // always throws; use the int constructor
    public FavoriteAdapter() {
        throw null;
    }

    // leaves all fields unset
    public FavoriteAdapter(int i) {}

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public TextView countView;
        public TextView wordView;
        public CardView cardView;
        public ImageView wordImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final MyViewHolder holder;
        // Each child view is found once here and kept on the holder, so binding reuses the
        // references.
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(2131558552, parent, false);
        holder = new MyViewHolder(itemView);
        holder.wordView = itemView.findViewById(2131362243);
        holder.countView = itemView.findViewById(2131362144);
        holder.wordImage = itemView.findViewById(2131362378);
        holder.deleteButton = itemView.findViewById(2131362837);
        holder.cardView =itemView.findViewById(2131362469);
        return holder;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // add the text to the components
        final TextView wordView = myViewHolder.wordView;
        final ImageView wordImage = myViewHolder.wordImage;
        final NameModel model = displayedItems.get(position);
        String rawName = model.word;
        int frequency = model.searchCount;
        String rawImage = model.imageName;
        // Lowercases the word, then uppercases only its first character, so "aPPLE" and "APPLE"
        // both show as "Apple".
        String name = StringUtils.capitalize(rawName.toLowerCase());
        wordView.setText(name);

        TextView countView = myViewHolder.countView;
        // History rows hide the image with INVISIBLE, which keeps its space, so the text sits
        // where it does in image rows.
        if (listType.equals("history")) {
            countView.setVisibility(View.VISIBLE);
            wordImage.setVisibility(View.INVISIBLE);
            // A count of 1 reads "Searched only 1 time"; a count of 3 reads "Searched 3 times".
            if (frequency == 1) countView.setText("Searched only " + frequency + " time");
            else countView.setText("Searched " + frequency + " times");
        } else{
            wordImage.setVisibility(View.VISIBLE);
            String imagePath = ResourcePathHelper.concatTwo("drawable/", rawImage);
            // With a null type, getIdentifier needs the type inside the name, hence the
            // "drawable/" prefix; it returns 0 when nothing matches, and then no image is set.
            int resId = activity.getResources().getIdentifier(imagePath, null, activity.getPackageName());
            if (resId > 0)
                wordImage.setImageResource(resId);
        }


            //Listener
            myViewHolder.cardView.setOnClickListener(new LimitedResultClickListener(this, model, rawName, 4));
            // The delete listener gets the position as it was at bind time.
            myViewHolder.deleteButton.setOnClickListener(new FavoriteClickListener(this, model, position, 2));



    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<NameModel> filterList = new ArrayList<>();


                // Keeps the unfiltered list the first time, so later queries search it rather than
                // the last filtered result.
                if (allItems == null)
                    allItems = displayedItems;

                // An empty query matches every item, since any string contains "". A null query
                // leaves results.values null.
                if (constraint != null) {
                    if (allItems != null && allItems.size() > 0) {
                        for (NameModel nounModel : allItems) {
                            // Both the item's word and the query are lowercased. So "pp" and
                            // "PP" both match "Apple".
                            if (nounModel.word.toLowerCase().contains(constraint.toString().toLowerCase())) {
                                filterList.add(nounModel);
                            }
                        }
                    }

                    results.values = filterList;


                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Only displayedItems is replaced; allItems still holds the full list for the next
                // query.
                displayedItems = (ArrayList<NameModel>) results.values;
                notifyDataSetChanged();
            }

        };
    }
}
