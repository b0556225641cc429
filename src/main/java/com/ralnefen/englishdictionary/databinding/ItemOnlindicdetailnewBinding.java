/*
 * Binds a LinearLayout item with heading, body and footer TextViews. inflate builds
 * R.layout.item_onlindicdetailnew and calls bind, which resolves the three children by id in order
 * and throws a NullPointerException naming the first one absent, so renaming any of these ids in
 * the layout makes bind fail at runtime.
 */
package com.ralnefen.englishdictionary.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.ralnefen.englishdictionary.R;


import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOnlindicdetailnewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  public ItemOnlindicdetailnewBinding(@NonNull LinearLayout rootView, @NonNull TextView headingText,
      @NonNull TextView bodyText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemOnlindicdetailnewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and without attaching, and returns a
    // detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlindicdetailnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onlindicdetailnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlindicdetailnewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, so reaching the return means all three
    // children were found; if only bodyText is missing, id holds R.id.bodyText and footerText is
    // never searched.
    missingId: {
      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ItemOnlindicdetailnewBinding((LinearLayout) rootView, headingText, bodyText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
