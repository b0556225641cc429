package com.ralnefen.englishdictionary.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root LinearLayout with a TextView and a nested LinearLayout; getRoot returns the root, not
 * synonymContainer.
 */
public final class ItemSynonymdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView synonymText;

  @NonNull
  public final LinearLayout synonymContainer;

  public ItemSynonymdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView synonymText,
      @NonNull LinearLayout synonymContainer) {
    this.rootView = rootView;
    this.synonymText = synonymText;
    this.synonymContainer = synonymContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
