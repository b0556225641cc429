/*
 * Binds the activity_game_play layout, including three nested parts that get their own binding
 * classes. bind finds each child by id; for the three parts it wraps the found view with that
 * class's bind, while the progress bar and timer text are stored directly. A missing view ends
 * bind with a NullPointerException naming its id.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnefen.englishdictionary.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityGamePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested bindings over parts of the tree; their fields come from views inside the found subtree,
   * not from this root.
   */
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

  private ActivityGamePlayBinding(@NonNull ConstraintLayout rootView, @NonNull PartialGameContentBinding contentPart, @NonNull PartialGameHeaderBinding headerPart, @NonNull ProgressBar progressBar, @NonNull TextView timerText, @NonNull PartialGameCompleteBinding completePart) {
    this.rootView = rootView;
    this.contentPart = contentPart;
    this.headerPart = headerPart;
    this.progressBar = progressBar;
    this.timerText = timerText;
    this.completePart = completePart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamePlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentPart;
      // Found as a plain View and then given to the nested binding's bind, which reads views
      // inside that subtree.
      View contentPart_ = ViewBindings.findChildViewById(rootView, id);
      if (contentPart_ == null) {
        break missingId;
      }
      // An exception thrown by the nested bind is not caught here and propagates unchanged to the
      // caller.
      PartialGameContentBinding contentPart = PartialGameContentBinding.bind(contentPart_);

      id = R.id.headerPart;
      View headerPart_ = ViewBindings.findChildViewById(rootView, id);
      if (headerPart_ == null) {
        break missingId;
      }
      PartialGameHeaderBinding headerPart = PartialGameHeaderBinding.bind(headerPart_);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // Looked up last, so a missing completePart is reported only after all other views were
      // found.
      id = R.id.completePart;
      View completePart_ = ViewBindings.findChildViewById(rootView, id);
      if (completePart_ == null) {
        break missingId;
      }
      PartialGameCompleteBinding completePart = PartialGameCompleteBinding.bind(completePart_);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityGamePlayBinding((ConstraintLayout) rootView, contentPart, headerPart, progressBar, timerText, completePart);
    }
    // The message carries the resource name, e.g. com.ralnefen.englishdictionary:id/timerText when
    // the timer text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
