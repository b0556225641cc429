package com.ralnefen.englishdictionary.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one button, one list and one empty-state text. Unlike most bindings here, it takes no root
 * layout.
 */
public final class ActivityGameHistoryBinding implements ViewBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView emptyText;

    /**
     * Each view must be non-null, and the fields are fixed for the binding's lifetime once
     * assigned.
     */
    public ActivityGameHistoryBinding(
            @NonNull Button actionButton,
            @NonNull RecyclerView historyList,
            @NonNull TextView emptyText
    ) {
        this.actionButton = actionButton;
        this.historyList = historyList;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
