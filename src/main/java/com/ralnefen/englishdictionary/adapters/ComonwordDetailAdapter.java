/*
 * Lists CommonWordModel entries as tappable cards showing each entry's word, and forwards taps to
 * an ItemClickListener. Holders are created with the card and title views cached, then rebound per
 * position with the word text and a fresh click handler. Only the model's word field is read. The
 * list is held by reference, as passed in by the activity that builds the adapter.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.CommonWordModel;

import java.util.ArrayList;
import java.util.List;

public class ComonwordDetailAdapter extends RecyclerView.Adapter<ComonwordDetailAdapter.MyViewHolder> {
    public final Context context;
    public final List<CommonWordModel> details;
    public final ItemClickListener itemClickListener;

    public ComonwordDetailAdapter(AppCompatActivity context, ArrayList<CommonWordModel> details, ItemClickListener itemClickListener) {
        this.details = details;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.titleText.setText(details.get(position).word);
        // Setting a new listener on every bind replaces the one from the holder's previous
        // position. Because the position is read at click time, a recycled card reports the item
        // it currently shows.
        holder.cardView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                int clickedPosition = holder.getAdapterPosition();
                CommonWordModel clickedItem = details.get(clickedPosition);
                // The word is sent in both text slots, in the same call shape as the string-list
                // category adapter.
                itemClickListener.onItemClick(clickedPosition, clickedItem.word, clickedItem.word, false);
            }
        });
    }

    @NonNull
    @Override
    public ComonwordDetailAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(2131558564, parent, false);
        ComonwordDetailAdapter.MyViewHolder holder = new ComonwordDetailAdapter.MyViewHolder(view);
        holder.cardView = view.findViewById(R.id.cardView);
        holder.titleText = view.findViewById(R.id.itemCategoryName);
        ImageView iconImage = view.findViewById(2131362426);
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
