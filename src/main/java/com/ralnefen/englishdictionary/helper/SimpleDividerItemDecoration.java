/*
 * Draws a divider drawable just below each child of a RecyclerView that is currently attached,
 * spanning the padded width. It draws in onDrawOver, so the divider appears on top of the item
 * content.
 */
package com.ralnefen.englishdictionary.helper;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public SimpleDividerItemDecoration(AppCompatActivity context) {
        // The drawable is loaded once and reused for every child on each draw pass.
        this.divider = context.getResources().getDrawable(2131231382);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        // Left and right edges exclude the RecyclerView's horizontal padding.
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height; bottom 200, margin 8 and intrinsic height 2 give 208–210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
