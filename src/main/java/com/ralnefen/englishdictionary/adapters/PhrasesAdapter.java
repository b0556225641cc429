/*
 * Lists phrases for PhraseActivity, one card per element of the raw phrases list. The int
 * constructor sets nothing, so phrases and context must be assigned before the RecyclerView calls
 * getItemCount or onCreateViewHolder. Each bind sets the card text and gives the card an
 * ItemClickAction built from this adapter, the holder and the number 6.
 */
package com.ralnefen.englishdictionary.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.PhraseActivity;
import com.ralnefen.englishdictionary.models.MostPhrasesModel;

import java.util.ArrayList;

public class PhrasesAdapter extends RecyclerView.Adapter {
    public ArrayList phrases;
    public PhraseActivity context;
    public PhraseActivity phraseActivity;

    /**
     * Always throws NullPointerException; the int constructor ignores its argument and leaves
     * every field null.
     */
    public PhrasesAdapter() {
        throw null;
    }

    public PhrasesAdapter(int i) {}

    @Override
    public final int getItemCount() {
        return phrases.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyViewHolder mViewHolder = (MyViewHolder) holder;
        TextView phraseText = mViewHolder.phraseText;
        // Elements are cast to MostPhrasesModel here, so any other type in the list fails with
        // ClassCastException at bind.
        phraseText.setText(((MostPhrasesModel) phrases.get(position)).phrase);
        mViewHolder.cardView.setOnClickListener(new ItemClickAction(this, mViewHolder, 6));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context field rather than the parent's context, so that field must be
        // set first.
        View view = LayoutInflater.from(context).inflate(R.layout.phrases_list_item, parent, false);
        MyViewHolder cityViewHolder = new MyViewHolder(view);
        cityViewHolder.cardView = view.findViewById(R.id.phrasescard);
        cityViewHolder.phraseText = view.findViewById(R.id.phrasesTv);
        return cityViewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView phraseText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
