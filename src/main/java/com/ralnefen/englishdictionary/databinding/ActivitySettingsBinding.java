/*
 * Binds the activity_settings layout, whose root is a LinearLayout, to three SwitchCompat views
 * found by id. Both inflate methods end in bind, which builds the binding through the private
 * constructor or throws NullPointerException naming the first switch it could not find.
 */
package com.ralnefen.englishdictionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnefen.englishdictionary.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root as cast in bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final SwitchCompat deleteAfterFinishSwitch;

  @NonNull
  public final SwitchCompat autoScaleSwitch;

  /**
   * All three switches share one type, so swapping arguments here or in bind would compile yet
   * connect the wrong switches.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat soundSwitch, @NonNull SwitchCompat deleteAfterFinishSwitch, @NonNull SwitchCompat autoScaleSwitch) {
    this.rootView = rootView;
    this.soundSwitch = soundSwitch;
    this.deleteAfterFinishSwitch = deleteAfterFinishSwitch;
    this.autoScaleSwitch = autoScaleSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps its layout parameters; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // A missing switch breaks out with id left on it for the error message.
    missingId: {
      id = R.id.soundSwitch;
      SwitchCompat soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.deleteAfterFinishSwitch;
      SwitchCompat deleteAfterFinishSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deleteAfterFinishSwitch == null) {
        break missingId;
      }

      id = R.id.autoScaleSwitch;
      SwitchCompat autoScaleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoScaleSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySettingsBinding((LinearLayout) rootView, soundSwitch, deleteAfterFinishSwitch, autoScaleSwitch);
    }
    // For example, Missing required view with ID:
    // com.ralnefen.englishdictionary:id/autoScaleSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
