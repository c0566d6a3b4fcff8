/*
 * Binds four guidelines that the app_common_guidelines layout places directly into a caller's view
 * group rather than under a root of its own. inflate adds the layout's children to the given
 * parent and then binds against that parent. As a result, the binding's root is the caller's view
 * group, not a new view. bind looks the guidelines up in order and throws a NullPointerException
 * naming the first id that is absent.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class AppCommonGuidelinesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline appContentGuidelineMarginBottom;

  @NonNull
  public final Guideline appContentGuidelineMarginEnd;

  @NonNull
  public final Guideline appContentGuidelineMarginStart;

  @NonNull
  public final Guideline appContentGuidelineMarginTop;

  private AppCommonGuidelinesBinding(@NonNull View rootView,
      @NonNull Guideline appContentGuidelineMarginBottom,
      @NonNull Guideline appContentGuidelineMarginEnd,
      @NonNull Guideline appContentGuidelineMarginStart,
      @NonNull Guideline appContentGuidelineMarginTop) {
    this.rootView = rootView;
    this.appContentGuidelineMarginBottom = appContentGuidelineMarginBottom;
    this.appContentGuidelineMarginEnd = appContentGuidelineMarginEnd;
    this.appContentGuidelineMarginStart = appContentGuidelineMarginStart;
    this.appContentGuidelineMarginTop = appContentGuidelineMarginTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message parent and nothing is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent
    // immediately, which is why bind is then given parent rather than a returned view.
    inflater.inflate(R.layout.app_common_guidelines, parent);
    return bind(parent);
  }

  @NonNull
  public static AppCommonGuidelinesBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so that a missing view can be reported by name.
    int id;
    // For example, if only the top guideline is missing, the first three lookups succeed, id ends
    // as R.id.appContentGuidelineMarginTop and the error names that id.
    missingId: {
      id = R.id.appContentGuidelineMarginBottom;
      Guideline appContentGuidelineMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (appContentGuidelineMarginBottom == null) {
        break missingId;
      }

      id = R.id.appContentGuidelineMarginEnd;
      Guideline appContentGuidelineMarginEnd = ViewBindings.findChildViewById(rootView, id);
      if (appContentGuidelineMarginEnd == null) {
        break missingId;
      }

      id = R.id.appContentGuidelineMarginStart;
      Guideline appContentGuidelineMarginStart = ViewBindings.findChildViewById(rootView, id);
      if (appContentGuidelineMarginStart == null) {
        break missingId;
      }

      id = R.id.appContentGuidelineMarginTop;
      Guideline appContentGuidelineMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (appContentGuidelineMarginTop == null) {
        break missingId;
      }

      return new AppCommonGuidelinesBinding(rootView, appContentGuidelineMarginBottom, appContentGuidelineMarginEnd, appContentGuidelineMarginStart, appContentGuidelineMarginTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
