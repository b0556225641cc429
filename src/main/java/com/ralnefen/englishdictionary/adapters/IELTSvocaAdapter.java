/*
 * Lists vocabulary entries in a RecyclerView, one row per Voca5000WordsModel in items. Each row
 * shows the word with its type and a labelled definition, plus an example line that binding hides.
 * A click on the action icon goes to ItemClickAction with the adapter and the row's holder.
 * activity must be set before rows are created, since it serves as the inflater's context.
 */
package com.ralnefen.englishdictionary.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.activities.vocabulary.IELTSVocabularysActivity;
import com.ralnefen.englishdictionary.models.Voca5000WordsModel;

import java.util.ArrayList;

public class IELTSvocaAdapter extends RecyclerView.Adapter {


    /**
     * Raw list; every element is cast to Voca5000WordsModel when bound, so any other type fails
     * with ClassCastException.
     */
    public ArrayList items;
    public IELTSVocabularysActivity activity;
    public IELTSVocabularysActivity clickHandler;

    // always throws; use the int constructor
    public IELTSvocaAdapter() {
        throw null;
    }

    // leaves all fields unset
    public IELTSvocaAdapter(int i) {}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(2131558575, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);

        holder.actionIcon =itemView.findViewById(2131362426);
        holder.wordView = itemView.findViewById(2131363190);
        holder.definitionView =itemView.findViewById(2131363178);
        holder.exampleView =itemView.findViewById(2131363186);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // add the text to the components
        TextView wordView = myViewHolder.wordView;
        // Word and type are joined by a space: word "abandon" with type "(v)" shows "abandon (v)".
        wordView.setText(((Voca5000WordsModel) items.get(position)).word + " " + ((Voca5000WordsModel) items.get(position)).wordType);


        TextView definitionView = myViewHolder.definitionView;
        definitionView.setText("Definition: " + ((Voca5000WordsModel) items.get(position)).definition);

        TextView exampleView = myViewHolder.exampleView;
        // Hidden on every bind, even though its text is still filled in below, so recycled rows
        // start collapsed.
        exampleView.setVisibility(View.GONE);
        exampleView.setText("Example: " + ((Voca5000WordsModel) items.get(position)).example);


        ImageView showLessView = myViewHolder.actionIcon;

        // The holder itself is passed rather than the bound position.
        showLessView.setOnClickListener(new ItemClickAction(this, myViewHolder, 4));


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView actionIcon;
        public TextView wordView;
        public TextView definitionView;
        public TextView exampleView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
