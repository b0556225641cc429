/*
 * Shows a list of plain strings as tappable cards and reports taps to an ItemClickListener.
 * onCreateViewHolder inflates list_inner_textview and caches the card and title views in the
 * holder. onBindViewHolder writes the string at that position into the title and attaches a tap
 * handler. The list is held by reference, so getItemCount reads its current size.
 */
package com.ralnefen.englishdictionary.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ComonwordCateAdapter extends RecyclerView.Adapter<ComonwordCateAdapter.MyViewHolder> {
    public final Context context;
    public final List<String> words;
    public final ItemClickListener itemClickListener;

    /**
     * The context is typed as the app's base activity but stored as a plain Context. In this
     * adapter it is used only to obtain a LayoutInflater.
     */
    public ComonwordCateAdapter(BaseActivitywihtou_layout context, ArrayList<String> words, ItemClickListener itemClickListener) {
        this.words = words;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.titleText.setText(words.get(position));
        holder.cardView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // The holder's adapter position is read at click time rather than the bound
                // position, so a tap maps to the word now at that row even if rows moved after
                // binding.
                int clickedPosition = holder.getAdapterPosition();
                String clickedItem = words.get(clickedPosition);
                // The word is passed in both text slots of the listener call.
                itemClickListener.onItemClick(clickedPosition, clickedItem, clickedItem, false);
            }
        });

    }

    @NonNull
    @Override
    public ComonwordCateAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_inner_textview, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        holder.cardView = view.findViewById(R.id.cardView);
        holder.titleText = view.findViewById(R.id.itemCategoryName);
        ImageView iconImage = view.findViewById(R.id.itemCategoryImage);
        return holder;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
