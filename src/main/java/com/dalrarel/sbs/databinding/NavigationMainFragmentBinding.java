/*
 * Gives typed access to the views of the navigation_main_fragment layout. inflate creates the
 * layout and hands its root to bind, which looks up the four required children by id. bind builds
 * the holder only when all four are present, so each public field is non-null once an instance
 * exists.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.dalrarel.sbs.R;

public final class NavigationMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardViewCl;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final CardView searchCV;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private NavigationMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardViewCl, @NonNull FrameLayout frameLayout,
      @NonNull MaterialButton searchButton, @NonNull CardView searchCV) {
    this.rootView = rootView;
    this.cardViewCl = cardViewCl;
    this.frameLayout = frameLayout;
    this.searchButton = searchButton;
    this.searchCV = searchCV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout attributes be resolved
    // for that parent. Attaching with a null parent throws.
    View root = inflater.inflate(R.layout.navigation_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationMainFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view. Lookups run in a
    // fixed order, and only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.cardViewCl;
      ConstraintLayout cardViewCl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCl == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchCV;
      CardView searchCV = ViewBindings.findChildViewById(rootView, id);
      if (searchCV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NavigationMainFragmentBinding((ConstraintLayout) rootView, cardViewCl,
          frameLayout, searchButton, searchCV);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.dalrarel.sbs:id/searchButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
