/*
 * Wraps a MaterialCardView passed to the constructor as this binding's root; getRoot returns that
 * exact view, and no child views are looked up by id.
 */
package com.ralnefen.englishdictionary.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemVerticalSelectorBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  public ItemVerticalSelectorBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
