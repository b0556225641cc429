/*
 * Wraps a caller-given CardView as the ViewBinding root; getRoot returns the constructor argument
 * unchanged, and no child views are bound.
 */
package com.ralnefen.englishdictionary.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemAiCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  public ItemAiCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }
}
