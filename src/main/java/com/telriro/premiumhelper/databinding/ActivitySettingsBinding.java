/*
 * Holds a settings screen's views under a LinearLayout root: a FrameLayout content area and a
 * Toolbar, each stored as given to the constructor.
 */
package com.telriro.premiumhelper.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  public ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    // rootLayout has no argument of its own; it aliases the same LinearLayout as rootView, so this
    // field and getRoot always refer to one object.
    this.rootLayout = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
