/*
 * Holds a FrameLayout supplied by the caller as the ViewBinding root; getRoot returns that exact
 * instance, and no child views are looked up.
 */
package com.ralnefen.englishdictionary.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NativePlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public NativePlaceholderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
