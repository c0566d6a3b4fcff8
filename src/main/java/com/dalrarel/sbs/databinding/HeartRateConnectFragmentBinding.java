/*
 * Binds the heart_rate_connect_fragment layout, whose ConstraintLayout root must contain the
 * appToolbar include, and exposes that include as a nested AppToolbarLayoutBinding. Both inflate
 * overloads end in bind, and bind either returns a complete binding or throws.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class HeartRateConnectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  private HeartRateConnectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateConnectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build layout params from the parent. It also makes
    // inflate return the inflated root, not the parent, so bind always receives this layout's own
    // root.
    View root = inflater.inflate(R.layout.heart_rate_connect_fragment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateConnectFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The field stores this nested binding for the include, not the raw toolbar view.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new HeartRateConnectFragmentBinding((ConstraintLayout) rootView, binding_appToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
