/*
 * Pager adapter whose pages are Views. isViewFromObject compares a page key to a view by equality,
 * and destroyItem casts the key back to a View and removes it, so each page key must be the page
 * View itself. Pages are inflated from item_pager, and saved pager state is neither written nor
 * read.
 */
package com.ralnefen.englishdictionary.adapters;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.ralnefen.englishdictionary.R;

public class ItemPagerAdapter extends PagerAdapter {

    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflate the item layout (item_pager)
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Passing false gives the view the container's layout params but does not add it to the
        // container.
        View view = inflater.inflate(R.layout.item_pager, container, false);

        // Initialize views
        TextView wordTextView = view.findViewById(R.id.wordTextView);
        TextView ipaTextView = view.findViewById(R.id.ipaTextView);
        TextView meaningTextView = view.findViewById(R.id.descTextView);
        CardView cardView = view.findViewById(R.id.card);
        ImageView imageView = view.findViewById(R.id.imgHoriImage);

        throw null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader loader) {}

    @Override
    public final Parcelable saveState() {
        // Returning null saves nothing, and restoreState ignores whatever it is given.
        return null;
    }

}
