/*
 * Binds a layout whose root is itself a ViewPager holding a TabLayout child. The root is exposed
 * both through getRoot and through the ebikeStatusViewPager field. bind looks up only the tab
 * layout by ID and takes the pager from the root. It throws with the tab layout's resource name if
 * that child is absent.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalrarel.sbs.R;

public final class EbikeStatusViewPagerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final TabLayout ebikeStatusTabLayout;

  @NonNull
  public final ViewPager ebikeStatusViewPager;

  private EbikeStatusViewPagerFragmentLayoutBinding(@NonNull ViewPager rootView,
      @NonNull TabLayout ebikeStatusTabLayout, @NonNull ViewPager ebikeStatusViewPager) {
    this.rootView = rootView;
    this.ebikeStatusTabLayout = ebikeStatusTabLayout;
    this.ebikeStatusViewPager = ebikeStatusViewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static EbikeStatusViewPagerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbikeStatusViewPagerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. It is attached below on request, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ebike_status_view_pager_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbikeStatusViewPagerFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.ebikeStatusTabLayout;
      TabLayout ebikeStatusTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ebikeStatusTabLayout == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the pager, being the root
      // itself, is taken by a cast instead of a lookup. A root that is not a ViewPager fails here
      // with ClassCastException.
      ViewPager ebikeStatusViewPager = (ViewPager) rootView;

      // Uses the same cast root again as the root field, so both references point to one pager.
      return new EbikeStatusViewPagerFragmentLayoutBinding((ViewPager) rootView, ebikeStatusTabLayout,
          ebikeStatusViewPager);
    }
    // Only the tab layout lookup can break out to this point, so the message always names that
    // ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
