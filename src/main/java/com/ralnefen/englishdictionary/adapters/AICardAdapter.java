/*
 * Supplies RecyclerView rows inflated from the normal conversation bubble layout. Each row is
 * wrapped in a plain ViewHolder that keeps only the inflated root view.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;

public class AICardAdapter extends RecyclerView.Adapter<AICardAdapter.AICardViewHolder> {

    @NonNull
    @Override
    public AICardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params. RecyclerView then attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_normal_bubble_layout, parent, false);
        AICardViewHolder holder = new AICardViewHolder(view);
        TextView textPhonetic = view.findViewById(R.id.textPhonetic);
        ImageView textSpeech = view.findViewById(R.id.textSpeech);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AICardViewHolder holder, int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    /**
     * Holds no view references of its own, so any lookup inside the row goes through itemView.
     */
    public static class AICardViewHolder extends RecyclerView.ViewHolder {
        public AICardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
