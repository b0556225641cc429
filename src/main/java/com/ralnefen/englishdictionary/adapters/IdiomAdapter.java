/*
 * Shows idioms in a RecyclerView, one row per IdiomModel in items, with the phrase, a labelled
 * meaning and a labelled example. Tapping a row's action icon sends that row's index, idiom and
 * meaning to clickHandler. activity must be set before rows are created, because it is the
 * inflater's context; clickHandler may stay null, and then taps do nothing.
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

import com.ralnefen.englishdictionary.activities.idiom.IdiomCatActivity;
import com.ralnefen.englishdictionary.models.IdiomModel;

import java.util.ArrayList;

public class IdiomAdapter extends RecyclerView.Adapter {


    /**
     * Raw list; elements are cast to IdiomModel both when bound and when clicked.
     */
    public ArrayList items;
    public IdiomCatActivity activity;
    public IdiomCatActivity clickHandler;

    // always throws; use the int constructor
    public IdiomAdapter() {
        throw null;
    }

    // leaves all fields unset
    public IdiomAdapter(int i) {}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(2131558574, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);

        // The action icon and the three text views are looked up once per holder and reused across
        // binds.
        holder.actionIcon =itemView.findViewById(2131362426);
        holder.phraseView =itemView.findViewById(2131363188);
        holder.meaningView =itemView.findViewById(2131363189);
        holder.exampleView =itemView.findViewById(2131363185);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // add the text to the components
        TextView phraseView = myViewHolder.phraseView;
        // The idiom text is set as is. Meaning and example get a label prefix.
        phraseView.setText(((IdiomModel) items.get(position)).idiom);


        TextView meaningView = myViewHolder.meaningView;
        meaningView.setText("Meaning: " + ((IdiomModel) items.get(position)).meaning);



        TextView exampleView = myViewHolder.exampleView;
        exampleView.setText("Example: " + ((IdiomModel) items.get(position)).example);



        ImageView showLessView = myViewHolder.actionIcon;

        showLessView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickHandler != null) {
                    // The index comes from getAdapterPosition at click time rather than from the
                    // bound position, so it follows rows that moved after binding; the last
                    // argument is always false here.
                    clickHandler.onItemClick(myViewHolder.getAdapterPosition(),((IdiomModel) items.get(myViewHolder.getAdapterPosition())).idiom,((IdiomModel) items.get(myViewHolder.getAdapterPosition())).meaning,false);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView actionIcon;
        public TextView exampleView;
        public TextView meaningView;
        public TextView phraseView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
