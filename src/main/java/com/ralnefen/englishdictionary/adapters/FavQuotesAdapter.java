/*
 * Lists quote strings, each with a share button and a favorite button. onBindViewHolder strips
 * every "@" from the quote before showing it and gives each button a FavoriteClickListener
 * carrying the adapter, the holder and the bound position. The adapter keeps the list and the
 * DispatchingListener passed to its constructor.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;

import app.callbacks.DispatchingListener;

import java.util.ArrayList;

public class FavQuotesAdapter extends RecyclerView.Adapter {
    public ArrayList<String> quotes;
    public DispatchingListener clickListener;
    public interface ListItemClickListener{
        void handleShareOrFavorite(String quote, String action);
    }

    public FavQuotesAdapter() {
        throw null;
    }

    /**
     * Leaves quotes null, so it must be assigned before getItemCount is first called.
     */
    public FavQuotesAdapter(int i) {
    }

    public FavQuotesAdapter(ArrayList<String> quotes, DispatchingListener clickListener) {
        this.quotes = quotes;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View quotesView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_quotes_item_layout, parent, false);
        // The constructor sets no fields; the text and both buttons are looked up once here per
        // created row.
        MyViewHolder viewHolder = new MyViewHolder(quotesView);
        viewHolder.shareButton = quotesView.findViewById(R.id.shareIB);
        viewHolder.favoriteButton = quotesView.findViewById(R.id.favIB);
        viewHolder.quoteText = quotesView.findViewById(R.id.quotes_tv);

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;


        String quote = quotes.get(position);
        // Every "@" is removed, not just a leading one: "@Be @kind" shows as "Be kind". Only the
        // displayed text changes; the stored list keeps the original string.
        quote = quote.replace("@", "");
        TextView quoteText = viewHolder.quoteText;
        quoteText.setText(quote);
        ImageView shareButton = viewHolder.shareButton;


        // Both buttons use FavoriteClickListener, and the last argument tells them apart: 1 for
        // share, 0 for favorite. The position is captured at bind time.
        shareButton.setOnClickListener(new FavoriteClickListener(this, viewHolder, position, 1));

        ImageView favoriteButton = viewHolder.favoriteButton;
        favoriteButton.setOnClickListener(new FavoriteClickListener(this, viewHolder, position, 0));
    }

    /**
     * The fields are filled by onCreateViewHolder, not by this constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView quoteText;
        public ImageView shareButton, favoriteButton;
        public MyViewHolder( View inflate) {
            super(inflate);
        }
    }
}
