/*
 * Shows each string of a quotes array in its own row, counting rows by the array length and
 * removing '@' characters before display.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;

public class QuotesAdapter extends RecyclerView.Adapter {
    public String[] quotes;

    /**
     * Keeps the array by reference; a null array fails in getItemCount.
     */
    public QuotesAdapter(String[] quotes) {
        this.quotes = quotes;
    }

    @Override
    public final int getItemCount() {
        return quotes.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView quoteText = ((MyViewHolder) holder).quoteText;

        // replace drops every '@', not just the first: "@Stay@ calm" shows as "Stay calm"; a null
        // element fails here.
        String replacedString = quotes[position].replace("@", "");
        quoteText.setText(replacedString);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_item, parent, false);
        MyViewHolder cityViewHolder = new MyViewHolder(view);
        cityViewHolder.quoteText = view.findViewById(R.id.quotesTv);
        return cityViewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView quoteText;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
