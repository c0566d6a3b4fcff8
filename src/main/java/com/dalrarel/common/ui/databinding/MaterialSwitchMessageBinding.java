/*
 * Wraps a switch-with-message layout rooted in a ConstraintLayout: a title, a message text, a
 * Material switch and a guideline. Either inflate overload reaches bind, which finds the four
 * children in the order guideline, message, switch, title and throws naming the first missing one.
 * Title and message are typed as plain framework TextViews, so any TextView subclass under those
 * ids passes.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalrarel.common.ui.R;

public final class MaterialSwitchMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout helper view, yet bind still requires it, so a layout without the guideline makes
   * every bind fail.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final TextView messageExt;

  @NonNull
  public final SwitchMaterial switchMaterial;

  @NonNull
  public final TextView title;

  private MaterialSwitchMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalGuideline, @NonNull TextView messageExt,
      @NonNull SwitchMaterial switchMaterial, @NonNull TextView title) {
    this.rootView = rootView;
    this.horizontalGuideline = horizontalGuideline;
    this.messageExt = messageExt;
    this.switchMaterial = switchMaterial;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialSwitchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied as layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialSwitchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_switch_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialSwitchMessageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Checked first, so with several children missing the error names horizontalGuideline.
      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.messageExt;
      TextView messageExt = ViewBindings.findChildViewById(rootView, id);
      if (messageExt == null) {
        break missingId;
      }

      id = R.id.switchMaterial;
      // The lookup result is cast to SwitchMaterial on assignment, so a different switch class
      // under this id throws ClassCastException before the null check.
      SwitchMaterial switchMaterial = ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MaterialSwitchMessageBinding((ConstraintLayout) rootView, horizontalGuideline,
          messageExt, switchMaterial, title);
    }
    // id is whatever the last assignment set before the break, e.g. the title id if the first
    // three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
