/*
 * Lists words in a RecyclerView with a search filter and fast-scroll section labels. The adapter
 * keeps two lists: originalList is the unfiltered base and filteredList is what the rows show. The
 * filter from getFilter replaces filteredList and sets keyword. An empty filteredList still yields
 * one row whose views are all hidden. Each word row shows the lowercased word passed through
 * StringUtils.a and hands its click to an AdapterClickListener.
 */
package com.ralnefen.englishdictionary.adapters;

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

import com.facebook.internal.j;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.models.NewWordModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class NewWordAdapterLimited extends RecyclerView.Adapter<NewWordAdapterLimited.MyViewHolder>
        implements Filterable, FastScrollRecyclerView.SectionedAdapter {
    /**
     * The unfiltered base; the filter restores it for an empty query and copies filteredList into
     * it when it is null.
     */
    public ArrayList originalList;

    public final ItemClickListener clickListener;

    public ArrayList filteredList;

    public String keyword = "";

    public interface ItemClickListener {
        void onItemClick(NewWordModel item);
    }

    /**
     * Both lists start as the same instance, so they are one list until a filter publishes a
     * result.
     */
    public NewWordAdapterLimited(ArrayList arrayList, androidx.core.view.inputmethod.b clickListener) {
        this.originalList = arrayList;
        this.filteredList = arrayList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)

    {View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_row_words, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)

    {
      // The empty branch serves the placeholder row that getItemCount reports for an empty list,
      // and it does not read filteredList.
      int size = filteredList.size();
        if (size != 0) {
            // Header, subtitle and footer stay hidden in both branches; only the word parts change
            // visibility.
            holder.footerLayout.setVisibility(View.GONE);
            holder.wordText.setVisibility(View.VISIBLE);
            holder.wordLayout.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.headerLayout.setVisibility(View.GONE);
            holder.subtitleText.setVisibility(View.GONE);

            NewWordModel word = (NewWordModel) filteredList.get(position);
            holder.wordText.setText(StringUtils.a(word.word.toLowerCase()));
            // The click listener gets the adapter, this holder, the bound word and the code 4.
            holder.wordLayout.setOnClickListener(new AdapterClickListener(this, holder, word, 4));
        } else {
            holder.footerLayout.setVisibility(View.GONE);
            holder.wordText.setVisibility(View.GONE);
            holder.wordLayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
            holder.headerLayout.setVisibility(View.GONE);
            holder.subtitleText.setVisibility(View.GONE);
        }

        holder.footerLayout.setOnClickListener(new j(14, this));
    }

    @Override
    public int getItemCount()
    {
        // Returning 1 for an empty list keeps one placeholder row on screen.
        if (this.filteredList.size()==0)
        {
            return 1;
        }
        else
        {
            return this.filteredList.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout headerLayout;
        public final CardView cardView;
        public final TextView subtitleText;
        public final TextView wordText;
        public final RelativeLayout wordLayout;
        public final LinearLayout footerLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.headerLayout);
            cardView = itemView.findViewById(R.id.word_card);
            subtitleText = itemView.findViewById(R.id.subtitleText);
            wordText = itemView.findViewById(R.id.txtWord);
            wordLayout = itemView.findViewById(R.id.mycontaner);
            footerLayout = itemView.findViewById(R.id.footerLayout);
        }

    }

    @Override
    public final Filter getFilter()
    {
        // A new filter object is made on each call, but its state lives in this adapter's fields.
        return new NewWordAdapterLimited$1(this);
    }
    @Override
    public final String getSectionName(int position) {
        String section = StringUtils.a(((NewWordModel) filteredList.get(position)).word.toLowerCase());
        // The label is the first two characters, or one for a one-character word: "apple" gives
        // "ap" and "a" gives "a".
        return section.length() > 1 ? section.substring(0, 2) : section.substring(0, 1);
    }

    @Override
    public final long getItemId(int position)
    {
        // The item id is the position itself, so a word's id changes when filtering moves it.
        return (long)position;
    }

}
