/*
 * Binds the activity_ask_ai layout to typed fields: both inflate methods build the view tree and
 * pass it to bind, which looks up each required child by id and hands them to the constructor.
 * bind either returns a binding with every field set or throws NullPointerException naming the
 * first id it could not find.
 */
package com.ralnefen.englishdictionary.databinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralnefen.englishdictionary.R;


import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_ask_ai: question input, send and mic buttons, progress, answer panel.
 */
public final class ActivityAskAiBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView answerText;

  /**
   * The constructor is public, so a binding can also be made from views already at hand, skipping
   * the id checks in bind.
   */
  public ActivityAskAiBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText inputText, @NonNull Button sendButton, @NonNull ImageView micButton,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout answerLayout,
      @NonNull TextView answerText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.inputText = inputText;
    this.sendButton = sendButton;
    this.micButton = micButton;
    this.progressBar = progressBar;
    this.answerLayout = answerLayout;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout parameters, while the root is
    // added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_ask_ai, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here; the one-argument inflate avoids this
      // by passing null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskAiBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id, so
    // only a full set reaches the return.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.micButton;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAskAiBinding((LinearLayout) rootView, backButton, inputText, sendButton, micButton, progressBar, answerLayout, answerText);
    }
    // getResourceName gives the package:type/name form for the message, e.g.
    // com.ralnefen.englishdictionary:id/micButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
