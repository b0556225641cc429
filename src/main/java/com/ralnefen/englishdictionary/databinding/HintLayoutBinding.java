/*
 * Binds a layout whose root is itself a Button: inflate builds the view from R.layout.hint_layout
 * and bind casts and wraps it, so hintButton and getRoot are one object.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnefen.englishdictionary.R;

public final class HintLayoutBinding implements ViewBinding {
  @NonNull
  public final Button hintButton;

  public HintLayoutBinding(@NonNull Button hintButton) {
    this.hintButton = hintButton;
  }

  // The button also serves as the root view.
  @NonNull
  @Override
  public Button getRoot() {
    return hintButton;
  }

  @NonNull
  public static HintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params; the view is added to parent
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HintLayoutBinding((Button) rootView);
  }
}
