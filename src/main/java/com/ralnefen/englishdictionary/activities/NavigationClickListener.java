/*
 * Click listener for back and paging buttons plus a voice-input button, where the mode fixes how
 * the stored target is cast: FavDetailActivity, FavrtActivity, ViewPager2 or, for any other mode,
 * WordOfDay.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ralnefen.englishdictionary.utils.PhUtils;

import java.util.Locale;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public NavigationClickListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KeyEvent.Callback callback = this.target;
        switch (this.mode) {
            case 0:
                FavDetailActivity favDetailActivity = (FavDetailActivity) callback;
                // Asks for free-form speech recognition in en-US with a listening prompt; the
                // result returns to FavDetailActivity under request code 100.
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", new Locale("en", "US").toLanguageTag());
                intent.putExtra("android.speech.extra.PROMPT", "Listening . . .");
                try {
                    PhUtils.restorePremium();
                    favDetailActivity.startActivityForResult(intent, 100);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ((com.ralnefen.englishdictionary.FavrtActivity) callback).onBackPressed();
                return;
            case 2:
                ViewPager2 viewPager2 = (ViewPager2) callback;
                int currentItem = viewPager2.getCurrentItem();
                // Stops at the first page: page 0 stays, and page 2 moves to 1.
                if (currentItem > 0) {
                    viewPager2.setCurrentItem(currentItem - 1, true);
                    return;
                }
                return;
            default:
                // Any other mode closes the WordOfDay screen through its back handling.
                WordOfDay wordOfDay = (WordOfDay) callback;
                wordOfDay.onBackPressed();
                return;
        }
    }
}
