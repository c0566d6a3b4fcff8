/*
 * Binds a screen layout made of a toolbar, a premium pack fragment container and a tabs fragment
 * container under a ConstraintLayout root. inflate produces the view tree and passes it to bind.
 * bind resolves the three children in order and returns an instance only when all exist; otherwise
 * it throws with the resource name of the first one missing. Every public field of a returned
 * binding is therefore non-null.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class EbikeStatusFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included toolbar layout, built from the view found under the
   * appToolbar ID.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final FragmentContainerView premiumPackView;

  /**
   * Container found under the tabs ID. Despite the name, it is held as a FragmentContainerView,
   * not a tab widget.
   */
  @NonNull
  public final FragmentContainerView tabs;

  private EbikeStatusFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar,
      @NonNull FragmentContainerView premiumPackView, @NonNull FragmentContainerView tabs) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.premiumPackView = premiumPackView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbikeStatusFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbikeStatusFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. It is attached below when
    // requested, so a null parent together with attachToParent true cannot work.
    View root = inflater.inflate(R.layout.ebike_status_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbikeStatusFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // Built immediately after the toolbar view is found. If premiumPackView or tabs is then
      // missing, this binding is discarded with the thrown exception.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.premiumPackView;
      FragmentContainerView premiumPackView = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackView == null) {
        break missingId;
      }

      id = R.id.tabs;
      FragmentContainerView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Both containers are the same type, so the argument order here decides which field gets
      // which view.
      return new EbikeStatusFragmentLayoutBinding((ConstraintLayout) rootView, binding_appToolbar,
          premiumPackView, tabs);
    }
    // Reports only the first absent child, because each check breaks out as soon as its lookup
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
