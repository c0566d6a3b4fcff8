/*
 * Binds a group layout, made of a label and a LinearLayout list container, to typed fields.
 * inflate builds it from R.layout.ebike_detail_item_group_layout and calls bind. bind finds the
 * label and then the list, and throws on the first missing id.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class EbikeDetailItemGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ebikeItemGroupLabel;

  /**
   * Exposed as a LinearLayout container; this binding adds nothing to it.
   */
  @NonNull
  public final LinearLayout ebikeItemGroupList;

  private EbikeDetailItemGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ebikeItemGroupLabel, @NonNull LinearLayout ebikeItemGroupList) {
    this.rootView = rootView;
    this.ebikeItemGroupLabel = ebikeItemGroupLabel;
    this.ebikeItemGroupList = ebikeItemGroupList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbikeDetailItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbikeDetailItemGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and gets the parent's layout params; attachToParent true with
    // a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.ebike_detail_item_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbikeDetailItemGroupLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is written before its lookup, so after a break id names the label if it is absent,
    // otherwise the list.
    missingId: {
      id = R.id.ebikeItemGroupLabel;
      TextView ebikeItemGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (ebikeItemGroupLabel == null) {
        break missingId;
      }

      id = R.id.ebikeItemGroupList;
      LinearLayout ebikeItemGroupList = ViewBindings.findChildViewById(rootView, id);
      if (ebikeItemGroupList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type getRoot returns.
      return new EbikeDetailItemGroupLayoutBinding((ConstraintLayout) rootView, ebikeItemGroupLabel,
          ebikeItemGroupList);
    }
    // Converts the failing id to a name such as one ending in ":id/ebikeItemGroupList" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
