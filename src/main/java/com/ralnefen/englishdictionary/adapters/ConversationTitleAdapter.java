/*
 * Lists ConversationModel entries by title and passes a tapped entry's title and content to
 * listenerActivity. The activity is the inflation context. Holders cache the card and title view
 * from list_inner_textview1, the same layout the category list uses. Each bind sets the title and
 * a click handler that reads the model again at the holder's current position.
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
import com.ralnefen.englishdictionary.activities.conversation.ConversationCatDetailActivity;
import com.ralnefen.englishdictionary.models.ConversationModel;

import java.util.ArrayList;

public class ConversationTitleAdapter extends RecyclerView.Adapter<ConversationTitleAdapter.MyViewHolder> {
    public ConversationCatDetailActivity listenerActivity;
    public ConversationCatDetailActivity activity;
    /**
     * Raw list; each element is cast to ConversationModel when bound or tapped.
     */
    public ArrayList conversations;

    public ConversationTitleAdapter() {
        throw null;
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.titleText.setText(((ConversationModel) conversations.get(position)).title);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerActivity != null){
                    // The two text arguments differ here: the title comes first and the content
                    // second, both taken from the model at the holder's current position.
                    listenerActivity.onItemClick(
                            holder.getAdapterPosition(),((ConversationModel) conversations.get(
                            holder.getAdapterPosition())).title,((ConversationModel) conversations.get(
                                    holder.getAdapterPosition())).content,false);
                }
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_inner_textview1, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        holder.cardView = view.findViewById(R.id.cardView);
        // Only the title view is cached; this adapter sets no icon on the row.
        holder.titleText = view.findViewById(2131363199);
        return holder;
    }

    public ConversationTitleAdapter(int i) {
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public CardView cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
