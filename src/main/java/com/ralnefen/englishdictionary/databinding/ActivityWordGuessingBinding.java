/*
 * Gives typed access to the views of the activity_word_guessing layout: a back button, the word,
 * four answer options each as a layout with its text, and two action texts. bind checks the twelve
 * ids in field order and stops at the first one it cannot find, throwing a NullPointerException
 * that names it; the binding exists only when all are present. inflate always goes through bind,
 * and the root must be a ConstraintLayout.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnefen.englishdictionary.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityWordGuessingBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView wordText;

  /**
   * Each option is a layout paired with its text view, first to fourth.
   */
  @NonNull
  public final LinearLayout firstOptionLayout;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final LinearLayout secondOptionLayout;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final LinearLayout thirdOptionLayout;

  @NonNull
  public final TextView thirdOptionText;

  @NonNull
  public final LinearLayout fourthOptionLayout;

  @NonNull
  public final TextView fourthOptionText;

  /**
   * The two action texts follow the options, and bind checks them last.
   */
  @NonNull
  public final TextView firstActionText;

  @NonNull
  public final TextView secondActionText;

  /**
   * Private, so instances come only from bind, after every view is found.
   */
  private ActivityWordGuessingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView wordText, @NonNull LinearLayout firstOptionLayout, @NonNull TextView firstOptionText, @NonNull LinearLayout secondOptionLayout, @NonNull TextView secondOptionText, @NonNull LinearLayout thirdOptionLayout, @NonNull TextView thirdOptionText, @NonNull LinearLayout fourthOptionLayout, @NonNull TextView fourthOptionText, @NonNull TextView firstActionText, @NonNull TextView secondActionText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.wordText = wordText;
    this.firstOptionLayout = firstOptionLayout;
    this.firstOptionText = firstOptionText;
    this.secondOptionLayout = secondOptionLayout;
    this.secondOptionText = secondOptionText;
    this.thirdOptionLayout = thirdOptionLayout;
    this.thirdOptionText = thirdOptionText;
    this.fourthOptionLayout = fourthOptionLayout;
    this.fourthOptionText = fourthOptionText;
    this.firstActionText = firstActionText;
    this.secondActionText = secondActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordGuessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordGuessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, not the parent, so bind gets the
    // right view.
    View root = inflater.inflate(R.layout.activity_word_guessing, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordGuessingBinding bind(@NonNull View rootView) {
    // Tracks the id under test; after a break it still holds the missing one.
    int id;
    // Each failed lookup breaks out of this block, leaving only the error path below.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.wordText;
      // For example, with wordText absent, id is R.id.wordText at the break and the options are
      // never looked up.
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      id = R.id.firstOptionLayout;
      LinearLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLayout == null) {
        break missingId;
      }

      id = R.id.firstOptionText;
      TextView firstOptionText = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionText == null) {
        break missingId;
      }

      id = R.id.secondOptionLayout;
      LinearLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLayout == null) {
        break missingId;
      }

      id = R.id.secondOptionText;
      TextView secondOptionText = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionText == null) {
        break missingId;
      }

      id = R.id.thirdOptionLayout;
      LinearLayout thirdOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionLayout == null) {
        break missingId;
      }

      id = R.id.thirdOptionText;
      TextView thirdOptionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionText == null) {
        break missingId;
      }

      id = R.id.fourthOptionLayout;
      LinearLayout fourthOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionLayout == null) {
        break missingId;
      }

      id = R.id.fourthOptionText;
      TextView fourthOptionText = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionText == null) {
        break missingId;
      }

      id = R.id.firstActionText;
      TextView firstActionText = ViewBindings.findChildViewById(rootView, id);
      if (firstActionText == null) {
        break missingId;
      }

      id = R.id.secondActionText;
      TextView secondActionText = ViewBindings.findChildViewById(rootView, id);
      if (secondActionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityWordGuessingBinding((ConstraintLayout) rootView, backButton, wordText, firstOptionLayout, firstOptionText, secondOptionLayout, secondOptionText, thirdOptionLayout, thirdOptionText, fourthOptionLayout, fourthOptionText, firstActionText, secondActionText);
    }
    // getResourceName turns the id into a readable name for the message, such as
    // "com.ralnefen.englishdictionary:id/wordText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
