/*
 * Binds range_extender_buttons_state_fragment to a ConstraintLayout root holding an external and
 * an internal power REButton and a vertical guideline. inflate feeds the inflated root to bind.
 * bind resolves the three children by id, checking the external button, then the guideline, then
 * the internal button. It throws naming the first absent one.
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

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.monitor.rangeextender.state.REButton;

public final class RangeExtenderButtonsStateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as REButton, so the view with this id must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final REButton externalPowerBtn;

  @NonNull
  public final Guideline guidelineVerticalButtons;

  @NonNull
  public final REButton internalPowerBtn;

  private RangeExtenderButtonsStateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull REButton externalPowerBtn, @NonNull Guideline guidelineVerticalButtons,
      @NonNull REButton internalPowerBtn) {
    this.rootView = rootView;
    this.externalPowerBtn = externalPowerBtn;
    this.guidelineVerticalButtons = guidelineVerticalButtons;
    this.internalPowerBtn = internalPowerBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeExtenderButtonsStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeExtenderButtonsStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. Attaching happens below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.range_extender_buttons_state_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeExtenderButtonsStateFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // For example, with the external button present and the guideline missing, id is left at
    // R.id.guidelineVerticalButtons and the internal button is never looked up.
    missingId: {
      id = R.id.externalPowerBtn;
      REButton externalPowerBtn = ViewBindings.findChildViewById(rootView, id);
      if (externalPowerBtn == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalButtons;
      Guideline guidelineVerticalButtons = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalButtons == null) {
        break missingId;
      }

      id = R.id.internalPowerBtn;
      REButton internalPowerBtn = ViewBindings.findChildViewById(rootView, id);
      if (internalPowerBtn == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout for the
      // cast.
      return new RangeExtenderButtonsStateFragmentBinding((ConstraintLayout) rootView,
          externalPowerBtn, guidelineVerticalButtons, internalPowerBtn);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
