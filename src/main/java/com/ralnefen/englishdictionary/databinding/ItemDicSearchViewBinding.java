/*
 * Keeps a RelativeLayout passed in at construction as this binding's root; getRoot returns the
 * same instance, and no child views are resolved by id.
 */
package com.ralnefen.englishdictionary.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDicSearchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public ItemDicSearchViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
