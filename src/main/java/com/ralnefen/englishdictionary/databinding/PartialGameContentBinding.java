package com.ralnefen.englishdictionary.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ralnefen.englishdictionary.activities.calvitro.game.custom.LetterBoard;

/**
 * Holds one final reference per view in the game content layout. All are non-null and set once in
 * the constructor, so a binding always points at the same views for its whole life.
 */
public final class PartialGameContentBinding implements ViewBinding {
  /**
   * This is a nested binding rather than a view; reach its children through its own fields.
   */
  @NonNull
  public final HintLayoutBinding hintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LetterBoard letterBoard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final TextView textView;

  public PartialGameContentBinding(@NonNull HintLayoutBinding hintLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull FlexboxLayout flexboxLayout,
      @NonNull FrameLayout frameLayout, @NonNull LetterBoard letterBoard,
      @NonNull ProgressBar progressBar, @NonNull TextSwitcher textSwitcher,
      @NonNull TextView textView) {
    this.hintLayout = hintLayout;
    this.constraintLayout = constraintLayout;
    this.flexboxLayout = flexboxLayout;
    this.frameLayout = frameLayout;
    this.letterBoard = letterBoard;
    this.progressBar = progressBar;
    this.textSwitcher = textSwitcher;
    this.textView = textView;
  }

}
