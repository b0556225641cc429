/*
 * Shows a scrolling list of word cards from a list of NewWordModel, each showing the word, its ipa
 * and its meaning next to an icon chosen by position. A tap on a card is handed to a
 * PositionClickListener built with this adapter, the row position and the code 1. The listener
 * given to the constructor is kept for that use.
 */
package com.ralnefen.englishdictionary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.models.NewWordModel;

import java.util.ArrayList;
import java.util.List;

public class ScrollerWordsAdapter extends RecyclerView.Adapter<ScrollerWordsAdapter.MyViewHolder> {

    public final Context context;
    public final List words;
    public final PagerListItemClickListener listener;
    public ScrollerWordsAdapter(FragmentActivity context, ArrayList words, PagerListItemClickListener listener) {
        this.words=words;
        this.context = context;
        this.listener=listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, without attaching the view
        // to the parent.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_scroller_word, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ScrollerWordsAdapter.MyViewHolder holder, int position) {
        String title = ((NewWordModel) words.get(position)).word;
        holder.wordText.setText(title);
        String ipa = ((NewWordModel) words.get(position)).ipa;
        // The view named definitionText holds the ipa, and exampleText holds the meaning.
        holder.definitionText.setText(ipa);
        String meaning = ((NewWordModel) words.get(position)).meaning;
        holder.exampleText.setText(meaning);
        // Icons are indexed by position, so positions must be 0 to 9, the length of iconResIds;
        // position 4, for example, shows ic_share.
        int iconResId = iconResIds[position];
        holder.iconView.setImageResource(iconResId);
        // A new listener is made on each bind so that it captures the current position.
        holder.cardView.setOnClickListener(new PositionClickListener(this,position,1));
    }
    @Override
    public int getItemCount() {
        return  words.size();
    }
    /**
     * Ten drawables in display order; ic_speaker appears at positions 0, 6 and 9.
     */
    public final Integer[] iconResIds = {
            R.drawable.ic_speaker,
            R.drawable.ic_copy,
            R.drawable.viewnotdark,
            R.drawable.smallviews,
            R.drawable.ic_share,
            R.drawable.ic_favorite,
            R.drawable.ic_speaker,
            R.drawable.icon_type_write,
            R.drawable.histroimg,
            R.drawable.ic_speaker
    };

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public  final CardView cardView;
        public  final TextView wordText;
        public final TextView definitionText;
        public final TextView exampleText;
        public final ImageView iconView;

        public MyViewHolder(View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.wordTextView);
            definitionText = itemView.findViewById(R.id.ipaTextView);
            exampleText = itemView.findViewById(R.id.descTextView);
            cardView = itemView.findViewById(R.id.card);
            iconView = itemView.findViewById(R.id.imgHoriImage);
        }

    }
}
