/*
 * Binds the heart_rate_discover_fragment layout: a ConstraintLayout root with a connect button, a
 * connection image, a circular progress indicator and a title text, all required. Callers get a
 * binding either from a LayoutInflater through inflate or from an existing root through bind.
 * Every route ends in the same id-by-id lookup in bind. A missing child aborts with an exception
 * naming its id, so a half-filled binding is never returned.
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

public final class HeartRateDiscoverFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button hrConnectionBtn;

  @NonNull
  public final ImageView hrConnectionImageView;

  @NonNull
  public final CircularProgressIndicator hrConnectionProgressBar;

  @NonNull
  public final TextView mainTitleTextView;

  private HeartRateDiscoverFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button hrConnectionBtn, @NonNull ImageView hrConnectionImageView,
      @NonNull CircularProgressIndicator hrConnectionProgressBar,
      @NonNull TextView mainTitleTextView) {
    this.rootView = rootView;
    this.hrConnectionBtn = hrConnectionBtn;
    this.hrConnectionImageView = hrConnectionImageView;
    this.hrConnectionProgressBar = hrConnectionProgressBar;
    this.mainTitleTextView = mainTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params. It suits callers that
    // attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateDiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value equal to the inflated root, so bind sees this layout's
    // top view even when a parent is supplied.
    View root = inflater.inflate(R.layout.heart_rate_discover_fragment, parent, false);
    // A true flag needs a non-null parent, because parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateDiscoverFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If hrConnectionImageView and
      // hrConnectionProgressBar are both missing, the message names hrConnectionImageView.
      id = R.id.hrConnectionBtn;
      Button hrConnectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (hrConnectionBtn == null) {
        break missingId;
      }

      id = R.id.hrConnectionImageView;
      ImageView hrConnectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (hrConnectionImageView == null) {
        break missingId;
      }

      id = R.id.hrConnectionProgressBar;
      CircularProgressIndicator hrConnectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (hrConnectionProgressBar == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      TextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new HeartRateDiscoverFragmentBinding((ConstraintLayout) rootView, hrConnectionBtn,
          hrConnectionImageView, hrConnectionProgressBar, mainTitleTextView);
    }
    // The id still holds the failed lookup. Here it is converted to its package:id/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
