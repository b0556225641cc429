/*
 * Click listener whose host and payload types depend on the mode: mode 0 forwards a menu item to
 * IndexActivity, mode 1 empties a filled answer slot in QuizReward, and any other mode advances a
 * ViewPager2. The constructor takes both as untyped references, so a mismatched pair fails with a
 * ClassCastException on the first click.
 */
package com.ralnefen.englishdictionary.activities;

import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.WordsPagerAdapter;

import java.util.HashMap;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback host;
    public final Object payload;

    public MultiActionClickListener(KeyEvent.Callback callback, Object obj, int i) {
        this.mode = i;
        this.host = callback;
        this.payload = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KeyEvent.Callback callback = this.host;
        Object obj = this.payload;
        switch (this.mode) {
            case 0:
                IndexActivity indexActivity = (IndexActivity) callback;
                indexActivity.onOptionsItemSelected((MenuItem) obj);
                return;
            case 1:
                QuizReward quizReward = (QuizReward) callback;
                TextView textView = (TextView) obj;
                HashMap hashMap = quizReward.viewMap;
                CharSequence text = textView.getText();
                // An empty slot has nothing to undo, so it returns before selectedCount is
                // decremented.
                if (text == null || text.toString().isEmpty()) {
                    return;
                }
                quizReward.optionViews.remove(text.toString());
                quizReward.selectedCount--;
                // viewMap links the slot to the position of the option that filled it, and
                // positionMap gives that option back; the option is re-enabled at full opacity so
                // it can be picked again.
                Integer num = (Integer) hashMap.get(textView);
                if (num != null) {
                    TextView textView2 = (TextView) quizReward.positionMap.get(num);
                    if (textView2 != null) {
                        textView2.setEnabled(true);
                        textView2.setAlpha(1.0f);
                    }
                }
                textView.setText("");
                hashMap.remove(textView);
                // mutate gives this slot its own drawable state, so later changes to it do not
                // spread to other views using the same resource.
                textView.setBackground((GradientDrawable) ContextCompat.getDrawable(quizReward.activity, R.drawable.option_empty_box).mutate());
                return;
            default:
                ViewPager2 viewPager2 = (ViewPager2) callback;
                WordsPagerAdapter wordsPagerAdapter = (WordsPagerAdapter) obj;
                int currentItem = viewPager2.getCurrentItem();
                // Stops at the last page: with 5 entries, page 3 moves to 4 and page 4 stays.
                if (currentItem < wordsPagerAdapter.entries.size() - 1) {
                    viewPager2.setCurrentItem(currentItem + 1, true);
                    return;
                }
                return;
        }
    }
}
