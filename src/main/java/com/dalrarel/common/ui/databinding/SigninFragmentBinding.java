/*
 * Binds the sign-in fragment layout: a ConstraintLayout root containing a scroll view, a logo
 * toolbar, remember-password and sign-in buttons, email and password inputs and a title. inflate
 * inflates the layout unattached, optionally adds it to the parent and calls bind, the single
 * place where children are resolved. bind looks up each child by id in declaration order, wraps
 * the toolbar view in its own binding as soon as it is found, and reuses the root as container. It
 * throws a NullPointerException naming the first absent id, so a constructed binding has every
 * field set.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText;

public final class SigninFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView ScrollFields;

  @NonNull
  public final DalrarelLogoToolbarLayoutBinding appToolbar;

  @NonNull
  public final Button bRememberPassSingIn;

  @NonNull
  public final Button bSignIn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialEditText ifEmailSignIn;

  @NonNull
  public final MaterialEditText ifPasswordSignIn;

  @NonNull
  public final TextView tvTitleSignIn;

  private SigninFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView ScrollFields, @NonNull DalrarelLogoToolbarLayoutBinding appToolbar,
      @NonNull Button bRememberPassSingIn, @NonNull Button bSignIn,
      @NonNull ConstraintLayout container, @NonNull MaterialEditText ifEmailSignIn,
      @NonNull MaterialEditText ifPasswordSignIn, @NonNull TextView tvTitleSignIn) {
    this.rootView = rootView;
    this.ScrollFields = ScrollFields;
    this.appToolbar = appToolbar;
    this.bRememberPassSingIn = bRememberPassSingIn;
    this.bSignIn = bSignIn;
    this.container = container;
    this.ifEmailSignIn = ifEmailSignIn;
    this.ifPasswordSignIn = ifPasswordSignIn;
    this.tvTitleSignIn = tvTitleSignIn;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signin_fragment, parent, false);
    // attachToParent true needs a non-null parent; inflation above used false so that the returned
    // view is the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ScrollFields;
      NestedScrollView ScrollFields = ViewBindings.findChildViewById(rootView, id);
      if (ScrollFields == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // Runs before the button and input lookups, so any exception it throws comes before those
      // ids are checked.
      DalrarelLogoToolbarLayoutBinding binding_appToolbar = DalrarelLogoToolbarLayoutBinding.bind(appToolbar);

      id = R.id.bRememberPassSingIn;
      Button bRememberPassSingIn = ViewBindings.findChildViewById(rootView, id);
      if (bRememberPassSingIn == null) {
        break missingId;
      }

      id = R.id.bSignIn;
      Button bSignIn = ViewBindings.findChildViewById(rootView, id);
      if (bSignIn == null) {
        break missingId;
      }

      // The root needs no lookup, so id keeps its previous value, R.id.bSignIn, until the next
      // assignment.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ifEmailSignIn;
      MaterialEditText ifEmailSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ifEmailSignIn == null) {
        break missingId;
      }

      id = R.id.ifPasswordSignIn;
      MaterialEditText ifPasswordSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ifPasswordSignIn == null) {
        break missingId;
      }

      id = R.id.tvTitleSignIn;
      TextView tvTitleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSignIn == null) {
        break missingId;
      }

      return new SigninFragmentBinding((ConstraintLayout) rootView, ScrollFields, binding_appToolbar,
          bRememberPassSingIn, bSignIn, container, ifEmailSignIn, ifPasswordSignIn, tvTitleSignIn);
    }
    // Lookups stop at the first absent child; for example, with ifPasswordSignIn and tvTitleSignIn
    // both absent, id holds R.id.ifPasswordSignIn and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
