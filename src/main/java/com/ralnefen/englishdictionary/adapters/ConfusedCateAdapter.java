/*
 * Lists pairs of commonly confused words as cards. The three-argument constructor stores the
 * activity, the model list and the listener, and the activity also serves as the inflation
 * context. Each bind turns the comma-separated pair into HTML with a coloured VS between the words
 * and hides the icon. It then sets a click action built from this adapter, the holder and the
 * value 2.
 */
package com.ralnefen.englishdictionary.adapters;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.commonwords.CommonlyConfusedwordListActivity;
import com.ralnefen.englishdictionary.models.ConfusedWordModel;

import java.util.ArrayList;

public class ConfusedCateAdapter extends RecyclerView.Adapter<ConfusedCateAdapter.MyViewHolder> {
    public CommonlyConfusedwordListActivity activity;
    public ArrayList confusedWords;
    public ItemConfusedClickListener itemClickListener;

    public ConfusedCateAdapter() {
        throw null;
    }

    @Override
    public int getItemCount() {
        return confusedWords.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Every comma is replaced before Html.fromHtml parses the text, so "affect,effect" shows
        // as "affect VS effect" with VS in the accent colour. A word with no comma is shown
        // unchanged.
        holder.titleText.setText(Html.fromHtml(((ConfusedWordModel) confusedWords.get(position)).word.replace(",", " <font color=#00a4e8>VS</font> ")));
        // Hidden on each bind, so every row from this shared layout shows text only.
        holder.iconImage.setVisibility(View.GONE);
        holder.cardView.setOnClickListener(new ItemClickAction(this, holder, 2));

    }

    @NonNull
    @Override
    public ConfusedCateAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_inner_textview, parent, false);
        ConfusedCateAdapter.MyViewHolder holder = new ConfusedCateAdapter.MyViewHolder(view);
        holder.cardView = view.findViewById(R.id.cardView);
        holder.titleText = view.findViewById(R.id.itemCategoryName);
        holder.iconImage = view.findViewById(R.id.itemCategoryImage);
        return holder;
    }

    public ConfusedCateAdapter(int i) {
    }

    /**
     * The list is a raw ArrayList, so each element is cast to ConfusedWordModel when bound. An
     * element of another type fails at that cast.
     */
    public ConfusedCateAdapter(CommonlyConfusedwordListActivity activity, ArrayList confusedWords, ItemConfusedClickListener itemClickListener) {
        this.activity = activity;
        this.confusedWords = confusedWords;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callback type taken by the constructor; its single method takes no arguments.
     */
    public interface ItemConfusedClickListener {
        void onItemClick();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public CardView cardView;
        public ImageView iconImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
