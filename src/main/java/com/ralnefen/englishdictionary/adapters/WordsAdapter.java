/*
 * Shows NameModel words in row_words rows and routes each row's click through WordClickListener
 * kind 1. That listener reads this adapter's public words, itemClickListener and lastClickTime
 * fields.
 */
package com.ralnefen.englishdictionary.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.BaseActivity;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.NameModel;

import java.util.List;

public class WordsAdapter extends RecyclerView.Adapter {


    public final List<NameModel> words;
    public final BaseActivity itemClickListener;
    // Time of the last handled row click, used to ignore rapid repeats.
    public long lastClickTime = 0L;
    /**
     * Used as the context for inflating rows.
     */
    public final BaseActivity activity;

    public WordsAdapter(BaseActivity activity, List<NameModel> words, ItemClickListener listener) {
        this.words = words;
        this.activity = activity;
        // The listener is cast to BaseActivity, so it must be a BaseActivity or construction
        // fails.
        this.itemClickListener = (BaseActivity) listener;
    }

    @Override
    public int getItemCount() {
        int originalCount = words.size();
        return originalCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        WordsAdapter.MyViewHolder rowHolder = (WordsAdapter.MyViewHolder) holder;
        final String s = words.get(position).word;

        rowHolder.wordText.setText(s);
        // A new listener on each bind captures this row's position; the click handling and its 600
        // ms guard live in WordClickListener.
        rowHolder.rowLayout.setOnClickListener(new WordClickListener(position, 1, this));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_words, parent, false);
        final MyViewHolder holder = new MyViewHolder(v);
        // Both views are found once per holder and reused by every bind.
        holder.rowLayout = (LinearLayout) v.findViewById(R.id.wordlist_ll);
        holder.wordText = (TextView) v.findViewById(R.id.n);

        return holder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowLayout;
        public TextView wordText;

        public MyViewHolder(View itemView) {
            super(itemView);

        }
    }
}
