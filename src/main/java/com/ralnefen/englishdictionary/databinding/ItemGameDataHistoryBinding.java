/*
 * Binds a ConstraintLayout item that must contain an icon ImageView and three TextViews. Either
 * inflate overload creates the view and hands it to bind, which looks up each child by id and
 * calls the private constructor, so callers reach the child views only through the public final
 * fields.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemGameDataHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  private ItemGameDataHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView tertiaryText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDataHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached view whose layout params come
    // from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDataHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_data_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDataHistoryBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just tried, so after a break it names the first missing
    // child.
    int id;
    // The labeled block returns on success; any null lookup breaks out to the throw and skips the
    // remaining lookups. For example, if secondaryText is missing, iconImage and primaryText are
    // found, id is left at R.id.secondaryText, and tertiaryText is never searched.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemGameDataHistoryBinding((ConstraintLayout) rootView, iconImage, primaryText, secondaryText, tertiaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
