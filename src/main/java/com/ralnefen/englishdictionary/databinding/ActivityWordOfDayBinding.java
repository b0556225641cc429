/*
 * Binds nothing but a root ConstraintLayout supplied by the caller; getRoot returns that stored
 * reference, and the binding resolves no child views by id.
 */
package com.ralnefen.englishdictionary.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityWordOfDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ActivityWordOfDayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
