package com.ralnefen.englishdictionary.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Differs from ActivityOnlineSearchBinding by adding micIcon, hintText and searchCard, typing
 * titleText as a plain TextView, and having no favorite list.
 */
public final class ActivityOnlineSearchnewBinding implements ViewBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView micIcon;


    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final RecyclerView suggestionList;

    @NonNull
    public final RecyclerView recentList;


    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView noResultText;


    @NonNull
    public final AppCompatTextView footerText;





    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final CardView searchCard;

    /**
     * Several parameters share a type: three RecyclerViews, and the TextView and AppCompatTextView
     * groups. Argument order must follow this list, since a swap compiles but misbinds views.
     */
    public ActivityOnlineSearchnewBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView backIcon,
            @NonNull ImageView micIcon,
            @NonNull EditText searchInput,
            @NonNull TextView titleText,
            @NonNull ImageView clearIcon,
            @NonNull RecyclerView resultList,
            @NonNull RecyclerView suggestionList,
            @NonNull RecyclerView recentList,
            @NonNull AppCompatTextView subtitleText,
            @NonNull TextView emptyText,
            @NonNull TextView noResultText,
            @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView hintText,
            @NonNull CardView searchCard
    ) {
        this.backIcon = backIcon;
        this.micIcon = micIcon;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.clearIcon = clearIcon;
        this.resultList = resultList;
        this.suggestionList = suggestionList;
        this.recentList = recentList;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.noResultText = noResultText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.searchCard = searchCard;
    }

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
