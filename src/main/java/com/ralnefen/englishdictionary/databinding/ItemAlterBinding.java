/*
 * Builds a ViewBinding over a LinearLayout-rooted item: inflate creates the view, checks that two
 * required children exist by id, and wraps the root, exposing it as both rootView and rootLayout.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Returns the inflated LinearLayout, the same object also held in rootLayout.
     */
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public ItemAlterBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAlter) {
        this.rootView = rootView;
        // rootLayout is an alias of rootView, not a separate child view.
        this.rootLayout = rootView;
    }

    @NonNull
    public static ItemAlterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; the view is added to parent
        // only when attachToParent is true.
        View view = inflater.inflate(2131558563, parent, false);
        if (attachToParent) parent.addView(view);
        // Id of the required view found missing, reported in the exception below
        int missingId = 2131362059;
        // The CardView child is only checked for presence and is not kept; if it is absent,
        // missingId keeps its first value and the exception names that id.
        if ((CardView) ViewBindings.findChildViewById(view, 2131362059) != null) {
            LinearLayout layout = (LinearLayout) view;
            TextView txtAlter = (TextView) ViewBindings.findChildViewById(view, 2131363182);
            if (txtAlter != null) {
                return new ItemAlterBinding(layout, txtAlter);
            }
            missingId = 2131363182;
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
