/*
 * Stores the ConstraintLayout passed to the constructor in a final field and returns it from
 * getRoot, so the binding exposes only the root view.
 */
package com.ralnefen.englishdictionary.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityVoiceTranslatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ActivityVoiceTranslatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
