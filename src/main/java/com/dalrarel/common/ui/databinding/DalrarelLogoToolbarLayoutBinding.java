package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalrarel.common.ui.R;

/**
 * A {@link ViewBinding} implementation for the {@code dalrarel_logo_toolbar_layout} layout file.
 */
public final class DalrarelLogoToolbarLayoutBinding implements ViewBinding {
  /**
   * Both child fields are final and non-null once the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoSignIn;

  @NonNull
  public final MaterialToolbar toolBar;

  private DalrarelLogoToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoSignIn, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.logoSignIn = logoSignIn;
    this.toolBar = toolBar;
  }

  /**
   * The root view of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of DalrarelLogoToolbarLayoutBinding from the layout resource.
   * @param inflater the layout inflater
   * @return The inflated instance of DalrarelLogoToolbarLayoutBinding
   */
  @NonNull
  public static DalrarelLogoToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of DalrarelLogoToolbarLayoutBinding and attaches or binds it to the parent.
   * @param inflater the layout inflater
   * @param parent The parent for the inflated layout
   * @param attachToParent If true, attaches the inflated layout to the parent. Else, the binding is returned without attachment
   * @return The inflated instance of DalrarelLogoToolbarLayoutBinding
   */
  @NonNull
  public static DalrarelLogoToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dalrarel_logo_toolbar_layout, parent, false);
    // When attachment is requested, parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view to a new instance of DalrarelLogoToolbarLayoutBinding.
   * @param rootView the rootView for the view binding
   * @return The bound instance of DalrarelLogoToolbarLayoutBinding or throws a NullPointerException
   */
  @NonNull
  public static DalrarelLogoToolbarLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      id = R.id.logoSignIn;
      ImageView logoSignIn = ViewBindings.findChildViewById(rootView, id);
      if (logoSignIn == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DalrarelLogoToolbarLayoutBinding((ConstraintLayout) rootView, logoSignIn, toolBar);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
