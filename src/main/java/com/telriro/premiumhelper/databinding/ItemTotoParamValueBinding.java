/*
 * Binds a value row made of a LinearLayout container, which getRoot returns, and two TextViews
 * named valueText and secondaryText.
 */
package com.telriro.premiumhelper.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTotoParamValueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView secondaryText;

  /**
   * The text views are passed value first, then secondary. Because both have the same type,
   * swapping the arguments compiles and silently swaps which field each view lands in.
   */
  public ItemTotoParamValueBinding(@NonNull LinearLayout container,
      @NonNull TextView valueText, @NonNull TextView secondaryText) {
    this.container = container;
    this.valueText = valueText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return container;
  }

}
