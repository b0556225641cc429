/*
 * Binds the activity_online_searchnew layout to fourteen child views: an EditText, three
 * ImageViews, a CardView, three RecyclerViews and six text views. Both inflate methods pass the
 * tree to bind, which looks up each view by id in constructor order and builds the binding through
 * the public constructor. The first view not found stops bind with a NullPointerException carrying
 * its resource name, so a returned binding has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityOnlineSearchnewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView micIcon;


    @NonNull
    public final EditText searchInput;

    /**
     * titleText is a plain TextView here, unlike subtitleText, footerText and hintText, which bind
     * casts to AppCompatTextView.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView clearIcon;

    /**
     * Three lists share the RecyclerView type and differ only by id.
     */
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





    /**
     * hintText and searchCard are looked up last, so they are reported missing only after all
     * other views were found.
     */
    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final CardView searchCard;

    /**
     * Public, with several parameters of one type: backIcon, micIcon and clearIcon are all
     * ImageView, and the lists and AppCompatTextView arguments likewise share types, so reordering
     * them compiles but binds the wrong views; keep this order in step with the call in bind.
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
        this.rootView = root;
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityOnlineSearchnewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineSearchnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; the tree is attached in the next step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_online_searchnew, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineSearchnewBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block is left with id naming the missing view, which the code after it
    // reports.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.micIcon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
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

      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.searchCard;
      // A view with this id that is not a CardView fails the inferred cast with
      // ClassCastException.
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ActivityOnlineSearchnewBinding((ConstraintLayout) rootView, backIcon, micIcon, searchInput, titleText, clearIcon, resultList, suggestionList, recentList, subtitleText, emptyText, noResultText, footerText, hintText, searchCard);
    }
    // For example, a missing search card gives Missing required view with ID:
    // com.ralnefen.englishdictionary:id/searchCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
