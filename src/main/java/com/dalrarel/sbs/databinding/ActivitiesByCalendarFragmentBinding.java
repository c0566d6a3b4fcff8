/*
 * Binds the calendar-based activities screen layout to typed view fields. Either inflate overload
 * creates the layout and passes its root to bind. bind looks up each required child by id in a
 * fixed order and builds the binding only when all of them are present. Otherwise the first
 * missing id is reported in a NullPointerException. One included section is wrapped in its own
 * nested binding, so its views are checked in the same pass.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.ActivitiesRecyclerView;
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.widget.ActivityCalendar;

public final class ActivitiesByCalendarFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root view for this field and for the public rootView
   * field, so both refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout activitiesContainer;

  @NonNull
  public final ActivityCalendar calendarView;

  @NonNull
  public final NoActivitiesDayPlaceholderBinding noActivitiesFound;

  @NonNull
  public final ActivitiesRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleCalendar;

  private ActivitiesByCalendarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activitiesContainer, @NonNull ActivityCalendar calendarView,
      @NonNull NoActivitiesDayPlaceholderBinding noActivitiesFound,
      @NonNull ActivitiesRecyclerView recyclerView, @NonNull ConstraintLayout rootView2,
      @NonNull TextView titleCalendar) {
    this.rootView_ = rootView;
    this.activitiesContainer = activitiesContainer;
    this.calendarView = calendarView;
    this.noActivitiesFound = noActivitiesFound;
    this.recyclerView = recyclerView;
    this.rootView = rootView2;
    this.titleCalendar = titleCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitiesByCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesByCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false so that the root itself, not the parent,
    // comes back; it is then added by hand. Passing parent still lets its layout parameters be
    // built for that container.
    View root = inflater.inflate(R.layout.activities_by_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesByCalendarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the id just tried, so the
    // message names the first missing view. For example, if activitiesContainer is found but the
    // calendar is not, the message names R.id.calendarView.
    missingId: {
      id = R.id.activitiesContainer;
      FrameLayout activitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (activitiesContainer == null) {
        break missingId;
      }

      id = R.id.calendarView;
      ActivityCalendar calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.noActivitiesFound;
      View noActivitiesFound = ViewBindings.findChildViewById(rootView, id);
      if (noActivitiesFound == null) {
        break missingId;
      }
      // The nested binding checks its own required children on the found view and throws from
      // there if any of them is absent.
      NoActivitiesDayPlaceholderBinding binding_noActivitiesFound = NoActivitiesDayPlaceholderBinding.bind(noActivitiesFound);

      id = R.id.recyclerView;
      ActivitiesRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.titleCalendar;
      TextView titleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (titleCalendar == null) {
        break missingId;
      }

      return new ActivitiesByCalendarFragmentBinding((ConstraintLayout) rootView,
          activitiesContainer, calendarView, binding_noActivitiesFound, recyclerView, rootView2,
          titleCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
