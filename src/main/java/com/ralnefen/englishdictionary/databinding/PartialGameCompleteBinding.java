package com.ralnefen.englishdictionary.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Here rootView is public, so the field and getRoot give the same FrameLayout; getRoot never
 * returns contentFrame.
 */
public final class PartialGameCompleteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView messageText;

  public PartialGameCompleteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.messageText = messageText;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
