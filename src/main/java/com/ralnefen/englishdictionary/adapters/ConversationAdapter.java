/*
 * Renders a conversation as alternating chat bubbles. Even positions get type 0 and the left
 * bubble layout; odd positions get rightViewType, and any non-zero type builds the right bubble
 * layout. onBindViewHolder tells the two holders apart by class and gives the bubble at
 * selectedPosition highlighted backgrounds. A tap on any bubble is reported to listenerActivity
 * along with the sentence text.
 */
package com.ralnefen.englishdictionary.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.conversation.ConversationDetailActivity;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One entry per bubble. The array length is the row count, and an entry's index decides which
     * side it appears on.
     */
    public String[] sentences;
    public ConversationDetailActivity activity;
    public ConversationDetailActivity listenerActivity;
    /**
     * View type returned for odd positions. Because onCreateViewHolder builds the left bubble for
     * type 0, a value of 0 here would put every row on the left.
     */
    public int rightViewType;
    /**
     * Index of the highlighted bubble, compared with the bind position. Backgrounds are only set
     * while binding, so rows change highlight only when they are rebound.
     */
    public int selectedPosition ;

    @Override
    public int getItemCount() {
        return sentences.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Parity alternates the speakers: position 0 is left, 1 uses rightViewType, 2 is left
        // again, and so on.
        int conversationNumber = position % 2;
        if (conversationNumber == 0) {
            return 0;
        } else {
            return rightViewType;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String[] item = sentences;
        ConversationDetailActivity activity = this.activity;

        // Each branch sets both the bubble and the avatar background, highlighted or normal,
        // because a recycled holder keeps the backgrounds of the position it showed last.
        if (holder instanceof HolderLeft) {
            // Item belongs to HolderLeft

            if (selectedPosition == position){
                ((HolderLeft) holder).messageText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_conversation_user_normal_copy2));
                ((HolderLeft) holder).avatarImage.setBackground(ContextCompat.getDrawable(activity, R.drawable.conversation_conver_user_copy));
            }else{
                ((HolderLeft) holder).messageText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_conversation_user_normal));
                ((HolderLeft) holder).avatarImage.setBackground(ContextCompat.getDrawable(activity, R.drawable.conversation_conver_user));
            }



            ((HolderLeft) holder).messageText.setText(item[holder.getAdapterPosition()]);

            ((HolderLeft) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerActivity != null){
                        // Reports the holder's current adapter position together with the sentence
                        // captured at bind time, passed in both text slots.
                        listenerActivity.onItemClick(holder.getAdapterPosition(),sentences[position],sentences[position],false);
                    }
                }
            });


        } else if (holder instanceof HolderRight) {
            // Same highlight rule as the left branch, using the visitor drawables.
            if (selectedPosition == position){
                ((HolderRight) holder).messageText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_conversation_visitor_copy));
                ((HolderRight) holder).avatarImage.setBackground(ContextCompat.getDrawable(activity, R.drawable.conversation_conver_visitor_copy));
            }else{
                ((HolderRight) holder).messageText.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_conversation_visitor_normal));
                ((HolderRight) holder).avatarImage.setBackground(ContextCompat.getDrawable(activity, R.drawable.conversation_conver_visitor));
            }
            ((HolderRight) holder).messageText.setText(item[holder.getAdapterPosition()]);
            ((HolderRight) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerActivity != null){
                        listenerActivity.onItemClick(holder.getAdapterPosition(),sentences[position],sentences[position],false);
                    }
                }
            });
        }
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ConversationDetailActivity activity = this.activity;
        // Type 0 maps to the left bubble and every other type to the right one, covering both
        // values getItemViewType returns.
        if (viewType == 0) {
            @SuppressLint("RestrictedApi") View leftView = LayoutInflater.from(activity).inflate(R.layout.conversation_left_bubble, parent, false);
            return new HolderLeft(leftView);
        } else {
            @SuppressLint("RestrictedApi") View rightView = LayoutInflater.from(activity).inflate(R.layout.conversation_right_bubble, parent, false);
            return new HolderRight(rightView);
        }
    }


    /**
     * Looks up the left bubble's container, message text and avatar once at creation, so binds
     * need no findViewById calls.
     */
    public static class HolderLeft extends RecyclerView.ViewHolder {

        public final TextView messageText;
        public final ImageView avatarImage;

        public final LinearLayout container;

        public HolderLeft(@NonNull View itemView) {
            super(itemView);
            LinearLayout topLayout = itemView.findViewById(2131362515);
             container = itemView.findViewById(R.id.cardView);
            messageText = itemView.findViewById(2131363191);
            avatarImage = itemView.findViewById(2131362494);
        }


    }

    /**
     * Counterpart of HolderLeft for the right bubble layout, with its own view ids.
     */
    public static class HolderRight extends RecyclerView.ViewHolder {

        public final TextView messageText;
        public final ImageView avatarImage;
        public final LinearLayout container;

        public HolderRight(@NonNull View itemView) {
            super(itemView);
            LinearLayout topLayout = itemView.findViewById(2131362854);
            container = itemView.findViewById(R.id.cardView);
            messageText = itemView.findViewById(2131363205);
            avatarImage = itemView.findViewById(2131362495);
        }
    }
}
