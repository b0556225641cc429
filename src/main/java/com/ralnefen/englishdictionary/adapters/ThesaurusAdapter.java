/*
 * Shows thesaurus words in a fast-scroll list, with a text filter that keeps words starting with
 * the typed text. items is what the list shows, and allItems is a full copy taken the first time a
 * filter runs, so every later query searches the whole set. Rows show the word capitalized and
 * attach a LimitedResultClickListener with kind 7, carrying the model and the word as stored.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.ThesaurusActivity;
import com.ralnefen.englishdictionary.models.NameModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import listeners.LimitedResultClickListener;
import org.apache.commons.lang3.StringUtils;

public class ThesaurusAdapter extends RecyclerView.Adapter implements Filterable, FastScrollRecyclerView.SectionedAdapter {
    public ThesaurusActivity activity;
    /**
     * These are the rows on screen; the field must be assigned before use, since neither
     * constructor sets it and getItemCount reads it.
     */
    public ArrayList<NameModel> items;
    /**
     * Unfiltered snapshot, null until the first filter run.
     */
    public ArrayList<NameModel> allItems;

    @NonNull
    @Override
    public String getSectionName(int pos) {
        // The label is lowercased, then only its first letter is uppercased, and it is cut to two
        // characters when it has more than one: "APPLE" gives "Ap", and "a" gives "A".
        String name = items.get(pos).word.toLowerCase();
        String alpha = StringUtils.capitalize(name);
        String section;
        if (alpha.length() > 1) {
            section = alpha.substring(0, 2);
        } else {
            section = alpha.substring(0, 1);
        }
        return section;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after filtering and replaces the shown list as a whole
                // before redrawing.
                items = (ArrayList<NameModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                List<NameModel> foundItems = new ArrayList<NameModel>();
                List<NameModel> oldItems = null;

                if (allItems == null) {

                    // Copied on first use so that results which later replace items never shrink
                    // the search base.
                    allItems = new ArrayList<NameModel>(items);
                }

                if (constraint == null || constraint.length() == 0) {
                    // An empty or null query returns allItems itself, which restores the full
                    // list.
                    oldItems = allItems;
                    results.count = oldItems.size();
                    results.values = oldItems;
                } else {
                    oldItems = allItems;
                    String query = constraint.toString().toLowerCase();
                    int index = 0;
                    while (index < oldItems.size()) {

                        // Prefix match that ignores case: "Ab" matches "abandon" and "About" but
                        // not "cab".
                        if (oldItems.get(index).word.toLowerCase().startsWith(query.toString())) {
                            // Matches are rebuilt from id, word and meaning rather than reusing
                            // the stored model.
                            foundItems.add(new NameModel(oldItems.get(index).id, oldItems.get(index).word, oldItems.get(index).meaning));
                        }
                        ++index;
                    }
                    results.count = foundItems.size();
                    results.values = foundItems;
                }
                return results;
            }
        };
    }

    // Always throws.
    public ThesaurusAdapter() {
        throw null;
    }

    public ThesaurusAdapter(int i) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int pos) {
        // Ids equal positions, so they change when filtering moves a word.
        return (long) pos;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ThesaurusAdapter.MyViewHolder viewHolder = (ThesaurusAdapter.MyViewHolder) holder;
        NameModel model = items.get(pos);
        String name = model.word;
        // Only the displayed text is normalized; the listener still receives the stored word.
        final String displayName = StringUtils.capitalize(name.toLowerCase());

        viewHolder.wordText.setText(displayName);

        viewHolder.cardView.setOnClickListener(new LimitedResultClickListener(this, model, name, 7));

    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_favorite, parent, false);
        final ThesaurusAdapter.MyViewHolder holder = new MyViewHolder(v);

        TextView textView = v.findViewById(R.id.word);
        holder.wordText = (TextView) textView;
        CardView cardView = v.findViewById(R.id.fav_word_ll);
        holder.cardView = (CardView) cardView;

        return holder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView wordText;
        public CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);


        }
    }
}
