package com.ralnefen.englishdictionary.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Combines three partial-layout bindings with a progress bar and timer text. The partial views are
 * reached through their own binding objects.
 */
public final class ActivityGamePlayBinding implements ViewBinding {

    @NonNull
    public final PartialGameContentBinding contentPart;

    @NonNull
    public final PartialGameHeaderBinding headerPart;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final PartialGameCompleteBinding completePart;

    /**
     * The partial bindings are different types, so the compiler catches a wrong argument order for
     * them.
     */
    public ActivityGamePlayBinding(
            @NonNull ConstraintLayout root,
            @NonNull PartialGameContentBinding contentPart,
            @NonNull PartialGameHeaderBinding headerPart,
            @NonNull ProgressBar progressBar,
            @NonNull TextView timerText,
            @NonNull PartialGameCompleteBinding completePart
    ) {
        this.contentPart = contentPart;
        this.headerPart = headerPart;
        this.progressBar = progressBar;
        this.timerText = timerText;
        this.completePart = completePart;
    }

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
