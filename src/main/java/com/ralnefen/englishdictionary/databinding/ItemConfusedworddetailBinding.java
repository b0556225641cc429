/*
 * Wraps a ScrollView handed in at construction as the ViewBinding root; the field is final, and
 * getRoot returns that instance on every call.
 */
package com.ralnefen.englishdictionary.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemConfusedworddetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  public ItemConfusedworddetailBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
