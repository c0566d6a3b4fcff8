/*
 * Wraps the home_bike_no_results_fragment layout in a holder with typed references to its toolbar
 * binding, image, text view and button. Both inflate overloads end in bind, which finds each
 * required child by ID in a fixed order. It either builds the holder or throws naming the first ID
 * it could not find. The private constructor sets every field once, and only bind calls it.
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

import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class HomeBikeNoResultsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final ImageView imNoBikes;

  @NonNull
  public final TextView noResultsTextView;

  @NonNull
  public final Button searchAgainBtn;

  private HomeBikeNoResultsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull ImageView imNoBikes,
      @NonNull TextView noResultsTextView, @NonNull Button searchAgainBtn) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.imNoBikes = imNoBikes;
    this.noResultsTextView = noResultsTextView;
    this.searchAgainBtn = searchAgainBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBikeNoResultsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no layout params, and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBikeNoResultsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the layout's own root rather than
    // parent, while a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.home_bike_no_results_fragment, parent, false);
    // Passing true requires a non-null parent, or addView fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBikeNoResultsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so breaking out of this labeled block
    // leaves id naming the missing view.
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The toolbar view goes to AppToolbarLayoutBinding.bind before the other lookups, so
      // anything that call throws surfaces before a later missing view is reported.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.im_no_bikes;
      ImageView imNoBikes = ViewBindings.findChildViewById(rootView, id);
      if (imNoBikes == null) {
        break missingId;
      }

      id = R.id.noResultsTextView;
      TextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.searchAgainBtn;
      Button searchAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchAgainBtn == null) {
        break missingId;
      }

      return new HomeBikeNoResultsFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          imNoBikes, noResultsTextView, searchAgainBtn);
    }
    // getResourceName turns the numeric id into package:type/entry text for the message, so a
    // missing noResultsTextView is reported by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
