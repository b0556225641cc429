/*
 * Binds the activity_game_over layout: bind looks up one TextView and two Buttons by id in that
 * order and passes them to the private constructor, and both inflate methods end in bind. The
 * first missing view ends bind with a NullPointerException carrying its resource name, so no
 * partly filled binding is returned.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityGameOverBinding implements ViewBinding {
  /**
   * Holds the root as cast in bind; getRoot returns this rather than any looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button mainMenuButton;

  @NonNull
  public final Button replayButton;

  /**
   * mainMenuButton and replayButton share the Button type, so swapping their arguments in bind
   * would compile but wire the wrong views.
   */
  private ActivityGameOverBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageTextView, @NonNull Button mainMenuButton, @NonNull Button replayButton) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.mainMenuButton = mainMenuButton;
    this.replayButton = replayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching by hand keeps the parent's layout parameters
    // either way.
    View root = inflater.inflate(R.layout.activity_game_over, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameOverBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one exit for every failed lookup, with id left on the view that was missing.
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.mainMenuButton;
      Button mainMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuButton == null) {
        break missingId;
      }

      id = R.id.replayButton;
      Button replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      return new ActivityGameOverBinding((ConstraintLayout) rootView, messageTextView, mainMenuButton, replayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
