package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.SupportWebViewViewPager;

/**
 * A {@link ViewBinding} implementation for the {@code legal_content_viewer_fragment} layout file.
 */
public final class LegalContentViewerFragmentBinding implements ViewBinding {
  /**
   * All five fields are final and set only from views located under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAcceptLicence;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final Guideline verticalGuidelineLeft;

  @NonNull
  public final Guideline verticalGuidelineRight;

  @NonNull
  public final SupportWebViewViewPager vpPager;

  private LegalContentViewerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAcceptLicence, @NonNull TabLayout tabDots,
      @NonNull Guideline verticalGuidelineLeft, @NonNull Guideline verticalGuidelineRight,
      @NonNull SupportWebViewViewPager vpPager) {
    this.rootView = rootView;
    this.buttonAcceptLicence = buttonAcceptLicence;
    this.tabDots = tabDots;
    this.verticalGuidelineLeft = verticalGuidelineLeft;
    this.verticalGuidelineRight = verticalGuidelineRight;
    this.vpPager = vpPager;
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
   * Inflates a new instance of LegalContentViewerFragmentBinding from the layout resource.
   * @param inflater the layout inflater
   * @return The inflated instance of LegalContentViewerFragmentBinding
   */
  @NonNull
  public static LegalContentViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of LegalContentViewerFragmentBinding and attaches or binds it to the parent.
   * @param inflater the layout inflater
   * @param parent The parent for the inflated layout
   * @param attachToParent If true, attaches the inflated layout to the parent. Else, the binding is returned without attachment
   * @return The inflated instance of LegalContentViewerFragmentBinding
   */
  @NonNull
  public static LegalContentViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs. Attaching is
    // done separately below when requested.
    View root = inflater.inflate(R.layout.legal_content_viewer_fragment, parent, false);
    // Requesting attachment with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view to a new instance of LegalContentViewerFragmentBinding.
   * @param rootView the rootView for the view binding
   * @return The bound instance of LegalContentViewerFragmentBinding or throws a NullPointerException
   */
  @NonNull
  public static LegalContentViewerFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure message reports the first missing view in
    // lookup order.
    int id;
    // Any lookup that misses breaks out of this block. The block itself always ends in a return,
    // so reaching the throw below means a view was absent.
    missingId: {
      id = R.id.buttonAcceptLicence;
      Button buttonAcceptLicence = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcceptLicence == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      // Guidelines draw nothing but are still required. Removing one from the layout makes bind
      // fail.
      id = R.id.verticalGuidelineLeft;
      Guideline verticalGuidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight;
      Guideline verticalGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight == null) {
        break missingId;
      }

      id = R.id.vpPager;
      // The view under this id must be a SupportWebViewViewPager.
      SupportWebViewViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; anything else throws ClassCastException.
      return new LegalContentViewerFragmentBinding((ConstraintLayout) rootView, buttonAcceptLicence,
          tabDots, verticalGuidelineLeft, verticalGuidelineRight, vpPager);
    }
    // The resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
