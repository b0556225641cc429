/*
 * Fills word-of-day cards from a list of WordEntry items, one card per entry. Binding sets the
 * date, word, synonym and definition text. The detail button starts DetailActivity with the
 * entry's id and word, then finishes the host WordOfDay screen. The speaker button asks that
 * screen to read the word with a US English locale. The entries and activity fields are assigned
 * from outside and must both be set before rows are bound or tapped.
 */
package com.ralnefen.englishdictionary;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.activities.DetailActivity;
import com.ralnefen.englishdictionary.activities.WordOfDay;
import com.ralnefen.englishdictionary.models.WordEntry;

import java.util.List;
import java.util.Locale;

public class WordsPagerAdapter extends RecyclerView.Adapter<WordsPagerAdapter.WordViewHolder> {

    /**
     * Read by getItemCount and onBindViewHolder, so it must be assigned before the RecyclerView
     * asks for the count.
     */
    public List<WordEntry> entries;

    /**
     * Used as the context for the detail Intent and as the receiver of speak calls.
     */
    public WordOfDay activity;

    public WordsPagerAdapter() {
        throw new NullPointerException();
    }

    /**
     * Leaves both fields unset; the caller assigns entries and activity afterwards.
     */
    public WordsPagerAdapter(int i) {
    }

    public static class WordViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView wordView;
        public final TextView nounView;
        public final TextView definitionView;
        public final ImageButton speakButton;
        public final Button detailButton;
        public final TextView synonymView;

        /**
         * Looks up every card view once, so binding only sets text and listeners.
         */
        public WordViewHolder(@NonNull View card) {
            super(card);
            dateView = card.findViewById(R.id.date);
            wordView = card.findViewById(R.id.txt_word);
            nounView = card.findViewById(R.id.word_noun);
            definitionView = card.findViewById(R.id.word_definition);
            speakButton = card.findViewById(R.id.btn_speaker);
            detailButton = card.findViewById(R.id.btn_view_in_detail);
            synonymView = card.findViewById(R.id.syn_name);
        }
    }

    @NonNull
    @Override
    public WordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_word_of_day, parent, false);

        return new WordViewHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull WordViewHolder holder, int position) {
        WordEntry entry = entries.get(position);

            holder.dateView.setText(entry.getDate());
            holder.wordView.setText(entry.getWord());
            holder.synonymView.setText(entry.getSynonym());
            holder.definitionView.setText(entry.getDef());
            // The part-of-speech label is fixed text, not taken from the entry.
            holder.nounView.setText("noun");

            // The lambda captures this entry, so a recycled card gets a new listener on its next
            // bind.
            holder.detailButton.setOnClickListener(v -> {
                int id = Integer.valueOf(entry.getId());
                String word = entry.getWord();
                entry.getWord();
                // ID and ENG_WORD carry the entry's values; WASID is always sent as an empty
                // string.
                Intent intent = new Intent(activity, DetailActivity.class);
                intent.putExtra("ID", id);
                intent.putExtra("ENG_WORD", word);
                intent.putExtra("WASID", "");
                activity.startActivity(intent);
                // Finishing after startActivity removes WordOfDay from the back stack, so
                // returning from the detail screen does not show it again.
                activity.finish();
            });

            holder.speakButton.setOnClickListener(v -> {
                // The locale is fixed to en-US regardless of the device language.
                activity.speak(entry.getWord(), new Locale("en", "US"));
            });
        }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
