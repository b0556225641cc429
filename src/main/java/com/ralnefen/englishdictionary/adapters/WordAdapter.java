/*
 * Shows a list of WordResponse words, one per item_synonym row, with a comma after each so the
 * rows read as a series. setWords replaces the list and redraws all rows.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.models.WordResponse;

import java.util.List;

public class WordAdapter extends RecyclerView.Adapter {

    /**
     * Must not be null, since getItemCount and binding read it directly.
     */
    public List<WordResponse> words;

    public WordAdapter(List<WordResponse> words) {
        super();
        this.words = words;


    }


    @Override
    public int getItemCount() {
        return words.size();
    }

    public void setWords(List<WordResponse> words) {
        this.words = words;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        WordViewHolder wordHolder = (WordViewHolder) holder;
        WordResponse response = words.get(pos);
        String word = words.get(pos).word;
        // Every word but the last gets a trailing comma.
        if (pos < words.size() - 1) {
            // With ["big", "large", "huge"], the rows show "big,", "large," and "huge".
            word = ResourceUtil.ResourcePathHelper.concatTwo(word, ",");
        }

        wordHolder.wordText.setText(word);
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_synonym, parent, false);

        return new WordViewHolder(v);
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {

        public final TextView wordText;

        public WordViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, not on every bind.
            wordText = itemView.findViewById(R.id.synonymTv);

        }
    }


}
