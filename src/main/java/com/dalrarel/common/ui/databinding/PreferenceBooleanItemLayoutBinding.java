/*
 * Binds the preference_boolean_item_layout layout, whose ConstraintLayout root contains a
 * MaterialPreferenceItem. The inflate overloads inflate the layout, optionally attach it, and hand
 * the root to bind, which looks up the item and returns the holder. The root is exposed twice, as
 * getRoot() and as inputPreferenceViewContainer.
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
import com.dalrarel.common.ui.core.platform.component.material.MaterialPreferenceItem;

public final class PreferenceBooleanItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialPreferenceItem inputPreferenceView;

  /**
   * Same object as rootView; bind assigns the root to it instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout inputPreferenceViewContainer;

  private PreferenceBooleanItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialPreferenceItem inputPreferenceView,
      @NonNull ConstraintLayout inputPreferenceViewContainer) {
    this.rootView = rootView;
    this.inputPreferenceView = inputPreferenceView;
    this.inputPreferenceViewContainer = inputPreferenceViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceBooleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceBooleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, so bind receives the view it
    // expects; the parent still sizes its layout params.
    View root = inflater.inflate(R.layout.preference_boolean_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceBooleanItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.inputPreferenceView;
      MaterialPreferenceItem inputPreferenceView = ViewBindings.findChildViewById(rootView, id);
      if (inputPreferenceView == null) {
        break missingId;
      }

      // No lookup is done here: the container is the root, so this step cannot fail and adds no ID
      // check.
      ConstraintLayout inputPreferenceViewContainer = (ConstraintLayout) rootView;

      return new PreferenceBooleanItemLayoutBinding((ConstraintLayout) rootView,
          inputPreferenceView, inputPreferenceViewContainer);
    }
    // Reached only when the item lookup failed, so the message names inputPreferenceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
