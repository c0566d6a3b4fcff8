/*
 * Binds the you_profile_fragment layout, a ConstraintLayout root with twenty-three required
 * descendants. These are a button, three guidelines, three nested ConstraintLayouts, two plain
 * views, a fragment container, a progress bar, an image, ten text views and a BarChart. inflate
 * creates the tree and passes it to bind. bind resolves each descendant by id in the order the
 * fields are declared and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find. The binding only holds references;
 * it sets no text, listeners or data on the views.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.dalrarel.sbs.R;

public final class YouProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editProfileButton;

  /**
   * Guideline is a View subclass, so it is looked up like any other view, and its absence fails
   * bind in the same way.
   */
  @NonNull
  public final Guideline firstGuidelineVertical;

  /**
   * graphContainer, profileCl and valuesStatsContainer are nested ConstraintLayouts distinct from
   * the root; getRoot() never returns one of them.
   */
  @NonNull
  public final ConstraintLayout graphContainer;

  /**
   * The same id name is also looked up in UserRouteListItemBinding. There is no clash, because
   * each bind searches only beneath the root it is given.
   */
  @NonNull
  public final View lineSeparator;

  /**
   * Only the container view is held here; this binding sets nothing about what it hosts.
   */
  @NonNull
  public final FragmentContainerView menuFragmentContainer;

  @NonNull
  public final TextView monthStatsTitleTv;

  @NonNull
  public final ConstraintLayout profileCl;

  /**
   * Visibility does not affect findViewById, so this view satisfies bind whether it is shown or
   * not.
   */
  @NonNull
  public final ProgressBar profileImagePb;

  @NonNull
  public final ImageView profileIv;

  @NonNull
  public final TextView rideAscentTitleTv;

  @NonNull
  public final TextView rideAscentUnitTv;

  @NonNull
  public final TextView rideAscentValueTv;

  @NonNull
  public final TextView rideDistanceTitleTv;

  @NonNull
  public final TextView rideDistanceUnitTv;

  @NonNull
  public final TextView rideDistanceValueTv;

  @NonNull
  public final TextView rideTimeTitleTv;

  @NonNull
  public final TextView rideTimeValueTv;

  @NonNull
  public final Guideline secondGuidelineVertical;

  @NonNull
  public final View separatorGraphContainer;

  /**
   * BarChart comes from the MPAndroidChart library. Holding it here lets callers configure the
   * chart after bind without another lookup.
   */
  @NonNull
  public final BarChart statsBarChart;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout valuesStatsContainer;

  @NonNull
  public final Guideline verticalGuidelineImage;

  /**
   * Private, so instances come only from bind, which passes each reference only after checking it
   * is non-null. The argument order matches the field declarations.
   */
  private YouProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editProfileButton, @NonNull Guideline firstGuidelineVertical,
      @NonNull ConstraintLayout graphContainer, @NonNull View lineSeparator,
      @NonNull FragmentContainerView menuFragmentContainer, @NonNull TextView monthStatsTitleTv,
      @NonNull ConstraintLayout profileCl, @NonNull ProgressBar profileImagePb,
      @NonNull ImageView profileIv, @NonNull TextView rideAscentTitleTv,
      @NonNull TextView rideAscentUnitTv, @NonNull TextView rideAscentValueTv,
      @NonNull TextView rideDistanceTitleTv, @NonNull TextView rideDistanceUnitTv,
      @NonNull TextView rideDistanceValueTv, @NonNull TextView rideTimeTitleTv,
      @NonNull TextView rideTimeValueTv, @NonNull Guideline secondGuidelineVertical,
      @NonNull View separatorGraphContainer, @NonNull BarChart statsBarChart,
      @NonNull TextView textView, @NonNull ConstraintLayout valuesStatsContainer,
      @NonNull Guideline verticalGuidelineImage) {
    this.rootView = rootView;
    this.editProfileButton = editProfileButton;
    this.firstGuidelineVertical = firstGuidelineVertical;
    this.graphContainer = graphContainer;
    this.lineSeparator = lineSeparator;
    this.menuFragmentContainer = menuFragmentContainer;
    this.monthStatsTitleTv = monthStatsTitleTv;
    this.profileCl = profileCl;
    this.profileImagePb = profileImagePb;
    this.profileIv = profileIv;
    this.rideAscentTitleTv = rideAscentTitleTv;
    this.rideAscentUnitTv = rideAscentUnitTv;
    this.rideAscentValueTv = rideAscentValueTv;
    this.rideDistanceTitleTv = rideDistanceTitleTv;
    this.rideDistanceUnitTv = rideDistanceUnitTv;
    this.rideDistanceValueTv = rideDistanceValueTv;
    this.rideTimeTitleTv = rideTimeTitleTv;
    this.rideTimeValueTv = rideTimeValueTv;
    this.secondGuidelineVertical = secondGuidelineVertical;
    this.separatorGraphContainer = separatorGraphContainer;
    this.statsBarChart = statsBarChart;
    this.textView = textView;
    this.valuesStatsContainer = valuesStatsContainer;
    this.verticalGuidelineImage = verticalGuidelineImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and is told not to attach. The addView below
    // does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.you_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is named in the exception.
    int id;
    missingId: {
      // The first lookup that returns null breaks out with id still set to it, and later ids are
      // never checked. Fixing one missing view can therefore reveal the next.
      id = R.id.editProfileButton;
      Button editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.firstGuidelineVertical;
      Guideline firstGuidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (firstGuidelineVertical == null) {
        break missingId;
      }

      id = R.id.graphContainer;
      ConstraintLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.menuFragmentContainer;
      // As with every lookup here, the generic findChildViewById result is cast to the declared
      // type on assignment. A view of the wrong class under this id throws ClassCastException
      // instead of the missing-view NullPointerException.
      FragmentContainerView menuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentContainer == null) {
        break missingId;
      }

      id = R.id.monthStatsTitleTv;
      TextView monthStatsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (monthStatsTitleTv == null) {
        break missingId;
      }

      id = R.id.profileCl;
      ConstraintLayout profileCl = ViewBindings.findChildViewById(rootView, id);
      if (profileCl == null) {
        break missingId;
      }

      id = R.id.profileImagePb;
      ProgressBar profileImagePb = ViewBindings.findChildViewById(rootView, id);
      if (profileImagePb == null) {
        break missingId;
      }

      id = R.id.profileIv;
      ImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.rideAscentTitleTv;
      TextView rideAscentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rideAscentTitleTv == null) {
        break missingId;
      }

      id = R.id.rideAscentUnitTv;
      TextView rideAscentUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (rideAscentUnitTv == null) {
        break missingId;
      }

      id = R.id.rideAscentValueTv;
      TextView rideAscentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rideAscentValueTv == null) {
        break missingId;
      }

      id = R.id.rideDistanceTitleTv;
      TextView rideDistanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rideDistanceTitleTv == null) {
        break missingId;
      }

      id = R.id.rideDistanceUnitTv;
      TextView rideDistanceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (rideDistanceUnitTv == null) {
        break missingId;
      }

      id = R.id.rideDistanceValueTv;
      TextView rideDistanceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rideDistanceValueTv == null) {
        break missingId;
      }

      id = R.id.rideTimeTitleTv;
      TextView rideTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rideTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.rideTimeValueTv;
      TextView rideTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rideTimeValueTv == null) {
        break missingId;
      }

      id = R.id.secondGuidelineVertical;
      Guideline secondGuidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (secondGuidelineVertical == null) {
        break missingId;
      }

      id = R.id.separatorGraphContainer;
      View separatorGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (separatorGraphContainer == null) {
        break missingId;
      }

      id = R.id.statsBarChart;
      // Example: if statsBarChart is absent, the nineteen lookups before it succeed, id becomes
      // R.id.statsBarChart, the break skips the remaining three, and the exception names
      // statsBarChart.
      BarChart statsBarChart = ViewBindings.findChildViewById(rootView, id);
      if (statsBarChart == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.valuesStatsContainer;
      ConstraintLayout valuesStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (valuesStatsContainer == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineImage;
      Guideline verticalGuidelineImage = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineImage == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded. The root itself is cast here, so a layout whose root
      // is not a ConstraintLayout throws ClassCastException only at this point, after every child
      // was found.
      return new YouProfileFragmentBinding((ConstraintLayout) rootView, editProfileButton,
          firstGuidelineVertical, graphContainer, lineSeparator, menuFragmentContainer,
          monthStatsTitleTv, profileCl, profileImagePb, profileIv, rideAscentTitleTv,
          rideAscentUnitTv, rideAscentValueTv, rideDistanceTitleTv, rideDistanceUnitTv,
          rideDistanceValueTv, rideTimeTitleTv, rideTimeValueTv, secondGuidelineVertical,
          separatorGraphContainer, statsBarChart, textView, valuesStatsContainer,
          verticalGuidelineImage);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing profileIv gives
    // a message ending in id/profileIv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
