package com.ralnefen.englishdictionary.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the layout, apply button, loading bar and theme list.
 */
public final class ActivityThemeSelectorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView themeList;

    /**
     * root and rootLayout are both ConstraintLayout, so swapping them compiles. Only rootLayout is
     * kept in a field.
     */
    public ActivityThemeSelectorBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button applyButton,
            @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView themeList
    ) {
        this.rootLayout = rootLayout;
        this.applyButton = applyButton;
        this.loadingBar = loadingBar;
        this.themeList = themeList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
