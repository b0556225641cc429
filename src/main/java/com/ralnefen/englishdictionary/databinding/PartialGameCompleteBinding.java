/*
 * Binds a FrameLayout-rooted view holding an inner contentFrame FrameLayout and a messageText
 * TextView. The constructor is private, so instances come only from bind, called directly or
 * through either inflate overload after it builds R.layout.partial_game_complete.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnefen.englishdictionary.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class PartialGameCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView messageText;

  private PartialGameCompleteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialGameCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialGameCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated view gets layout params from parent but is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.partial_game_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialGameCompleteBinding bind(@NonNull View rootView) {
    int id;
    // contentFrame is looked up before messageText; if contentFrame is absent, id is left at
    // R.id.contentFrame and messageText is never searched.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // rootView and contentFrame are separate FrameLayouts: the root comes from the cast, the
      // inner one from the id lookup.
      return new PartialGameCompleteBinding((FrameLayout) rootView, contentFrame, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
