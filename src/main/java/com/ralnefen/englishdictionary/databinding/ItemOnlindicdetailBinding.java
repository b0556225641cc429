package com.ralnefen.englishdictionary.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root LinearLayout plus heading, body and footer TextViews, all final and set once.
 */
public final class ItemOnlindicdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  public ItemOnlindicdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView headingText,
      @NonNull TextView bodyText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
