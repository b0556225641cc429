package com.ralnefen.englishdictionary.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnefen.englishdictionary.activities.calvitro.game.HorizontalSelector;
import com.ralnefen.englishdictionary.activities.calvitro.game.VerticalSelector;

/**
 * bottomSelector is a HorizontalSelector and is separate from the Buttons bottomSelector1 to
 * bottomSelector3.
 */
public final class ActivityMainMenuBinding implements ViewBinding {
    @NonNull
    public final Button bottomSelector1;
    @NonNull
    public final Button bottomSelector2;
    @NonNull
    public final Button bottomSelector3;


    @NonNull
    public final HorizontalSelector topSelector;

    @NonNull
    public final VerticalSelector sideSelector;

    @NonNull
    public final HorizontalSelector bottomSelector;

    /**
     * The three Buttons, and the two HorizontalSelectors, share types. Reordering those arguments
     * compiles but binds the fields to the wrong views.
     */
    public ActivityMainMenuBinding(
            @NonNull ConstraintLayout root,
            @NonNull Button bottomSelector1,
            @NonNull Button bottomSelector2,
            @NonNull Button bottomSelector3,
            @NonNull HorizontalSelector topSelector,
            @NonNull VerticalSelector sideSelector,
            @NonNull HorizontalSelector bottomSelector
    ) {
        this.bottomSelector1 = bottomSelector1;
        this.bottomSelector2 = bottomSelector2;
        this.bottomSelector3 = bottomSelector3;
        this.topSelector = topSelector;
        this.sideSelector = sideSelector;
        this.bottomSelector = bottomSelector;
    }

    @NonNull
    @Override
    public View getRoot() {
        return null
                ;
    }
}
