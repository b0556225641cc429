/*
 * Lists proverbs with their meanings for ProVerbsActivity, one row per element of the raw proverbs
 * list. The int constructor sets nothing, so proverbs and context must be assigned before the
 * RecyclerView calls getItemCount or onCreateViewHolder. Each bind fills both texts and gives the
 * row's icon an ItemClickAction built from this adapter, the holder and the number 7.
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

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.vocabulary.ProVerbsActivity;
import com.ralnefen.englishdictionary.models.ProverbsModel;

import java.util.ArrayList;

public class ProverbAdapter extends RecyclerView.Adapter {
    public ArrayList proverbs;
    public ProVerbsActivity context;
    public ProVerbsActivity proverbActivity;

    /**
     * Always throws NullPointerException; the int constructor ignores its argument and leaves
     * every field null.
     */
    public ProverbAdapter() {
        throw null;
    }

    public ProverbAdapter(int i) {}

    @Override
    public final int getItemCount() {
        return proverbs.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyViewHolder mViewHolder = (MyViewHolder) holder;
        TextView proverbText = mViewHolder.proverbText;
        TextView meaningText = mViewHolder.meaningText;

        // Each element is cast to ProverbsModel, so any other type in the list fails with
        // ClassCastException when its row is bound.
        proverbText.setText(((ProverbsModel) proverbs.get(position)).proverb);
        meaningText.setText(((ProverbsModel) proverbs.get(position)).meaning);
        mViewHolder.iconView.setOnClickListener(new ItemClickAction(this, mViewHolder, 7));

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the context field, not the parent, so that field must already point at
        // the activity.
        View view = LayoutInflater.from(context).inflate(R.layout.proverbs_list_item, parent, false);
        MyViewHolder cityViewHolder = new MyViewHolder(view);
        cityViewHolder.iconView = view.findViewById(R.id.idIcon);
        cityViewHolder.meaningText = view.findViewById(R.id.proverbMeaningTv);
        cityViewHolder.proverbText = view.findViewById(R.id.proverbsTv);
        return cityViewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView meaningText;
        public TextView proverbText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
