/*
 * Binds the remember-password layout: a ConstraintLayout root holding a logo toolbar, a continue
 * button, a title and an email input field. inflate creates the view tree unattached, optionally
 * adds it to the parent and hands the root to bind. bind finds each child by id in a fixed order,
 * stops at the first absent one and throws with its resource name. The toolbar child is not kept
 * as a raw view; it is wrapped in its own binding before the other children are looked up.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText;

public final class RememberPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DalrarelLogoToolbarLayoutBinding appToolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView tvTitleSignUp;

  @NonNull
  public final MaterialEditText userEmailInputField;

  private RememberPasswordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DalrarelLogoToolbarLayoutBinding appToolbar, @NonNull ConstraintLayout container,
      @NonNull Button continueBtn, @NonNull TextView tvTitleSignUp,
      @NonNull MaterialEditText userEmailInputField) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.container = container;
    this.continueBtn = continueBtn;
    this.tvTitleSignUp = tvTitleSignUp;
    this.userEmailInputField = userEmailInputField;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.remember_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberPasswordLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs before the remaining lookups, so anything it throws surfaces
      // before continueBtn, tvTitleSignUp or userEmailInputField are checked.
      DalrarelLogoToolbarLayoutBinding binding_appToolbar = DalrarelLogoToolbarLayoutBinding.bind(appToolbar);

      // container is the root itself, so it needs no lookup and leaves id unchanged.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.tvTitleSignUp;
      TextView tvTitleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSignUp == null) {
        break missingId;
      }

      id = R.id.userEmailInputField;
      MaterialEditText userEmailInputField = ViewBindings.findChildViewById(rootView, id);
      if (userEmailInputField == null) {
        break missingId;
      }

      return new RememberPasswordLayoutBinding((ConstraintLayout) rootView, binding_appToolbar,
          container, continueBtn, tvTitleSignUp, userEmailInputField);
    }
    // Lookups run in the order appToolbar, continueBtn, tvTitleSignUp, userEmailInputField; if
    // continueBtn and userEmailInputField are both absent, the message names continueBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
