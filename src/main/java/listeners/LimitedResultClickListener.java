/*
 * Turns a row tap into the next step by casting the stored adapter according to mode, then either
 * passing the word to that adapter's own click callback or starting a detail screen with the
 * word's id, text and meaning as extras. Every path except opening a favourite first records the
 * look-up through DBManager, so the history row is written before the next screen or callback
 * runs.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.activities.DetailActivity;
import com.ralnefen.englishdictionary.activities.FavDetailActivity;
import com.ralnefen.englishdictionary.adapters.DictionayAdapterLimited;
import com.ralnefen.englishdictionary.adapters.FavoriteAdapter;
import com.ralnefen.englishdictionary.adapters.MainSearchAdapter;
import com.ralnefen.englishdictionary.adapters.ThesaurusAdapter;
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.models.NameModel;

/**
 * Row click of the word lists; mode selects the adapter: 3 DictionayAdapterLimited, 4
 * FavoriteAdapter, 5 MainSearchAdapter, 7 ThesaurusAdapter. A word opened from a list is counted
 * in tbl_history.
 */
public final class LimitedResultClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final NameModel model;
    public final String word;
    public final int mode;

    public LimitedResultClickListener(RecyclerView.Adapter adapter, NameModel model, String word, int mode) {
        this.adapter = adapter;
        this.model = model;
        this.word = word;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Any mode other than 3, 4 or 5 takes the ThesaurusAdapter branch, and a mode that does
        // not match the adapter's class throws ClassCastException on the tap.
        switch (mode) {
            case 3: {
                DictionayAdapterLimited a = (DictionayAdapterLimited) adapter;
                addToHistory(a.activity);
                a.activity.onItemClick(model.id, word, model.meaning, true);
                break;
            }
            case 4: {
                FavoriteAdapter a = (FavoriteAdapter) adapter;
                // Favourites open FavDetailActivity without touching history; any other listType
                // goes through openDetail and is counted.
                if (a.listType.equals("favorite")) {
                    Intent intent = new Intent(a.activity, FavDetailActivity.class);
                    intent.putExtra("ID", model.id);
                    intent.putExtra("ENG_WORD", word);
                    intent.putExtra("WASID", model.meaning);
                    intent.putExtra("lang", model.lag);
                    intent.putExtra("fl", model.imageName);
                    intent.putExtra("tcod", model.tcode);
                    // Lower-case id carries the category and is a different key from ID, since
                    // extra names are case-sensitive.
                    intent.putExtra("id", model.category);
                    a.activity.startActivity(intent);
                } else {
                    openDetail(a.activity);
                }
                break;
            }
            case 5: {
                MainSearchAdapter a = (MainSearchAdapter) adapter;
                // History is written through the adapter's context before the callback runs.
                addToHistory(a.context);
                a.itemClickListener.onItemClick(model.id, word, model.meaning, true);
                break;
            }
            default: {
                ThesaurusAdapter a = (ThesaurusAdapter) adapter;
                openDetail(a.activity);
                break;
            }
        }
    }

    private void openDetail(Activity activity) {
        addToHistory(activity);
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("ID", model.id);
        intent.putExtra("ENG_WORD", word);
        intent.putExtra("WASID", model.meaning);
        activity.startActivity(intent);
    }

    /** Inserts the word with count 1 on its first look-up, and raises the count after that. */
    private void addToHistory(android.content.Context context) {
        DBManager manager = DBManager.getInstance(context);
        manager.open();
        // A word never looked up gives 0 and is inserted with 1; the next tap reads 1 and updates
        // to 2, so two taps show a count of 2.
        int count = manager.getCallingCounter(model.id);
        if (count > 0) {
            manager.updateHistory(model.id, count + 1, word, model.meaning);
        } else {
            manager.insertHistory(model.id, 1, word, model.meaning);
        }
        manager.close();
    }
}
