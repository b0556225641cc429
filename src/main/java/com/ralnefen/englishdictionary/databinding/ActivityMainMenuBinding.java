/*
 * Binds the activity_main_menu layout: bind finds three Buttons and three custom selector views by
 * id and passes them to the private constructor, with both inflate methods ending in bind. The
 * first missing view makes bind throw NullPointerException with its resource name, so every field
 * of a returned binding is set.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.calvitro.game.HorizontalSelector;
import com.ralnefen.englishdictionary.activities.calvitro.game.VerticalSelector;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomSelector1;

  @NonNull
  public final Button bottomSelector2;

  @NonNull
  public final Button bottomSelector3;

  /**
   * topSelector and bottomSelector are both HorizontalSelector but are bound from different ids,
   * R.id.topSelector and R.id.bottomSelector.
   */
  @NonNull
  public final HorizontalSelector topSelector;

  @NonNull
  public final VerticalSelector sideSelector;

  @NonNull
  public final HorizontalSelector bottomSelector;

  /**
   * Three Button and two HorizontalSelector parameters share types, so their order must match the
   * call in bind, or views would be swapped without a compile error.
   */
  private ActivityMainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button bottomSelector1, @NonNull Button bottomSelector2, @NonNull Button bottomSelector3, @NonNull HorizontalSelector topSelector, @NonNull VerticalSelector sideSelector, @NonNull HorizontalSelector bottomSelector) {
    this.rootView = rootView;
    this.bottomSelector1 = bottomSelector1;
    this.bottomSelector2 = bottomSelector2;
    this.bottomSelector3 = bottomSelector3;
    this.topSelector = topSelector;
    this.sideSelector = sideSelector;
    this.bottomSelector = bottomSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out with id still naming the missing view; only a complete set reaches
    // the return.
    missingId: {
      id = R.id.bottomSelector1;
      Button bottomSelector1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelector1 == null) {
        break missingId;
      }

      id = R.id.bottomSelector2;
      Button bottomSelector2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelector2 == null) {
        break missingId;
      }

      id = R.id.bottomSelector3;
      Button bottomSelector3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelector3 == null) {
        break missingId;
      }

      id = R.id.topSelector;
      // The result type is inferred from the variable, so a view with this id that is not a
      // HorizontalSelector causes ClassCastException here.
      HorizontalSelector topSelector = ViewBindings.findChildViewById(rootView, id);
      if (topSelector == null) {
        break missingId;
      }

      id = R.id.sideSelector;
      VerticalSelector sideSelector = ViewBindings.findChildViewById(rootView, id);
      if (sideSelector == null) {
        break missingId;
      }

      id = R.id.bottomSelector;
      HorizontalSelector bottomSelector = ViewBindings.findChildViewById(rootView, id);
      if (bottomSelector == null) {
        break missingId;
      }

      // A root other than ConstraintLayout makes this cast fail with ClassCastException.
      return new ActivityMainMenuBinding((ConstraintLayout) rootView, bottomSelector1, bottomSelector2, bottomSelector3, topSelector, sideSelector, bottomSelector);
    }
    // For example, a missing side selector yields com.ralnefen.englishdictionary:id/sideSelector
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
