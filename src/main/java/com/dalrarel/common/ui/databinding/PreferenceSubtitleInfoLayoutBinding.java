/*
 * Binds the subtitle info preference layout, which has a ConstraintLayout root and one
 * MaterialSubtitleInfo child. Both inflate overloads inflate the layout without attaching it, add
 * it to the parent when asked, and then pass the root to bind. bind finds the child by id and
 * throws a NullPointerException naming that id when it is missing.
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
import com.dalrarel.common.ui.core.platform.component.material.MaterialSubtitleInfo;

public final class PreferenceSubtitleInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialSubtitleInfo inputPreferenceView;

  private PreferenceSubtitleInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSubtitleInfo inputPreferenceView) {
    this.rootView = rootView;
    this.inputPreferenceView = inputPreferenceView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSubtitleInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSubtitleInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind receives it rather than
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.preference_subtitle_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSubtitleInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inputPreferenceView;
      // The generic lookup's result is cast to MaterialSubtitleInfo on assignment, so a view of
      // another type under this id throws ClassCastException.
      MaterialSubtitleInfo inputPreferenceView = ViewBindings.findChildViewById(rootView, id);
      if (inputPreferenceView == null) {
        break missingId;
      }

      return new PreferenceSubtitleInfoLayoutBinding((ConstraintLayout) rootView,
          inputPreferenceView);
    }
    // Here id is always R.id.inputPreferenceView, the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
