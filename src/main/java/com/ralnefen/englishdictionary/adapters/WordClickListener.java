/*
 * Routes a click to one of three owners chosen by kind, using a position fixed when the listener
 * was built. Kind 0 opens the trending word detail screen. Kind 1 forwards a word to the words
 * adapter's handler behind a time-based guard. Any other kind changes the selection in a
 * VerticalSelector by restyling its children and notifying its listener.
 */
package com.ralnefen.englishdictionary.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.BaseActivity;
import com.ralnefen.englishdictionary.activities.calvitro.game.VerticalSelector;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.ListenerDispatcher;
import com.ralnefen.englishdictionary.activities.trendingword.TrendingWordsActivity;
import com.ralnefen.englishdictionary.activities.trendingword.TrendingWordsDetailActivity;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.NameModel;
import com.ralnefen.englishdictionary.models.TrendingWordsModel;

import java.util.List;

/** Position-based click listener shared by LatestWordsAdapter, WordsAdapter and VerticalSelector. */
public final class WordClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Item index captured at construction and read as it is on click.
     */
    public final int position;

    public WordClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: { // LatestWordsAdapter row -> open trending word detail
                LatestWordsAdapter outer = (LatestWordsAdapter) target;
                int pos = position;
                ListenerDispatcher bs = outer.clickHandler;
                TrendingWordsModel word = (TrendingWordsModel) outer.items.get(pos);
                // The dispatcher's target must be the TrendingWordsActivity; it serves as the
                // context for starting the next screen.
                Context ctx = (TrendingWordsActivity) bs.target;
                int code = TrendingWordsActivity.DEFAULT_CODE;
                // The word goes through the static Constants.trendingWord and the Intent carries
                // no extras, so this field must be set before startActivity.
                Constants.trendingWord = word;
                ctx.startActivity(new Intent(ctx, TrendingWordsDetailActivity.class));
                break;
            }
            case 1: { // WordsAdapter row -> 600ms debounced word click
                WordsAdapter outer = (WordsAdapter) target;
                int pos = position;
                List<NameModel> mWords = outer.words;
                long now = System.currentTimeMillis();
                // The last click time lives on the adapter, so the guard spans all rows: after a
                // click handled at 1000 ms, a click at 1400 ms is ignored and one at 1600 ms goes
                // through.
                if (now - outer.lastClickTime >= 600) {
                    // The time is recorded even when no handler is set.
                    outer.lastClickTime = now;
                    BaseActivity clickListener = outer.itemClickListener;
                    // The handler receives the word's id, not its list position, as the first
                    // argument.
                    if (clickListener != null) {
                        ((ItemClickListener) clickListener).onItemClick(mWords.get(pos).id, mWords.get(pos).word, mWords.get(pos).meaning, false);
                    }
                }
                break;
            }
            default: { // VerticalSelector row -> highlight the selected entry and notify
                VerticalSelector outer = (VerticalSelector) target;
                int pos = position;
                // Clicking the entry that is already selected changes nothing and sends no
                // notification.
                if (pos != outer.selectedIndex) {
                    outer.selectedIndex = pos;
                    int count = outer.getChildCount();
                    // Child i is treated as item i, so the children must be laid out in item
                    // order.
                    for (int i = 0; i < count; ++i) {
                        View container = outer.getChildAt(i);
                        TextView textView = container.findViewById(R.id.selector_item_text);
                        if (i == outer.selectedIndex) {
                            textView.setBackgroundResource(R.drawable.selected_textview_bg);
                            textView.setTextColor(ContextCompat.getColor(outer.getContext(), android.R.color.white));
                        } else {
                            textView.setBackgroundResource(R.drawable.non_selected_textview_bg);
                            textView.setTextColor(ContextCompat.getColor(outer.getContext(), R.color.text_color));
                        }
                    }
                    // The listener is told only after the styling loop, and it receives the item
                    // at the new index.
                    VerticalSelector.OnSelectedItemChanged listener = outer.selectedListener;
                    if (listener != null) {
                        listener.onChanged(outer.items.get(outer.selectedIndex));
                    }
                }
                break;
            }
        }
    }
}
