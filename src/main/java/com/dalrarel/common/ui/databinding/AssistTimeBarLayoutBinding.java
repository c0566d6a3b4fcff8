/*
 * Binds assist_time_bar_layout, a LinearLayout root with three required child views typed only as
 * plain View, so callers get no widget-specific API from them. The inflate overloads build the
 * tree and call bind. bind finds the children in order and throws a NullPointerException naming
 * the first id not found.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class AssistTimeBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View fields accept any widget type under these ids, so none of these lookups can fail
   * with ClassCastException.
   */
  @NonNull
  public final View emptiedBar;

  @NonNull
  public final View fillBar;

  @NonNull
  public final View limitBar;

  private AssistTimeBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull View emptiedBar,
      @NonNull View fillBar, @NonNull View limitBar) {
    this.rootView = rootView;
    this.emptiedBar = emptiedBar;
    this.fillBar = fillBar;
    this.limitBar = limitBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistTimeBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistTimeBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so only the attachToParent flag decides attachment; parent must
    // be non-null when that flag is true.
    View root = inflater.inflate(R.layout.assist_time_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistTimeBarLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptiedBar;
      View emptiedBar = ViewBindings.findChildViewById(rootView, id);
      if (emptiedBar == null) {
        break missingId;
      }

      id = R.id.fillBar;
      View fillBar = ViewBindings.findChildViewById(rootView, id);
      if (fillBar == null) {
        break missingId;
      }

      id = R.id.limitBar;
      View limitBar = ViewBindings.findChildViewById(rootView, id);
      if (limitBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new AssistTimeBarLayoutBinding((LinearLayout) rootView, emptiedBar, fillBar,
          limitBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
