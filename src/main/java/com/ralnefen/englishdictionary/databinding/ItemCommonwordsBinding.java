/*
 * Stores the LinearLayout passed to the constructor as this binding's root; getRoot returns it
 * unchanged, and no child views are bound.
 */
package com.ralnefen.englishdictionary.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCommonwordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ItemCommonwordsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
