/*
 * Binds the engineering_mode_fragment layout. The included toolbar is wrapped in its own binding,
 * four children are looked up by id, and the root is exposed twice: through getRoot and as
 * content. Either inflate overload ends in bind, which throws a NullPointerException naming the
 * first id it cannot resolve. Unlike the other lookups, content involves no id check, so it can
 * never be the missing view.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class EngineeringModeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  /**
   * Holds the same object as rootView, so changes made through content and through getRoot affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FragmentContainerView engineeringDataContainer;

  @NonNull
  public final NestedScrollView engineeringScrollViewContainer;

  @NonNull
  public final FragmentContainerView premiumPackContainer;

  @NonNull
  public final TextView title;

  /**
   * Positional parameters; content and rootView receive the same object from bind.
   */
  private EngineeringModeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull ConstraintLayout content,
      @NonNull FragmentContainerView engineeringDataContainer,
      @NonNull NestedScrollView engineeringScrollViewContainer,
      @NonNull FragmentContainerView premiumPackContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.content = content;
    this.engineeringDataContainer = engineeringDataContainer;
    this.engineeringScrollViewContainer = engineeringScrollViewContainer;
    this.premiumPackContainer = premiumPackContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineeringModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params only. It adds the view when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static EngineeringModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.engineering_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is appToolbar, engineeringDataContainer, engineeringScrollViewContainer,
   * premiumPackContainer, title. The first null ends the block with id still set to that view's
   * id.
   */
  @NonNull
  public static EngineeringModeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      // The root view itself is the "content" layout
      ConstraintLayout content = (ConstraintLayout) rootView;

      // The content cast above already requires a ConstraintLayout root. A root of another type
      // therefore fails with a ClassCastException before these lookups run, unlike the other
      // bindings, which cast last.
      id = R.id.engineeringDataContainer;
      FragmentContainerView engineeringDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (engineeringDataContainer == null) {
        break missingId;
      }

      id = R.id.engineeringScrollViewContainer;
      NestedScrollView engineeringScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (engineeringScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.premiumPackContainer;
      FragmentContainerView premiumPackContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already stored in content.
      return new EngineeringModeFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          content, engineeringDataContainer, engineeringScrollViewContainer, premiumPackContainer,
          title);
    }
    // id is never reassigned for content, so after a break it always holds one of the five
    // looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
