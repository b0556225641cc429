/*
 * Binds the activity_online_search layout to twelve child views: an EditText, two ImageViews, four
 * RecyclerViews and five text views. Both inflate methods pass the new tree to bind, which looks
 * up each view by id in declaration order and calls the public constructor; the first missing view
 * stops it with a NullPointerException naming that id. A returned binding therefore has no null
 * fields.
 */
package com.ralnefen.englishdictionary.databinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralnefen.englishdictionary.R;


import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityOnlineSearchBinding implements ViewBinding {

    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearIcon;

    /**
     * Four lists of the same type are told apart only by their ids and argument positions.
     */
    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final RecyclerView suggestionList;

    @NonNull
    public final RecyclerView recentList;

    @NonNull
    public final RecyclerView favoriteList;

    /**
     * titleText, subtitleText and footerText are typed AppCompatTextView, while emptyText and
     * noResultText are plain TextView; bind casts to these types, so the inflated views must match
     * them.
     */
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
     * Public and positional: swapping two RecyclerView or two AppCompatTextView arguments compiles
     * but wires the wrong views, so keep this order in step with the call in bind.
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
        this.rootView = root;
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityOnlineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without the tree being attached; the next step attaches
    // it only on request.
    View root = inflater.inflate(R.layout.activity_online_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id on the missing view; the lookups run in the same order
    // as the fields.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.suggestionList;
      RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      id = R.id.recentList;
      RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      id = R.id.favoriteList;
      RecyclerView favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.titleText;
      // If the view with this id is not an AppCompatTextView, the inferred cast throws
      // ClassCastException rather than NullPointerException.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.noResultText;
      TextView noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ActivityOnlineSearchBinding((ConstraintLayout) rootView, backIcon, searchInput, clearIcon, resultList, suggestionList, recentList, favoriteList, titleText, emptyText, noResultText, subtitleText, footerText);
    }
    // Produces, for example, Missing required view with ID:
    // com.ralnefen.englishdictionary:id/favoriteList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
