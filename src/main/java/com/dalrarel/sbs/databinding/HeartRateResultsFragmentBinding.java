/*
 * Binds the heart_rate_results_fragment layout: a ConstraintLayout with a toolbar include, a
 * progress indicator, a RecyclerView with a title text, a no-results text, a signal strength text
 * and a search-again button. The toolbar is exposed as a nested AppToolbarLayoutBinding, and the
 * other six are plain view references. Both inflate overloads end in bind. bind resolves the
 * toolbar first and then each remaining id in order, throwing with the first missing id's name
 * instead of returning a partial binding.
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

public final class HeartRateResultsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the include, so toolbar children are reached through this object, not
   * through lookups on the root.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final CircularProgressIndicator hrConnectionProgressBar;

  @NonNull
  public final TextView noResultsTextView;

  /**
   * Only the RecyclerView is bound here. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView resultListTitleTextView;

  @NonNull
  public final Button searchAgainBtn;

  @NonNull
  public final TextView signalStrengthTextView;

  private HeartRateResultsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar,
      @NonNull CircularProgressIndicator hrConnectionProgressBar,
      @NonNull TextView noResultsTextView, @NonNull RecyclerView resultList,
      @NonNull TextView resultListTitleTextView, @NonNull Button searchAgainBtn,
      @NonNull TextView signalStrengthTextView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.hrConnectionProgressBar = hrConnectionProgressBar;
    this.noResultsTextView = noResultsTextView;
    this.resultList = resultList;
    this.resultListTitleTextView = resultListTitleTextView;
    this.searchAgainBtn = searchAgainBtn;
    this.signalStrengthTextView = signalStrengthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateResultsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return this layout's root, which bind needs. The parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.heart_rate_results_fragment, parent, false);
    // attachToParent true with a null parent is not allowed, because addView is called on the
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateResultsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found. If a later lookup fails, this
      // work is discarded and the exception names the later id.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      // Later checks keep this order. For example, with both noResultsTextView and searchAgainBtn
      // absent, the message names noResultsTextView.
      id = R.id.hrConnectionProgressBar;
      CircularProgressIndicator hrConnectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (hrConnectionProgressBar == null) {
        break missingId;
      }

      id = R.id.noResultsTextView;
      TextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HeartRateResultsFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          hrConnectionProgressBar, noResultsTextView, resultList, resultListTitleTextView,
          searchAgainBtn, signalStrengthTextView);
    }
    // The failed int id is converted to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
