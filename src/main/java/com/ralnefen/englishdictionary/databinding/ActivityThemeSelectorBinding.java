/*
 * Binds the activity_theme_selector layout to a ConstraintLayout, a Button, a ProgressBar and a
 * RecyclerView found by id. Both inflate methods pass the tree to bind, which fills the private
 * constructor or throws NullPointerException naming the first id not found.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnefen.englishdictionary.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityThemeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById searches the children of rootView, so rootLayout is a separate
   * ConstraintLayout inside the root rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView themeList;

  /**
   * rootView and rootLayout are both ConstraintLayout; the first is the whole tree, the second the
   * view with id rootLayout.
   */
  private ActivityThemeSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull Button applyButton, @NonNull ProgressBar loadingBar, @NonNull RecyclerView themeList) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.applyButton = applyButton;
    this.loadingBar = loadingBar;
    this.themeList = themeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters; the root is attached below only when requested.
    View root = inflater.inflate(R.layout.activity_theme_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.themeList;
      RecyclerView themeList = ViewBindings.findChildViewById(rootView, id);
      if (themeList == null) {
        break missingId;
      }

      // ClassCastException results here if the layout root is not a ConstraintLayout.
      return new ActivityThemeSelectorBinding((ConstraintLayout) rootView, rootLayout, applyButton, loadingBar, themeList);
    }
    // For example, a missing list gives Missing required view with ID:
    // com.ralnefen.englishdictionary:id/themeList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
