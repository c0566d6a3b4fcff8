package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

/**
 * A {@link ViewBinding} implementation for the {@code manual_menu_fragment} layout file.
 */
public final class ManualMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar; its own views are resolved by its bind.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final FragmentContainerView menuFragmentContainer;

  private ManualMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar,
      @NonNull FragmentContainerView menuFragmentContainer) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.menuFragmentContainer = menuFragmentContainer;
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
   * Inflates a new instance of ManualMenuFragmentBinding from the layout resource.
   * @param inflater the layout inflater
   * @return The inflated instance of ManualMenuFragmentBinding
   */
  @NonNull
  public static ManualMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ManualMenuFragmentBinding and attaches or binds it to the parent.
   * @param inflater the layout inflater
   * @param parent The parent for the inflated layout
   * @param attachToParent If true, attaches the inflated layout to the parent. Else, the binding is returned without attachment
   * @return The inflated instance of ManualMenuFragmentBinding
   */
  @NonNull
  public static ManualMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.manual_menu_fragment, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view to a new instance of ManualMenuFragmentBinding.
   * @param rootView the rootView for the view binding
   * @return The bound instance of ManualMenuFragmentBinding or throws a NullPointerException
   */
  @NonNull
  public static ManualMenuFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a failure reports the first missing view.
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the container lookup. A failure inside it propagates, and the
      // container is never checked.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.menuFragmentContainer;
      FragmentContainerView menuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentContainer == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; other types throw ClassCastException.
      return new ManualMenuFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          menuFragmentContainer);
    }
    // Resolves the missing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
