/*
 * Binds the switch message preference layout, a ConstraintLayout root that holds one
 * MaterialSwitchMessage under the id inputPreferenceView. inflate builds the view tree unattached,
 * adds it to the parent if asked and hands it to bind. bind is the single place where the child is
 * looked up, so a binding either has a non-null child or is never constructed.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.material.MaterialSwitchMessage;

public final class PreferenceSwitchMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialSwitchMessage inputPreferenceView;

  private PreferenceSwitchMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSwitchMessage inputPreferenceView) {
    this.rootView = rootView;
    this.inputPreferenceView = inputPreferenceView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSwitchMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSwitchMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_switch_message_layout, parent, false);
    // Passing attachToParent true with a null parent is not supported; the one-argument overload
    // avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSwitchMessageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inputPreferenceView;
      MaterialSwitchMessage inputPreferenceView = ViewBindings.findChildViewById(rootView, id);
      if (inputPreferenceView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PreferenceSwitchMessageLayoutBinding((ConstraintLayout) rootView,
          inputPreferenceView);
    }
    // On failure the message is built from the id's resource name, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
