/*
 * Binds the month calendar widget layout. Its GestureDetectorContainer root holds a currentMonth
 * text, prev and next buttons, a header table, and a body table inside a GestureDetectorScrollView
 * and a LinearLayout. bind checks each required child in order and throws a NullPointerException
 * naming the first one absent; otherwise the binding holds a typed reference to each. The root is
 * used both as getRoot's value and as the layoutRoot field, so both point at one view.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.view.GestureDetectorContainer;
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.view.GestureDetectorScrollView;

public final class ActivitiesCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final GestureDetectorContainer rootView;

  @NonNull
  public final TableLayout calendarBody;

  @NonNull
  public final GestureDetectorScrollView calendarBodyContainer;

  @NonNull
  public final LinearLayout calendarBodyContainerLinearLayout;

  @NonNull
  public final TableLayout calendarHeader;

  @NonNull
  public final TextView currentMonth;

  /**
   * Same view as rootView; bind casts the root rather than looking it up, so no missing-id check
   * covers it.
   */
  @NonNull
  public final GestureDetectorContainer layoutRoot;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton prev;

  private ActivitiesCalendarLayoutBinding(@NonNull GestureDetectorContainer rootView,
      @NonNull TableLayout calendarBody,
      @NonNull GestureDetectorScrollView calendarBodyContainer,
      @NonNull LinearLayout calendarBodyContainerLinearLayout,
      @NonNull TableLayout calendarHeader, @NonNull TextView currentMonth,
      @NonNull GestureDetectorContainer layoutRoot, @NonNull ImageButton next,
      @NonNull ImageButton prev) {
    this.rootView = rootView;
    this.calendarBody = calendarBody;
    this.calendarBodyContainer = calendarBodyContainer;
    this.calendarBodyContainerLinearLayout = calendarBodyContainerLinearLayout;
    this.calendarHeader = calendarHeader;
    this.currentMonth = currentMonth;
    this.layoutRoot = layoutRoot;
    this.next = next;
    this.prev = prev;
  }

  @Override
  @NonNull
  public GestureDetectorContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root; when requested, the
    // separate addView attaches it before bind runs.
    View root = inflater.inflate(R.layout.activities_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesCalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run calendarBody, calendarBodyContainer, calendarBodyContainerLinearLayout,
    // calendarHeader, currentMonth, next, then prev. id always holds the latest id tried, so if
    // calendarHeader is absent the message names calendarHeader even if later views are missing
    // too.
    missingId: {
      id = R.id.calendarBody;
      TableLayout calendarBody = ViewBindings.findChildViewById(rootView, id);
      if (calendarBody == null) {
        break missingId;
      }

      id = R.id.calendarBodyContainer;
      GestureDetectorScrollView calendarBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarBodyContainer == null) {
        break missingId;
      }

      id = R.id.calendarBodyContainerLinearLayout;
      LinearLayout calendarBodyContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarBodyContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.calendarHeader;
      TableLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.currentMonth;
      TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      // This cast sits mid-sequence but looks nothing up; a root of another type throws a
      // ClassCastException here before next and prev are checked.
      GestureDetectorContainer layoutRoot = (GestureDetectorContainer) rootView;

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      return new ActivitiesCalendarLayoutBinding((GestureDetectorContainer) rootView, calendarBody,
          calendarBodyContainer, calendarBodyContainerLinearLayout, calendarHeader, currentMonth,
          layoutRoot, next, prev);
    }
    // Turns the int id into a name such as "com.dalrarel.sbs:id/prev" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
