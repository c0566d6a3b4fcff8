/*
 * Binds the layout R.layout.check_field_view, which holds a material switch and its text label, to
 * typed fields. inflate builds the tree and passes it to bind. bind resolves the two children by
 * id and throws a NullPointerException naming the first one it cannot find.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalrarel.common.ui.R;

public final class CheckFieldViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial check;

  @NonNull
  public final TextView checkText;

  private CheckFieldViewBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchMaterial check,
      @NonNull TextView checkText) {
    this.rootView = rootView;
    this.check = check;
    this.checkText = checkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.check_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckFieldViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup so that the code after the block knows which one
    // failed: if check exists but checkText does not, id ends as R.id.checkText.
    missingId: {
      id = R.id.check;
      SwitchMaterial check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkText;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other view type fails this cast.
      return new CheckFieldViewBinding((ConstraintLayout) rootView, check, checkText);
    }
    // The resource name, not the raw integer, goes into the message, so the failure names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
