package com.ralnefen.englishdictionary.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the search input, the result, suggestion, recent and favorite lists, and several text
 * views.
 */
public final class ActivityOnlineSearchBinding implements ViewBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final RecyclerView suggestionList;

    @NonNull
    public final RecyclerView recentList;

    @NonNull
    public final RecyclerView favoriteList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView noResultText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * The four RecyclerView arguments come in a row with the same type, as do the TextView and
     * AppCompatTextView groups. Argument order must follow the parameter list, or lists silently
     * receive the wrong views.
     */
    public ActivityOnlineSearchBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView backIcon,
            @NonNull EditText searchInput,
            @NonNull ImageView clearIcon,
            @NonNull RecyclerView resultList,
            @NonNull RecyclerView suggestionList,
            @NonNull RecyclerView recentList,
            @NonNull RecyclerView favoriteList,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView emptyText,
            @NonNull TextView noResultText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView footerText
    ) {
        this.backIcon = backIcon;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.resultList = resultList;
        this.suggestionList = suggestionList;
        this.recentList = recentList;
        this.favoriteList = favoriteList;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.noResultText = noResultText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
