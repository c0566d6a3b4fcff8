/*
 * Binds the preference_list_item_layout layout, a ConstraintLayout root holding a
 * MaterialExposedDropdownMenu. inflate inflates the layout detached, attaches it if requested and
 * calls bind; bind finds the menu among the root's descendants and returns a holder of both
 * references, throwing when the menu is absent.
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
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu;

public final class PreferenceListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialExposedDropdownMenu inputSelectedDialogFieldView;

  private PreferenceListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialExposedDropdownMenu inputSelectedDialogFieldView) {
    this.rootView = rootView;
    this.inputSelectedDialogFieldView = inputSelectedDialogFieldView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout params are not generated from any container; callers add
    // the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the returned View is the item root, not parent, so bind can cast it;
    // parent, if non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.preference_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceListItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.inputSelectedDialogFieldView;
      MaterialExposedDropdownMenu inputSelectedDialogFieldView = ViewBindings.findChildViewById(rootView, id);
      if (inputSelectedDialogFieldView == null) {
        break missingId;
      }

      return new PreferenceListItemLayoutBinding((ConstraintLayout) rootView,
          inputSelectedDialogFieldView);
    }
    // Reached only through the break, so id is inputSelectedDialogFieldView and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
