/*
 * Gives typed access to the views of the activity_funand_leadn_quiz layout. inflate creates the
 * layout and hands its root to bind, which looks up every required child by id in a fixed order
 * and builds the binding only when all nine are found. The first id not found stops the lookup and
 * is named in a NullPointerException, so later views are never searched. The root is cast to
 * ConstraintLayout, so the layout's root must be one.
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
import com.ralnefen.englishdictionary.helper.CircularProgressIndicator;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityFunandLeadnQuizBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  /**
   * The app's own CircularProgressIndicator type, not a platform widget.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final LinearLayout viewAnswerButton;

  @NonNull
  public final TextView viewAnswerText;

  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final TextView nextText;

  private ActivityFunandLeadnQuizBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView questionText, @NonNull TextView answerText, @NonNull LinearLayout viewAnswerButton, @NonNull TextView viewAnswerText, @NonNull LinearLayout nextButton, @NonNull TextView nextText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.progressIndicator = progressIndicator;
    this.questionText = questionText;
    this.answerText = answerText;
    this.viewAnswerButton = viewAnswerButton;
    this.viewAnswerText = viewAnswerText;
    this.nextButton = nextButton;
    this.nextText = nextText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunandLeadnQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunandLeadnQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the root itself is returned and bound, then attached by hand
    // below when asked.
    View root = inflater.inflate(R.layout.activity_funand_leadn_quiz, parent, false);
    // attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunandLeadnQuizBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was missing.
    int id;
    // Any missing view breaks out of this block to the error below; only a full match returns.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.viewAnswerButton;
      LinearLayout viewAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswerButton == null) {
        break missingId;
      }

      id = R.id.viewAnswerText;
      TextView viewAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswerText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LinearLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextText;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a ConstraintLayout.
      return new ActivityFunandLeadnQuizBinding((ConstraintLayout) rootView, backButton, titleText, progressIndicator, questionText, answerText, viewAnswerButton, viewAnswerText, nextButton, nextText);
    }
    // The full resource name, such as "com.ralnefen.englishdictionary:id/nextText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
