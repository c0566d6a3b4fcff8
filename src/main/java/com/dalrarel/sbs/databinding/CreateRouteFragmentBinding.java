/*
 * Exposes typed references to the views of the create_route_fragment layout: a route name field, a
 * route type dropdown, a GPX file field with add and remove buttons, a create button and the
 * included toolbar. An instance comes either from inflate, which builds the tree and passes it to
 * bind, or from bind called on an existing tree. bind looks up each id in a fixed order and either
 * returns a binding with every view found or throws an exception that names the first missing
 * view.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText;
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu;
import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class CreateRouteFragmentBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind; the cast at the end of bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addGpxButton;

  /**
   * Wraps the included toolbar layout in its own binding rather than holding a single view.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final MaterialButton createRouteBtn;

  @NonNull
  public final ConstraintLayout gpxCl;

  @NonNull
  public final MaterialEditText gpxTextFile;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final MaterialEditText inputRouteName;

  @NonNull
  public final MaterialExposedDropdownMenu inputRouteType;

  @NonNull
  public final MaterialButton removeGpxButton;

  private CreateRouteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addGpxButton, @NonNull AppToolbarLayoutBinding appToolbar,
      @NonNull MaterialButton createRouteBtn, @NonNull ConstraintLayout gpxCl,
      @NonNull MaterialEditText gpxTextFile, @NonNull Guideline guidelineCenterVertical,
      @NonNull MaterialEditText inputRouteName,
      @NonNull MaterialExposedDropdownMenu inputRouteType,
      @NonNull MaterialButton removeGpxButton) {
    this.rootView = rootView;
    this.addGpxButton = addGpxButton;
    this.appToolbar = appToolbar;
    this.createRouteBtn = createRouteBtn;
    this.gpxCl = gpxCl;
    this.gpxTextFile = gpxTextFile;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.inputRouteName = inputRouteName;
    this.inputRouteType = inputRouteType;
    this.removeGpxButton = removeGpxButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRouteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRouteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params, then
    // attaches the root with addView; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.create_route_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRouteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block leaves id holding the id of the failed lookup; the normal path
    // returns from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.addGpxButton;
      MaterialButton addGpxButton = ViewBindings.findChildViewById(rootView, id);
      if (addGpxButton == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      // Fetched as a generic View because the toolbar is an included layout; the nested binding's
      // bind then resolves its inner views.
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.createRouteBtn;
      MaterialButton createRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (createRouteBtn == null) {
        break missingId;
      }

      id = R.id.gpxCl;
      ConstraintLayout gpxCl = ViewBindings.findChildViewById(rootView, id);
      if (gpxCl == null) {
        break missingId;
      }

      id = R.id.gpxTextFile;
      MaterialEditText gpxTextFile = ViewBindings.findChildViewById(rootView, id);
      if (gpxTextFile == null) {
        break missingId;
      }

      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.inputRouteName;
      MaterialEditText inputRouteName = ViewBindings.findChildViewById(rootView, id);
      if (inputRouteName == null) {
        break missingId;
      }

      id = R.id.inputRouteType;
      MaterialExposedDropdownMenu inputRouteType = ViewBindings.findChildViewById(rootView, id);
      if (inputRouteType == null) {
        break missingId;
      }

      id = R.id.removeGpxButton;
      MaterialButton removeGpxButton = ViewBindings.findChildViewById(rootView, id);
      if (removeGpxButton == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point; the root is cast, so a root that is not a
      // ConstraintLayout raises a ClassCastException here instead.
      return new CreateRouteFragmentBinding((ConstraintLayout) rootView, addGpxButton,
          binding_appToolbar, createRouteBtn, gpxCl, gpxTextFile, guidelineCenterVertical,
          inputRouteName, inputRouteType, removeGpxButton);
    }
    // For example, if removeGpxButton is absent while the other eight views are found, id was last
    // set to R.id.removeGpxButton, and getResourceName turns it into that resource's full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
