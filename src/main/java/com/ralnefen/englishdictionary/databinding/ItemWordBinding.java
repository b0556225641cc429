/*
 * Stores a caller-built LinearLayout as the ViewBinding root; getRoot returns the instance given
 * at construction, and no child views are bound.
 */
package com.ralnefen.englishdictionary.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ItemWordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
