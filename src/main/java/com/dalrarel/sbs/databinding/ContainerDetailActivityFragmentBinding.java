/*
 * Holds typed references to the views of the container_detail_activity_fragment layout: the pager
 * and tab strip, the favourite check box, the start time view, the day and date texts, the route
 * button and the included toolbar. Callers get an instance from one of the inflate methods, which
 * build the view tree and pass it to bind, or they call bind on a tree inflated elsewhere. bind
 * looks up every child id before the private constructor runs, so an instance exists only when all
 * of the views were found.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.dalrarel.common.ui.core.platform.component.metrics.TimeView;
import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class ContainerDetailActivityFragmentBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind, which casts it to LinearLayout, so a tree with any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager activityDetailPager;

  @NonNull
  public final CheckBox activityFavouriteCheckBox;

  @NonNull
  public final TimeView activityStartTimeView;

  /**
   * Binding of the included toolbar layout rather than a single view; bind wraps the view found
   * under the appToolbar id in its own binding.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final MaterialButton createRouteBtn;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final RelativeLayout layoutDate;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Looked up under the id tab_layout, which differs from this field's name.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  private ContainerDetailActivityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager activityDetailPager, @NonNull CheckBox activityFavouriteCheckBox,
      @NonNull TimeView activityStartTimeView, @NonNull AppToolbarLayoutBinding appToolbar,
      @NonNull MaterialButton createRouteBtn, @NonNull Guideline guidelineTitle,
      @NonNull RelativeLayout layoutDate, @NonNull ConstraintLayout mainLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDate, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.activityDetailPager = activityDetailPager;
    this.activityFavouriteCheckBox = activityFavouriteCheckBox;
    this.activityStartTimeView = activityStartTimeView;
    this.appToolbar = appToolbar;
    this.createRouteBtn = createRouteBtn;
    this.guidelineTitle = guidelineTitle;
    this.layoutDate = layoutDate;
    this.mainLayout = mainLayout;
    this.tabLayout = tabLayout;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ContainerDetailActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to produce layout params from,
    // and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerDetailActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params and attaching
    // is done separately below; attachToParent true therefore needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.container_detail_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than the parent, so the lookups search only this layout's own
    // tree.
    return bind(root);
  }

  @NonNull
  public static ContainerDetailActivityFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while a
    // complete set of views returns from inside it.
    missingId: {
      id = R.id.activityDetailPager;
      ViewPager activityDetailPager = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailPager == null) {
        break missingId;
      }

      id = R.id.activityFavouriteCheckBox;
      CheckBox activityFavouriteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (activityFavouriteCheckBox == null) {
        break missingId;
      }

      id = R.id.activityStartTimeView;
      TimeView activityStartTimeView = ViewBindings.findChildViewById(rootView, id);
      if (activityStartTimeView == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      // Fetched as a plain View because it is the root of an included layout; its inner views are
      // resolved by AppToolbarLayoutBinding.bind on the next line.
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

      id = R.id.guidelineTitle;
      Guideline guidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitle == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      RelativeLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new ContainerDetailActivityFragmentBinding((LinearLayout) rootView,
          activityDetailPager, activityFavouriteCheckBox, activityStartTimeView, binding_appToolbar,
          createRouteBtn, guidelineTitle, layoutDate, mainLayout, tabLayout, tvDate, tvDay);
    }
    // Reached only through a break, with id still set to the lookup that failed; checks stop at
    // the first null, so if tvDate and tvDay were both absent, only tvDate would be named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
