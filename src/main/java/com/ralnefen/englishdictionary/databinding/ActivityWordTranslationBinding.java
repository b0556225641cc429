/*
 * Wraps a ConstraintLayout passed in at construction as a ViewBinding root; getRoot returns that
 * same object and no child view lookups take place.
 */
package com.ralnefen.englishdictionary.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWordTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ActivityWordTranslationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
