/*
 * Binds a progress dialog layout, holding a circular Material progress indicator and a text view,
 * to typed fields. inflate builds it from R.layout.dialog_progress_custom_layout and calls bind.
 * bind finds progressLoading and then tvProgressText, and throws on the first one that is absent.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalrarel.common.ui.R;

public final class DialogProgressCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material CircularProgressIndicator; the view with this id must be of that type for bind to
   * assign it.
   */
  @NonNull
  public final CircularProgressIndicator progressLoading;

  @NonNull
  public final TextView tvProgressText;

  private DialogProgressCustomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressLoading, @NonNull TextView tvProgressText) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.tvProgressText = tvProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; adding it to the parent is a separate
    // step that runs only on request.
    View root = inflater.inflate(R.layout.dialog_progress_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressCustomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for the error: if both children are absent, id still holds
    // R.id.progressLoading when the block exits, so that is the name reported.
    missingId: {
      id = R.id.progressLoading;
      CircularProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot.
      return new DialogProgressCustomLayoutBinding((ConstraintLayout) rootView, progressLoading,
          tvProgressText);
    }
    // The message carries the resource name, for example one ending in ":id/tvProgressText", not
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
