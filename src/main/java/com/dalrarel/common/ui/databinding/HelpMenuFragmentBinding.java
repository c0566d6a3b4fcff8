/*
 * Binds the help menu screen. The root is a ConstraintLayout that holds a toolbar, a
 * FragmentContainerView and a NestedScrollView. inflate loads the help menu layout and passes the
 * root to bind, which finds the three children by id in that order. The private constructor is
 * called only after all three lookups succeed. If any child is missing, bind throws a
 * NullPointerException naming that child's resource.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalrarel.common.ui.R;

public final class HelpMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar appToolbar;

  /**
   * This is a FragmentContainerView, so it is the view that a fragment is hosted in. It is found
   * by id like the other children.
   */
  @NonNull
  public final FragmentContainerView menuFragmentContainer;

  @NonNull
  public final NestedScrollView settingsMenuContainer;

  private HelpMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar appToolbar, @NonNull FragmentContainerView menuFragmentContainer,
      @NonNull NestedScrollView settingsMenuContainer) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.menuFragmentContainer = menuFragmentContainer;
    this.settingsMenuContainer = settingsMenuContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attaching is done manually below. That
    // manual attach needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.help_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpMenuFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The first null lookup breaks out of this block to the throw, with id holding the missing
    // child's id. Success returns from inside the block.
    missingId: {
      id = R.id.appToolbar;
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.menuFragmentContainer;
      FragmentContainerView menuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentContainer == null) {
        break missingId;
      }

      id = R.id.settingsMenuContainer;
      NestedScrollView settingsMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuContainer == null) {
        break missingId;
      }

      // Both lookups above succeeded, and the toolbar was found by the first lookup, so all three
      // views are non-null at this point. The cast requires the root to be a ConstraintLayout.
      return new HelpMenuFragmentBinding((ConstraintLayout) rootView, appToolbar,
          menuFragmentContainer, settingsMenuContainer);
    }
    // The resource name, which ends in the id's entry such as id/appToolbar, makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
