/*
 * Holds views of a dialog whose root is a RecyclerView: a Button, a LinearLayout button container
 * and a second RecyclerView. The constructor assigns its arguments to the fields without any
 * lookup or check, and getRoot returns the first list.
 */
package com.telriro.premiumhelper.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogDebugModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  public DialogDebugModeBinding(@NonNull RecyclerView firstList, @NonNull Button button,
      @NonNull Button firstButton, @NonNull LinearLayout buttonContainer,
      @NonNull Button clearLogsButton, @NonNull RecyclerView secondList) {
    this.firstList = firstList;
    this.firstButton = firstButton;
    this.buttonContainer = buttonContainer;
    this.secondList = secondList;
  }

  /**
   * The root is the firstList passed to the constructor, so getRoot and the firstList field return
   * the same RecyclerView.
   */
  @Override
  @NonNull
  public RecyclerView getRoot() {
    return firstList;
  }

}
