/*
 * Dispatches row clicks for several list adapters, using kind to choose how target and data are
 * cast back. Kinds 0 to 7 read the row's current adapter position from the view holder and look up
 * the item in that adapter's list. They then pass the position, a word and a second text to the
 * adapter's click handler, and skip the call when no handler is set. Kind 8, set only by the
 * three-argument constructor, raises a per-word counter in the database through DBManager.
 */
package com.ralnefen.englishdictionary.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.activities.PhraseActivity;
import com.ralnefen.englishdictionary.activities.vocabulary.IELTSVocabularysActivity;
import com.ralnefen.englishdictionary.activities.vocabulary.IrregularVerbsActivity;
import com.ralnefen.englishdictionary.activities.vocabulary.ProVerbsActivity;
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.CommonWordModel;
import com.ralnefen.englishdictionary.models.ConfusedWordModel;
import com.ralnefen.englishdictionary.models.IVerbsFullModel;
import com.ralnefen.englishdictionary.models.MostPhrasesModel;
import com.ralnefen.englishdictionary.models.NameModel;
import com.ralnefen.englishdictionary.models.ProverbsModel;
import com.ralnefen.englishdictionary.models.Voca5000WordsModel;

import java.util.ArrayList;
import java.util.List;

/** Click listener shared by several adapters; kind selects which adapter's row is handled. */
public final class ItemClickAction implements View.OnClickListener {
    /**
     * Any value other than 0 to 7 takes the database branch, which expects the NameModel and word
     * from the second constructor.
     */
    public final int kind;
    /**
     * Holds the adapter for kinds 0 to 7 and the NameModel for kind 8; onClick casts it back by
     * kind.
     */
    public final Object target;
    /**
     * Holds the view holder for kinds 0 to 7 and the clicked word string for kind 8.
     */
    public final Object data;

    /** Row click for the adapter kinds 0 to 7; target is the adapter, data its view holder. */
    public ItemClickAction(RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.data = vh;
    }

    /** Row click that stores a count for the clicked word in the database. */
    public ItemClickAction(RecyclerView.Adapter adapter, NameModel model, String word) {
        this.kind = 8;
        this.target = model;
        this.data = word;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ComonwordCateAdapter a = (ComonwordCateAdapter) target;
                ComonwordCateAdapter.MyViewHolder vh = (ComonwordCateAdapter.MyViewHolder) data;
                List<String> words = a.words;
                ItemClickListener cb = a.itemClickListener;
                if (cb != null) {
                    // getAdapterPosition gives the row's current index, so it follows items
                    // inserted or removed since the row was bound.
                    int pos = vh.getAdapterPosition();
                    // This list holds plain strings, so the same word is passed as both texts.
                    cb.onItemClick(pos, words.get(vh.getAdapterPosition()), words.get(vh.getAdapterPosition()), false);
                }
                break;
            }
            case 1: {
                ComonwordDetailAdapter a = (ComonwordDetailAdapter) target;
                ComonwordDetailAdapter.MyViewHolder vh = (ComonwordDetailAdapter.MyViewHolder) data;
                List<CommonWordModel> details = a.details;
                ItemClickListener cb = a.itemClickListener;
                if (cb != null) {
                    int pos = vh.getAdapterPosition();
                    cb.onItemClick(pos, details.get(vh.getAdapterPosition()).word, details.get(vh.getAdapterPosition()).meaning, false);
                }
                break;
            }
            case 2: { // opens the detail screen for the clicked confused word
                ConfusedCateAdapter a = (ConfusedCateAdapter) target;
                ConfusedCateAdapter.MyViewHolder vh = (ConfusedCateAdapter.MyViewHolder) data;
                ConfusedCateAdapter.ItemConfusedClickListener cb = a.itemClickListener;
                if (cb != null) {
                    vh.getAdapterPosition();
                    ConfusedWordModel word = (ConfusedWordModel) a.confusedWords.get(vh.getAdapterPosition());
                    // The word is handed over through the static Constant.confusedWord, and it is
                    // set before the list's listener starts the detail screen.
                    Constant.confusedWord = word;
                    cb.onItemClick();
                }
                break;
            }
            case 3: { // only reads the clicked item; nothing is opened
                ConfusedDetailAdapter a = (ConfusedDetailAdapter) target;
                ConfusedDetailAdapter.MyViewHolder vh = (ConfusedDetailAdapter.MyViewHolder) data;
                if (a.listener != null) {
                    vh.getAdapterPosition();
                    ConfusedWordModel word = (ConfusedWordModel) a.confusedWords.get(vh.getAdapterPosition());
                }
                break;
            }
            case 4: {
                IELTSvocaAdapter a = (IELTSvocaAdapter) target;
                IELTSvocaAdapter.MyViewHolder vh = (IELTSvocaAdapter.MyViewHolder) data;
                ArrayList<Voca5000WordsModel> items = a.items;
                IELTSVocabularysActivity cb = a.clickHandler;
                if (cb != null) {
                    int pos = vh.getAdapterPosition();
                    // IELTS items pass their definition as the second text.
                    cb.onItemClick(pos, items.get(vh.getAdapterPosition()).word, items.get(vh.getAdapterPosition()).definition, false);
                }
                break;
            }
            case 5: {
                IrregularverbAdapter a = (IrregularverbAdapter) target;
                IrregularverbAdapter.MyViewHolder vh = (IrregularverbAdapter.MyViewHolder) data;
                ArrayList<IVerbsFullModel> items = a.items;
                IrregularVerbsActivity cb = a.clickHandler;
                if (cb != null) {
                    int pos = vh.getAdapterPosition();
                    // Irregular verbs are reported by base form, with the meaning as the second
                    // text.
                    cb.onItemClick(pos, items.get(vh.getAdapterPosition()).baseForm, items.get(vh.getAdapterPosition()).meaning, false);
                }
                break;
            }
            case 6: {
                PhrasesAdapter a = (PhrasesAdapter) target;
                PhrasesAdapter.MyViewHolder vh = (PhrasesAdapter.MyViewHolder) data;
                ArrayList<MostPhrasesModel> items = a.phrases;
                PhraseActivity clickHandler = a.phraseActivity;
                if (clickHandler != null) {
                    int pos = vh.getAdapterPosition();
                    // Phrases carry no separate meaning here, so the phrase text fills both
                    // places.
                    clickHandler.onItemClick(pos, items.get(vh.getAdapterPosition()).phrase, items.get(vh.getAdapterPosition()).phrase, false);
                }
                break;
            }
            case 7: {
                ProverbAdapter a = (ProverbAdapter) target;
                ProverbAdapter.MyViewHolder vh = (ProverbAdapter.MyViewHolder) data;
                ArrayList<ProverbsModel> items = a.proverbs;
                ProVerbsActivity clickHandler = a.proverbActivity;
                if (clickHandler != null) {
                    int pos = vh.getAdapterPosition();
                    clickHandler.onItemClick(pos, items.get(vh.getAdapterPosition()).proverb, items.get(vh.getAdapterPosition()).meaning, false);
                }
                break;
            }
            default: { // raises the stored count for the clicked word, inserting it on first use
                NameModel model = (NameModel) target;
                String word = (String) data;
                int id = model.id;
                String meaning = model.meaning;
                DBManager manager = DBManager.getInstance(null);
                manager.open();
                // getCallingCounter returns the stored count for this id; a value above zero means
                // a row exists and is updated, otherwise a new row is inserted.
                int count = manager.getCallingCounter(id);
                // Either way, the stored value is one more than the value read: 3 becomes 4 on
                // update, and 0 becomes 1 on insert.
                if (count > 0) {
                    count++;
                    manager.updateHistory(id, count, word, meaning);
                } else {
                    count++;
                    manager.insertHistory(id, count, word, meaning);
                }
                // The manager is closed after the write in both branches.
                manager.close();
                break;
            }
        }
    }
}
