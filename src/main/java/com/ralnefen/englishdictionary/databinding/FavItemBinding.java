/*
 * Keeps a caller-supplied LinearLayout as the ViewBinding root; getRoot returns the instance given
 * at construction, and no child views are looked up.
 */
package com.ralnefen.englishdictionary.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FavItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public FavItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
