/*
 * Holds views of a screen rooted in a ConstraintLayout: two ImageViews, a WebView and the
 * RecyclerView kept in logList. Each view is stored exactly as it was passed to the constructor.
 */
package com.telriro.premiumhelper.databinding;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final RecyclerView logList;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WebView webView;

  /**
   * rootView and rootLayout come from separate arguments. getRoot uses rootView, so the two fields
   * can differ if a caller passes two different layouts.
   */
  public FragmentLogsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull WebView webView, @NonNull RecyclerView logList) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.rootLayout = rootLayout;
    this.webView = webView;
    this.logList = logList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
