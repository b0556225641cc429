/*
 * Exercises the quote pager and the favourites list. It pages with next and previous, favourites a
 * quote, opens the favourites screen from the Intent that QuotesActivity starts, shares a row
 * through a chooser and removes it again.
 */
package com.ralnefen.englishdictionary.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.qouts.QoutFavActivity;
import com.ralnefen.englishdictionary.activities.qouts.QuotesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    @Test
    public void aQuoteIsFavouritedSharedAndRemoved() {
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        assertEquals(5, quotes.getPager().getAdapter().getItemCount());
        // In this test view_qoutes_video acts as next: one click followed by an idle must move the
        // pager from item 0 to item 1.
        quotes.findViewById(R.id.view_qoutes_video).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, quotes.getPager().getCurrentItem());
        quotes.findViewById(R.id.fav_qoutes).performClick();

        // copy_qoutes is what starts the favourites screen, whose first row must be the quote
        // favourited one step earlier.
        quotes.findViewById(R.id.copy_qoutes).performClick();
        Intent open = shadowOf(quotes).getNextStartedActivity();
        QoutFavActivity favourites = Robolectric.buildActivity(QoutFavActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = favourites.findViewById(R.id.recyclerview);
        View row = list.getChildAt(0);
        assertEquals("Every expert was once a beginner.", ((TextView) row.findViewById(R.id.quotes_tv)).getText().toString());

        row.findViewById(R.id.shareIB).performClick();
        Intent chooser = shadowOf(favourites).getNextStartedActivity();
        // Sharing starts a chooser, so the real share Intent is taken from the chooser's
        // EXTRA_INTENT before its text is checked.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Every expert was once a beginner.", share.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.favIB).performClick();
        ShadowLooper.idleMainLooper();
        // Removing the only favourite empties the adapter and must show empty_view.
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void nextStopsAtTheLastQuote() {
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        // Seven next clicks over five quotes must stop at the last index, 4, without wrapping; one
        // previous click then moves back to 3.
        for (int i = 0; i < 7; i++) {
            quotes.findViewById(R.id.view_qoutes_video).performClick();
        }
        assertEquals(4, quotes.getCurrentPosition());
        quotes.findViewById(R.id.previous_qoutes).performClick();
        assertEquals(3, quotes.getCurrentPosition());
    }
}
