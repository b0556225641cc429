/*
 * Binds trending words to card rows: each row shows the word, its pronunciation and its
 * definition. A card tap is handed to WordClickListener with the bound position and this adapter.
 * The three-argument constructor is the one that leaves the adapter ready, since binding needs
 * items and row creation needs activity.
 */
package com.ralnefen.englishdictionary.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.ListenerDispatcher;
import com.ralnefen.englishdictionary.activities.trendingword.TrendingWordsActivity;
import com.ralnefen.englishdictionary.models.TrendingWordsModel;

import java.util.ArrayList;

/**
 * Rows showing trending words with their pronunciation and definition. Every element of items must be a
 * TrendingWordsModel.
 */
public class LatestWordsAdapter extends RecyclerView.Adapter {


    public ArrayList items;
    public ListenerDispatcher clickHandler;
    public TrendingWordsActivity activity;

    // always throws; use the int constructor
    public LatestWordsAdapter() {
        throw null;
    }

    // leaves all fields unset
    public LatestWordsAdapter(int i) {}

    /**
     * Stores the given references directly; later changes to the list show up only after the
     * adapter is notified.
     */
    public LatestWordsAdapter(ArrayList items, TrendingWordsActivity activity, ListenerDispatcher clickHandler) {
        this.items = items;
        this.activity = activity;
        this.clickHandler = clickHandler;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // activity is the inflater's context, so it must be non-null before the first row is
        // created.
        View itemView = LayoutInflater.from(activity).inflate(2131558577, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);

        holder.titleView =itemView.findViewById(2131363190);
        holder.subtitleView =itemView.findViewById(2131363192);
        ImageView volumeControl = itemView.findViewById(2131362426);
        holder.detailView =itemView.findViewById(2131363178);
        holder.cardView =itemView.findViewById(2131362081);
        ImageView diaryButton =itemView.findViewById(2131362390);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // add the text to the components
        TextView titleView = myViewHolder.titleView;
        // Elements are cast to TrendingWordsModel, and its words field becomes the title.
        titleView.setText(((TrendingWordsModel) items.get(position)).words);


        TextView subtitleView = myViewHolder.subtitleView;
        subtitleView.setText(((TrendingWordsModel) items.get(position)).pronunciation);



        TextView detailView = myViewHolder.detailView;
        detailView.setText(((TrendingWordsModel) items.get(position)).definition);


        // The position is captured at bind time, so rows that move without being rebound keep
        // their old index.
        myViewHolder.cardView.setOnClickListener(new WordClickListener(position, 0, this));


    }

    @Override
    public int getItemCount() {
        // The count follows items directly, so an empty list shows no rows.
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView titleView;
        public TextView subtitleView;
        public TextView detailView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    /**
     * Declares no methods.
     */
    public interface OnListItemClickListener {}
}
