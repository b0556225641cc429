/*
 * Stores the given ConstraintLayout as the root of this ViewBinding; because the field is final,
 * getRoot always returns the instance passed at construction.
 */
package com.ralnefen.englishdictionary.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CustomRowSelectPrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public CustomRowSelectPrBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
