/*
 * Wraps the health_tutorial_ready_layout layout, whose whole content is a single TextView root.
 * bind does no ID lookup. It casts the root and stores it both as the root and as pageContentText,
 * so the two references are the same object.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.sbs.R;

public final class HealthTutorialReadyLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pageContentText;

  private HealthTutorialReadyLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView pageContentText) {
    this.rootView = rootView;
    this.pageContentText = pageContentText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthTutorialReadyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthTutorialReadyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.health_tutorial_ready_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthTutorialReadyLayoutBinding bind(@NonNull View rootView) {
    // Apart from the cast, this explicit null check is the only way bind fails, since there is no
    // child that could be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView pageContentText = (TextView) rootView;

    return new HealthTutorialReadyLayoutBinding((TextView) rootView, pageContentText);
  }
}
