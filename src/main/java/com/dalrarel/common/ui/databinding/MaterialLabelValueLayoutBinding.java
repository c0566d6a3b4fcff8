/*
 * Wraps a two-text-view layout rooted in a ConstraintLayout, giving typed access to its label and
 * value views. Either inflate overload reaches bind, which looks up both children in a fixed order
 * and throws naming the first missing id. Callers holding a root from elsewhere can call bind
 * directly.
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

import com.google.android.material.textview.MaterialTextView;
import com.dalrarel.common.ui.R;

public final class MaterialLabelValueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView labelTextView;

  @NonNull
  public final MaterialTextView valueTextView;

  private MaterialLabelValueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView labelTextView, @NonNull MaterialTextView valueTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialLabelValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not turned into layout params,
    // since the inflater has no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialLabelValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_label_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialLabelValueLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.labelTextView;
      MaterialTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // Reached only once the label was found, so if both are missing the error names
      // labelTextView, because it is checked first.
      id = R.id.valueTextView;
      MaterialTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new MaterialLabelValueLayoutBinding((ConstraintLayout) rootView, labelTextView,
          valueTextView);
    }
    // Here id still holds the lookup that failed, and getResourceName turns it into a name such as
    // package:id/valueTextView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
