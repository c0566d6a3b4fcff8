/*
 * Binds a layout whose root is itself the day-of-week TextView, so bind needs no child lookup and
 * cannot fail on a missing id.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.sbs.R;

public final class ActivitiesCalendarDayOfWeekLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since the text view is the layout root.
   */
  @NonNull
  public final TextView txtDayOfWeek;

  private ActivitiesCalendarDayOfWeekLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView txtDayOfWeek) {
    this.rootView = rootView;
    this.txtDayOfWeek = txtDayOfWeek;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesCalendarDayOfWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesCalendarDayOfWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activities_calendar_day_of_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesCalendarDayOfWeekLayoutBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message "rootView" instead of
    // building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root yields this field; a root of another type throws a ClassCastException.
    TextView txtDayOfWeek = (TextView) rootView;

    return new ActivitiesCalendarDayOfWeekLayoutBinding((TextView) rootView, txtDayOfWeek);
  }
}
