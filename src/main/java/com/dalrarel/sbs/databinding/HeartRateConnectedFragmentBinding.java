/*
 * Binds the heart_rate_connected_fragment layout to four required children under a
 * ConstraintLayout root: a connection image, a disconnect button, a circular progress indicator
 * and a title text. Both inflate overloads route into bind. bind looks up each child by id in a
 * fixed order and either builds a binding with every field set or throws, naming the first id it
 * could not find. The binding keeps final references to views of one inflated tree, so a freshly
 * inflated layout needs a new binding.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalrarel.sbs.R;

/**
 * Each public field is non-null once construction succeeds, so callers can use them without null
 * checks.
 */
public final class HeartRateConnectedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hrConnectionImageView;

  @NonNull
  public final Button hrDisconnectBtn;

  @NonNull
  public final CircularProgressIndicator hrDisconnectProgressBar;

  @NonNull
  public final TextView mainTitleTextView;

  private HeartRateConnectedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hrConnectionImageView, @NonNull Button hrDisconnectBtn,
      @NonNull CircularProgressIndicator hrDisconnectProgressBar,
      @NonNull TextView mainTitleTextView) {
    this.rootView = rootView;
    this.hrConnectionImageView = hrConnectionImageView;
    this.hrDisconnectBtn = hrDisconnectBtn;
    this.hrDisconnectProgressBar = hrDisconnectProgressBar;
    this.mainTitleTextView = mainTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateConnectedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not resolved against any container, and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateConnectedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root, even when a parent is
    // given. Attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.heart_rate_connected_fragment, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateConnectedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    missingId: {
      // Lookups run in this order. If both hrDisconnectBtn and mainTitleTextView are absent, the
      // exception names hrDisconnectBtn, the earlier of the two.
      id = R.id.hrConnectionImageView;
      ImageView hrConnectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (hrConnectionImageView == null) {
        break missingId;
      }

      id = R.id.hrDisconnectBtn;
      Button hrDisconnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (hrDisconnectBtn == null) {
        break missingId;
      }

      id = R.id.hrDisconnectProgressBar;
      CircularProgressIndicator hrDisconnectProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (hrDisconnectProgressBar == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      TextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      return new HeartRateConnectedFragmentBinding((ConstraintLayout) rootView, hrConnectionImageView,
          hrDisconnectBtn, hrDisconnectProgressBar, mainTitleTextView);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/entry,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
