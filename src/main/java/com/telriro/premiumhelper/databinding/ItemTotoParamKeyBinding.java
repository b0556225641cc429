/*
 * Binds a key row made of a FrameLayout container, which is also the root that getRoot returns,
 * and the keyText TextView.
 */
package com.telriro.premiumhelper.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTotoParamKeyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView keyText;

  /**
   * Arguments are stored without checks; the NonNull annotations only declare the contract to
   * callers.
   */
  public ItemTotoParamKeyBinding(@NonNull FrameLayout container, @NonNull TextView keyText) {
    this.container = container;
    this.keyText = keyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return container;
  }

}
