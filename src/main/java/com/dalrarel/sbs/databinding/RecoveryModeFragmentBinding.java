/*
 * Holds typed references to the views of the recovery_mode_fragment layout: an included toolbar,
 * several text views, a circular progress indicator, a recycler view and a button. Both inflate
 * overloads funnel into bind, which checks each required view in turn and builds the object only
 * when all of them are found. If any view is absent, bind throws a NullPointerException naming the
 * first missing id. The constructor is private, so bind is the only way to create an instance.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class RecoveryModeFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot as a ConstraintLayout; bind casts the incoming view to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view itself but the binding of the included toolbar layout; the toolbar's own views are
   * reached through its fields.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final TextView noResultsTextView;

  @NonNull
  public final CircularProgressIndicator progressBarBikes;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView resultListTitleTextView;

  @NonNull
  public final Button searchAgainBtn;

  @NonNull
  public final TextView signalStrengthTextView;

  @NonNull
  public final TextView titleTextView;

  private RecoveryModeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull TextView noResultsTextView,
      @NonNull CircularProgressIndicator progressBarBikes, @NonNull RecyclerView resultList,
      @NonNull TextView resultListTitleTextView, @NonNull Button searchAgainBtn,
      @NonNull TextView signalStrengthTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.noResultsTextView = noResultsTextView;
    this.progressBarBikes = progressBarBikes;
    this.resultList = resultList;
    this.resultListTitleTextView = resultListTitleTextView;
    this.searchAgainBtn = searchAgainBtn;
    this.signalStrengthTextView = signalStrengthTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that it returns the layout's own root, which bind needs.
    // Attaching, when asked for, happens on the next lines, and then parent must not be null.
    View root = inflater.inflate(R.layout.recovery_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoveryModeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in a fixed order, and each one is written into id before its lookup, so
    // the exception reports the first view in this order that is absent.
    missingId: {
      id = R.id.appToolbar;
      // The include is found as a plain View by its id and only then wrapped by
      // AppToolbarLayoutBinding.bind. Any exception from that call escapes before the later views
      // of this layout are checked.
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.noResultsTextView;
      TextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.progressBarBikes;
      // The lookup's result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException here rather than being reported as missing.
      CircularProgressIndicator progressBarBikes = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBikes == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.resultListTitleTextView;
      TextView resultListTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultListTitleTextView == null) {
        break missingId;
      }

      id = R.id.searchAgainBtn;
      Button searchAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchAgainBtn == null) {
        break missingId;
      }

      id = R.id.signalStrengthTextView;
      TextView signalStrengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast fails if the root of the given tree is
      // not a ConstraintLayout.
      return new RecoveryModeFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          noResultsTextView, progressBarBikes, resultList, resultListTitleTextView, searchAgainBtn,
          signalStrengthTextView, titleTextView);
    }
    // Converts the saved id to its package:id/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
