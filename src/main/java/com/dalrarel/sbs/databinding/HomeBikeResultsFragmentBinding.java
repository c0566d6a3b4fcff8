/*
 * Wraps the home_bike_results_fragment layout, which holds a toolbar, a RecyclerView inside a
 * CardView, two text views and a button, in one holder with a typed field for each. Both inflate
 * overloads inflate the layout unattached, attach it by hand if asked, and pass the root to bind.
 * bind checks six IDs in declaration order and stops at the first one absent. It then builds the
 * holder or throws an exception that names that ID. Fields are final and set only through the
 * private constructor, which only bind calls.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class HomeBikeResultsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  /**
   * The list itself; the CardView in resultListContainer is looked up separately by its own ID.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final CardView resultListContainer;

  @NonNull
  public final TextView resultListTitleTextView;

  @NonNull
  public final Button searchAgainBtn;

  @NonNull
  public final TextView signalStrengthTextView;

  private HomeBikeResultsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull RecyclerView resultList,
      @NonNull CardView resultListContainer, @NonNull TextView resultListTitleTextView,
      @NonNull Button searchAgainBtn, @NonNull TextView signalStrengthTextView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.resultList = resultList;
    this.resultListContainer = resultListContainer;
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
  public static HomeBikeResultsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBikeResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root even when parent is given; parent
    // is used only for layout params here.
    View root = inflater.inflate(R.layout.home_bike_results_fragment, parent, false);
    // true with a null parent throws on addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBikeResultsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes break jump straight to the error path, and id always holds the ID
    // looked up last, which is the one that was missing.
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The toolbar's view is handed to AppToolbarLayoutBinding.bind at once, so any exception
      // from that call comes before the remaining five lookups run.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // This ID is snake_case while the others are camelCase; the field name resultListContainer
      // is mapped from it.
      id = R.id.result_list_container;
      CardView resultListContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultListContainer == null) {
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

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new HomeBikeResultsFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          resultList, resultListContainer, resultListTitleTextView, searchAgainBtn,
          signalStrengthTextView);
    }
    // For example, if resultList is absent the message carries its full resource name rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
