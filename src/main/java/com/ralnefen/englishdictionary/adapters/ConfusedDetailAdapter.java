/*
 * Shows each confused-word entry as a card, filling its name and description text views from the
 * same ConfusedWordModel. The three-argument constructor stores the detail activity, the model
 * list and a listener, and the activity is used as the inflation context. Holders cache the card
 * and both text views from list_inner_textview2 once, and binds only set text.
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

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.commonwords.CommonlyConfusedwordDetailActivity;
import com.ralnefen.englishdictionary.models.ConfusedWordModel;

import java.util.ArrayList;

public class ConfusedDetailAdapter extends RecyclerView.Adapter<ConfusedDetailAdapter.MyViewHolder> {

    public CommonlyConfusedwordDetailActivity activity;
    public ArrayList confusedWords;
    public ItemConfusedClickListener listener;

    public ConfusedDetailAdapter() {
        throw null;
    }

    @Override
    public int getItemCount() {
        return confusedWords.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Elements come from a raw ArrayList and are cast to ConfusedWordModel. The word goes in
        // the name view and confusedWord goes in the description view.
        holder.wordText.setText(((ConfusedWordModel) confusedWords.get(position)).word);
        holder.detailText.setText(((ConfusedWordModel) confusedWords.get(position)).confusedWord);

        // The card gets an empty click handler, so a tap on it performs no action and does not
        // call the stored listener.
        holder.cardView.setOnClickListener(view -> {
        });

    }

    @NonNull
    @Override
    public ConfusedDetailAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached; RecyclerView adds the
        // row.
        View view = LayoutInflater.from(activity).inflate(R.layout.list_inner_textview2, parent, false);
        ConfusedDetailAdapter.MyViewHolder holder = new ConfusedDetailAdapter.MyViewHolder(view);
        holder.cardView = view.findViewById(R.id.cardView);
        ImageView iconImage = view.findViewById(2131362428);
        holder.wordText = view.findViewById(R.id.itemCategoryName);
        holder.detailText = view.findViewById(R.id.itemCategoryDesc);

        ImageView favouriteIcon = view.findViewById(2131362426);
        return holder;
    }

    public ConfusedDetailAdapter(int i) {
    }

    public ConfusedDetailAdapter(CommonlyConfusedwordDetailActivity activity, ArrayList confusedWords, ItemConfusedClickListener listener) {
        this.activity = activity;
        this.confusedWords = confusedWords;
        this.listener = listener;
    }

    public interface ItemConfusedClickListener {
        void onItemClick();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView wordText,detailText;
        public CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
