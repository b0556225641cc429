package com.ralnefen.englishdictionary.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes one Button as a public final field, with no separate layout container.
 */
public final class HintLayoutBinding implements ViewBinding {
  @NonNull
  public final Button hintButton;

  public HintLayoutBinding(@NonNull Button hintButton) {
    this.hintButton = hintButton;
  }

  // The button also serves as the root view.
  @NonNull
  @Override
  public Button getRoot() {
    return hintButton;
  }

}
