/*
 * Holds direct references to the views of a settings screen built on a ConstraintLayout root: ten
 * MaterialButtons, two MaterialButtonToggleGroups, two RecyclerViews, three divider Views, a
 * FrameLayout content area and a title TextView. The caller creates every view first and passes
 * them all to the constructor, which only stores them. No lookup or validation happens here, so
 * each final field is exactly the object that was passed in.
 */
package com.telriro.premiumhelper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivitySecretSettingsBinding implements ViewBinding {
  @NonNull
  public final MaterialButton eighthButton;

  @NonNull
  public final MaterialButton fifthButton;

  /**
   * This private root is kept apart from the public rootLayout field. The constructor takes the
   * two as separate arguments, so they need not be the same object, and getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final MaterialButtonToggleGroup firstToggleGroup;

  @NonNull
  public final MaterialButton ninthButton;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final MaterialButtonToggleGroup secondToggleGroup;

  @NonNull
  public final MaterialButton seventhButton;

  @NonNull
  public final MaterialButton sixthButton;

  /**
   * Set from its own constructor argument, independent of rootView, so reading this field does not
   * necessarily give the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton tenthButton;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the order the fields are declared in. Callers must match
   * arguments by position to this signature: root first, then the first seven buttons, the first
   * toggle group, rootLayout, the three dividers, the second toggle group, buttons eight to ten,
   * the content frame, both lists and the title.
   */
  public ActivitySecretSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull MaterialButton fifthButton, @NonNull MaterialButton sixthButton,
      @NonNull MaterialButton seventhButton, @NonNull MaterialButtonToggleGroup firstToggleGroup,
      @NonNull ConstraintLayout rootLayout, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull MaterialButtonToggleGroup secondToggleGroup, @NonNull MaterialButton eighthButton,
      @NonNull MaterialButton ninthButton, @NonNull MaterialButton tenthButton,
      @NonNull FrameLayout contentFrame, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.eighthButton = eighthButton;
    this.fifthButton = fifthButton;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.contentFrame = contentFrame;
    this.firstDivider = firstDivider;
    this.firstList = firstList;
    this.firstToggleGroup = firstToggleGroup;
    this.ninthButton = ninthButton;
    this.secondDivider = secondDivider;
    this.secondButton = secondButton;
    this.secondList = secondList;
    this.secondToggleGroup = secondToggleGroup;
    this.seventhButton = seventhButton;
    this.sixthButton = sixthButton;
    this.rootLayout = rootLayout;
    this.tenthButton = tenthButton;
    this.thirdDivider = thirdDivider;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
  }

  /**
   * Narrows the return type to ConstraintLayout and hands back the rootView given to the
   * constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
