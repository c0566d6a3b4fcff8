package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

/**
 * A {@link ViewBinding} implementation for the {@code manual_detail_fragment} layout file.
 */
public final class ManualDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final FragmentContainerView webViewContent;

  private ManualDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull FragmentContainerView webViewContent) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.webViewContent = webViewContent;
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
   * Inflates a new instance of ManualDetailFragmentBinding from the layout resource.
   * @param inflater the layout inflater
   * @return The inflated instance of ManualDetailFragmentBinding
   */
  @NonNull
  public static ManualDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ManualDetailFragmentBinding and attaches or binds it to the parent.
   * @param inflater the layout inflater
   * @param parent The parent for the inflated layout
   * @param attachToParent If true, attaches the inflated layout to the parent. Else, the binding is returned without attachment
   * @return The inflated instance of ManualDetailFragmentBinding
   */
  @NonNull
  public static ManualDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind.
    View root = inflater.inflate(R.layout.manual_detail_fragment, parent, false);
    // Attachment with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view to a new instance of ManualDetailFragmentBinding.
   * @param rootView the rootView for the view binding
   * @return The bound instance of ManualDetailFragmentBinding or throws a NullPointerException
   */
  @NonNull
  public static ManualDetailFragmentBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the thrown message names the first missing view.
    int id;
    missingId: {
      id = R.id.appToolbar;
      // The included layout's root is found as a plain View and handed to its own binding.
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before the guidelines and content container
      // are checked.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.webViewContent;
      // The content container is required. Without it, bind throws even though the toolbar bound
      // fine.
      FragmentContainerView webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ManualDetailFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          guidelineEnd, guidelineStart, webViewContent);
    }
    // The missing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
