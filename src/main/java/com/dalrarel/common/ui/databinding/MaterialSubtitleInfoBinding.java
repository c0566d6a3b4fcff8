/*
 * Wraps a subtitle block rooted in a ConstraintLayout with a subtitle text, an info text and an
 * action button. Both inflate overloads funnel into bind, which finds the button first, then the
 * info and subtitle texts, and throws naming the first absent id. The binding keeps references
 * only and installs no listener on the button.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalrarel.common.ui.R;

public final class MaterialSubtitleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A MaterialButton; bind gives it no click listener, so callers attach any action themselves.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView infoTextView;

  @NonNull
  public final MaterialTextView subtitleTextView;

  private MaterialSubtitleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView infoTextView,
      @NonNull MaterialTextView subtitleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.infoTextView = infoTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialSubtitleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialSubtitleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching by hand after inflating means the
    // returned binding always wraps the new root, whether or not it is attached.
    View root = inflater.inflate(R.layout.material_subtitle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialSubtitleInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      MaterialTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      MaterialTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // A root of another type passes the three lookups and then throws ClassCastException at this
      // cast.
      return new MaterialSubtitleInfoBinding((ConstraintLayout) rootView, actionButton,
          infoTextView, subtitleTextView);
    }
    // For example, a layout lacking only the subtitle leaves id at the subtitleTextView id, so the
    // message ends in id/subtitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
