/*
 * Holds typed references to the views of the partial_game_content layout, built either by
 * inflating that layout or by finding children of a root view that already exists. Both inflate
 * overloads end in bind, which looks up each required child by id in turn and builds the binding
 * only when all of them are found. The hint area is wrapped in its own HintLayoutBinding. If any
 * child is absent, bind throws a NullPointerException naming the missing id.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.calvitro.game.custom.LetterBoard;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class PartialGameContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HintLayoutBinding hintLayout;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LetterBoard letterBoard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only way an instance gets made, and it passes a view for every field.
   */
  private PartialGameContentBinding(@NonNull ConstraintLayout rootView, @NonNull HintLayoutBinding hintLayout, @NonNull FlexboxLayout flexboxLayout, @NonNull FrameLayout frameLayout, @NonNull LetterBoard letterBoard, @NonNull ProgressBar progressBar, @NonNull TextSwitcher textSwitcher, @NonNull TextView textView) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.flexboxLayout = flexboxLayout;
    this.frameLayout = frameLayout;
    this.letterBoard = letterBoard;
    this.progressBar = progressBar;
    this.textSwitcher = textSwitcher;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialGameContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialGameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view itself, so the root passed
    // to bind is the layout's own root and not the parent; attachToParent set to true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_game_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialGameContentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labelled block early and skips the return, so control falls to the
    // error path with id still holding the id that failed.
    missingId: {
      id = R.id.hintLayout;
      View hintLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout_ == null) {
        break missingId;
      }
      // The found child is bound as a nested binding instead of being stored as a plain view.
      HintLayoutBinding hintLayout = HintLayoutBinding.bind(hintLayout_);

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.letterBoard;
      LetterBoard letterBoard = ViewBindings.findChildViewById(rootView, id);
      if (letterBoard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PartialGameContentBinding((ConstraintLayout) rootView, hintLayout, flexboxLayout, frameLayout, letterBoard, progressBar, textSwitcher, textView);
    }
    // getResourceName gives the full package:type/entry form, so a missing letterBoard is reported
    // as "Missing required view with ID: com.ralnefen.englishdictionary:id/letterBoard".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
