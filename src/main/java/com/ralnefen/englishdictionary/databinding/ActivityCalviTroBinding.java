/*
 * Binds the activity_calvi_tro layout: inflate creates the view tree, and bind finds six CardViews
 * and an ImageView by id and passes them to the private constructor. Lookups run in field order
 * and stop at the first missing view, which is reported in a NullPointerException, so a returned
 * binding never holds a null field.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnefen.englishdictionary.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityCalviTroBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final CardView cardFive;

  @NonNull
  public final CardView cardSix;

  @NonNull
  public final ImageView iconImage;

  /**
   * The constructor is private, so bind is the only way to create this binding; the six CardView
   * parameters share a type, so their order must match the call in bind.
   */
  private ActivityCalviTroBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull CardView cardThree, @NonNull CardView cardFour, @NonNull CardView cardFive, @NonNull CardView cardSix, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalviTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalviTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching happens below.
    View root = inflater.inflate(R.layout.activity_calvi_tro, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalviTroBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was not found, which the code after the block turns into
    // the error message.
    missingId: {
      id = R.id.cardOne;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.cardTwo;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.cardThree;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.cardFour;
      CardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.cardFive;
      CardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.cardSix;
      CardView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityCalviTroBinding((ConstraintLayout) rootView, cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix, iconImage);
    }
    // The numeric id is resolved to its resource name, e.g.
    // com.ralnefen.englishdictionary:id/cardFour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
