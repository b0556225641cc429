package com.ralnefen.englishdictionary.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds six card views and one icon image. All fields are final and set once by the constructor.
 */
public final class ActivityCalviTroBinding implements ViewBinding {
    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final CardView cardFour;

    @NonNull
    public final CardView cardFive;

    @NonNull
    public final CardView cardSix;

    @NonNull
    public final ImageView iconImage;

    /**
     * The six CardView parameters share a type, so swapping their order still compiles but binds
     * each field to the wrong card.
     */
    public ActivityCalviTroBinding(
            @NonNull ConstraintLayout root,
            @NonNull CardView cardOne,
            @NonNull CardView cardTwo,
            @NonNull CardView cardThree,
            @NonNull CardView cardFour,
            @NonNull CardView cardFive,
            @NonNull CardView cardSix,
            @NonNull ImageView iconImage
    ) {
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.iconImage = iconImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
