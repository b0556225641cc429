/*
 * Holds a caller-given RelativeLayout as the ViewBinding root in a final field; getRoot returns it
 * unchanged, and no child views are looked up.
 */
package com.ralnefen.englishdictionary.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDicSearchViewLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public ItemDicSearchViewLimitBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
