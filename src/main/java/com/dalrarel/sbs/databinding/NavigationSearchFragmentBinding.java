/*
 * Gives typed access to the views of the navigation_search_fragment layout: a toolbar, two text
 * views, a query field and a result list. inflate creates the layout, and bind finds each required
 * view by id and fails on the first one that is absent, so a built instance holds no null field.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class NavigationSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included toolbar layout, not its root view.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final TextView navigationDirectionsTv;

  @NonNull
  public final TextView noSearchResultsTv;

  @NonNull
  public final EditText querySearchEt;

  @NonNull
  public final RecyclerView searchResultsRV;

  private NavigationSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull TextView navigationDirectionsTv,
      @NonNull TextView noSearchResultsTv, @NonNull EditText querySearchEt,
      @NonNull RecyclerView searchResultsRV) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.navigationDirectionsTv = navigationDirectionsTv;
    this.noSearchResultsTv = noSearchResultsTv;
    this.querySearchEt = querySearchEt;
    this.searchResultsRV = searchResultsRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater inflates the layout against parent but does not attach it. Attaching, when
    // asked, is a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block carries the missing id to the
    // error below.
    missingId: {
      id = R.id.appToolbar;
      // Found as a plain View because the field keeps a binding instead. findChildViewById
      // searches the root's descendants, not the root itself.
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The toolbar's root view is wrapped in its own binding before the next lookup runs.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.navigationDirectionsTv;
      TextView navigationDirectionsTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationDirectionsTv == null) {
        break missingId;
      }

      id = R.id.noSearchResultsTv;
      TextView noSearchResultsTv = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsTv == null) {
        break missingId;
      }

      id = R.id.querySearchEt;
      EditText querySearchEt = ViewBindings.findChildViewById(rootView, id);
      if (querySearchEt == null) {
        break missingId;
      }

      id = R.id.searchResultsRV;
      RecyclerView searchResultsRV = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws if the layout's root has another type.
      return new NavigationSearchFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          navigationDirectionsTv, noSearchResultsTv, querySearchEt, searchResultsRV);
    }
    // For example, without the query field the message ends with
    // com.dalrarel.sbs:id/querySearchEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
