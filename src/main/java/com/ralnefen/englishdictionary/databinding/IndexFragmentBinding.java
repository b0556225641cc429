/*
 * Keeps a ScrollView supplied at construction as this binding's root; getRoot returns that exact
 * reference, and no child views are resolved.
 */
package com.ralnefen.englishdictionary.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IndexFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  public IndexFragmentBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
