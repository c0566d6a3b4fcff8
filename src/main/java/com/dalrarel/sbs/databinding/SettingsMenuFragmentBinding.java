/*
 * Wraps the view tree of R.layout.settings_menu_fragment with typed references to its toolbar, a
 * FragmentContainerView and a NestedScrollView. inflate builds the root and passes it to bind.
 * bind checks the three IDs in order and either builds the binding or throws, naming the first
 * missing ID.
 */
package com.dalrarel.sbs.databinding;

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
import com.dalrarel.sbs.R;

public final class SettingsMenuFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar appToolbar;

  /**
   * Held as a FragmentContainerView, a container that a FragmentManager transaction can place a
   * fragment into by this ID.
   */
  @NonNull
  public final FragmentContainerView menuFragmentContainer;

  @NonNull
  public final NestedScrollView settingsMenuContainer;

  /**
   * Only bind reaches this constructor, and only after it has confirmed that every view is
   * non-null.
   */
  private SettingsMenuFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static SettingsMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's root, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.settings_menu_fragment, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMenuFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // If appToolbar is present but both other views are absent, the error names
      // menuFragmentContainer, the first lookup that fails.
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

      return new SettingsMenuFragmentBinding((ConstraintLayout) rootView, appToolbar,
          menuFragmentContainer, settingsMenuContainer);
    }
    // Builds the message from the resource name, for example "Missing required view with ID:
    // <package>:id/settingsMenuContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
