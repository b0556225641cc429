/*
 * Wraps a caller-provided RelativeLayout as the ViewBinding root; getRoot returns the constructor
 * argument unchanged, and no child views are resolved.
 */
package com.ralnefen.englishdictionary.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DicItemSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public DicItemSearchBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
