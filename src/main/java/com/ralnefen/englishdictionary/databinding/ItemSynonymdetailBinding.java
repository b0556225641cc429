/*
 * Binds a LinearLayout item with a synonymText TextView and a nested synonymContainer
 * LinearLayout. inflate builds R.layout.item_synonymdetail and calls bind, which finds both
 * children by id and returns the binding, or throws a NullPointerException naming the first id it
 * could not find.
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

public final class ItemSynonymdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView synonymText;

  @NonNull
  public final LinearLayout synonymContainer;

  public ItemSynonymdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView synonymText,
      @NonNull LinearLayout synonymContainer) {
    this.rootView = rootView;
    this.synonymText = synonymText;
    this.synonymContainer = synonymContainer;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemSynonymdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynonymdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params since attachToRoot is false; the view is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_synonymdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynonymdetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is synonymText then synonymContainer; id records whichever one failed, and only
    // the first failure is reported.
    missingId: {
      id = R.id.synonymText;
      TextView synonymText = ViewBindings.findChildViewById(rootView, id);
      if (synonymText == null) {
        break missingId;
      }

      id = R.id.synonymContainer;
      // synonymContainer is a child found by id and is a different view from the root, even though
      // both are LinearLayouts.
      LinearLayout synonymContainer = ViewBindings.findChildViewById(rootView, id);
      if (synonymContainer == null) {
        break missingId;
      }

      return new ItemSynonymdetailBinding((LinearLayout) rootView, synonymText, synonymContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
