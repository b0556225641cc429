/*
 * Lists conversation category names as cards, each with an icon looked up by name among the app's
 * drawables. The activity serves as both the inflation context and the resource source, and
 * listenerActivity receives taps. Binding sets the category text, builds a drawable path from the
 * name and resolves it to a resource id at runtime. The image is set only when a resource is
 * found.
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
import com.ralnefen.englishdictionary.activities.conversation.ConversationCatActivity;

import java.util.ArrayList;

public class ConversationCateAdapter extends RecyclerView.Adapter<ConversationCateAdapter.MyViewHolder> {
    public ConversationCatActivity listenerActivity;
    /**
     * Raw list whose elements are read as strings, both for the title and for the icon lookup.
     */
    public ArrayList categories;
    public ConversationCatActivity activity;

    public ConversationCateAdapter() {
        throw null;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.titleText.setText((CharSequence) categories.get(position));
        // The lookup key is built from the drawable/ prefix and the lowercased category name.
        String path = ResourceUtil.ResourcePathHelper.concatTwo("drawable/", ((String) categories.get(position)).toLowerCase());
        // getIdentifier with a null type resolves a "type/name" path inside the given package to a
        // resource id. It returns 0 when no such resource exists.
        int imageResourceId = activity.getResources().getIdentifier(path, null, activity.getPackageName());
        // On a 0 result the image view is not touched and keeps whatever the holder showed before.
        if (imageResourceId > 0) {
            holder.iconImage.setImageResource(imageResourceId);
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerActivity != null){
                    // The category string at the holder's current adapter position is sent in both
                    // text slots.
                    listenerActivity.onItemClick(holder.getAdapterPosition(),(String) categories.get(
                                    holder.getAdapterPosition()),
                            (String) categories.get(holder.getAdapterPosition()),false);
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
        holder.titleText = view.findViewById(2131363199);
        holder.iconImage = view.findViewById(2131362065);
        return holder;
    }

    public ConversationCateAdapter(int i) {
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
