/*
 * Binds the calendar day cell layout, a ConstraintLayout root holding an event tag image and a day
 * text, to typed fields. inflate creates the view and delegates to bind, which requires both
 * children and otherwise throws, naming the first one missing.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class ActivitiesCalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEventTag;

  @NonNull
  public final TextView txtDay;

  private ActivitiesCalendarDayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEventTag, @NonNull TextView txtDay) {
    this.rootView = rootView;
    this.imgEventTag = imgEventTag;
    this.txtDay = txtDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesCalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the cell is not attached and its root layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesCalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activities_calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesCalendarDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // img_event_tag is checked before txt_day, so if both are missing only img_event_tag is named.
    missingId: {
      id = R.id.img_event_tag;
      ImageView imgEventTag = ViewBindings.findChildViewById(rootView, id);
      if (imgEventTag == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type raises a
      // ClassCastException here.
      return new ActivitiesCalendarDayLayoutBinding((ConstraintLayout) rootView, imgEventTag,
          txtDay);
    }
    // Resolves the numeric id left from the failed lookup to its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
