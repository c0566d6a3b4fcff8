/*
 * Binds the text preference item layout and exposes its MaterialPreferenceItem plus the root
 * ConstraintLayout, which is reachable both through getRoot and through
 * materialPreferenceItemContainer. inflate and bind share one path: the layout is inflated
 * unattached and optionally added to a parent. bind then finds the item by id and builds the
 * binding, throwing with the id's resource name if the item is absent.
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

public final class PreferenceTextItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialPreferenceItem materialPreferenceItem;

  @NonNull
  public final ConstraintLayout materialPreferenceItemContainer;

  private PreferenceTextItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialPreferenceItem materialPreferenceItem,
      @NonNull ConstraintLayout materialPreferenceItemContainer) {
    this.rootView = rootView;
    this.materialPreferenceItem = materialPreferenceItem;
    this.materialPreferenceItemContainer = materialPreferenceItemContainer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_text_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceTextItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only id checked, so it is the only one a failure message can name.
      id = R.id.materialPreferenceItem;
      MaterialPreferenceItem materialPreferenceItem = ViewBindings.findChildViewById(rootView, id);
      if (materialPreferenceItem == null) {
        break missingId;
      }

      // No id is assigned here because the root is already in hand; a root of the wrong type fails
      // with ClassCastException at this cast instead.
      ConstraintLayout materialPreferenceItemContainer = (ConstraintLayout) rootView;

      return new PreferenceTextItemLayoutBinding((ConstraintLayout) rootView,
          materialPreferenceItem, materialPreferenceItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
