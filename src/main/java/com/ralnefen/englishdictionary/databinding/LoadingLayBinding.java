/*
 * Wraps a caller-given FrameLayout as this binding's root; getRoot returns the constructor
 * argument each time, and no child views are bound.
 */
package com.ralnefen.englishdictionary.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingLayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public LoadingLayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
