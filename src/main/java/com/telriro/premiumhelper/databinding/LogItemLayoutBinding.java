/*
 * Binds a log item layout rooted in a LinearLayout with title and message TextViews. It can be
 * built directly through the constructor or through bind. bind passes fixed ids to ViewBindings.a
 * and throws a NullPointerException that names the id whose result was null.
 */
package com.telriro.premiumhelper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  public LogItemLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    // rootView and rootLayout both take the single rootLayout argument, so getRoot and the
    // rootLayout field return the same object.
    this.rootView = rootLayout;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogItemLayoutBinding bind(@NonNull View view) {
    // id records the step being tried so that the exception can name it. If the first result is
    // null, id keeps its starting value. If only the second result is null, id has already moved
    // to the second value.
    int id = 2131362576;
    TextView titleText = (TextView) ViewBindings.a(2131362576, view);
    if (titleText != null) {
      id = 2131362577;
      TextView messageText = (TextView) ViewBindings.a(2131362577, view);
      if (messageText != null) {
        // The passed view itself becomes the root, so it must be a LinearLayout; otherwise the
        // cast throws a ClassCastException.
        return new LogItemLayoutBinding((LinearLayout) view, titleText, messageText);
      }
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to the view's
    // resources, and that exception replaces the intended message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
