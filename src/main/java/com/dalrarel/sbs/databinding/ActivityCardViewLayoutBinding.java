/*
 * Gives typed access to the views of the activity_card_view_layout layout. The inflate overloads
 * build the view tree and hand its root to bind, which looks up ten child views by id and stores
 * them in final fields next to the ConstraintLayout root. Callers either inflate through this
 * class or pass an already inflated root to bind. Either way every field is non-null once an
 * instance exists, because bind throws before it constructs anything if a lookup fails.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dalrarel.common.ui.core.platform.component.metrics.MeasureView;
import com.dalrarel.common.ui.core.platform.component.metrics.TimeView;
import com.dalrarel.sbs.R;

public final class ActivityCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarActivity;

  @NonNull
  public final TextView dateActivity;

  /**
   * A custom metrics view from the common UI module; bind only checks that a view with this id
   * exists and casts it to MeasureView.
   */
  @NonNull
  public final MeasureView distanceActivity;

  @NonNull
  public final ImageView dotDateTime;

  @NonNull
  public final TimeView durationActivity;

  @NonNull
  public final TextView filterActivity;

  @NonNull
  public final LinearLayout infoActivity;

  @NonNull
  public final ImageView thumbnailMapActivity;

  @NonNull
  public final TextView timeActivity;

  @NonNull
  public final TextView titleActivity;

  private ActivityCardViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarActivity, @NonNull TextView dateActivity,
      @NonNull MeasureView distanceActivity, @NonNull ImageView dotDateTime,
      @NonNull TimeView durationActivity, @NonNull TextView filterActivity,
      @NonNull LinearLayout infoActivity, @NonNull ImageView thumbnailMapActivity,
      @NonNull TextView timeActivity, @NonNull TextView titleActivity) {
    this.rootView = rootView;
    this.avatarActivity = avatarActivity;
    this.dateActivity = dateActivity;
    this.distanceActivity = distanceActivity;
    this.dotDateTime = dotDateTime;
    this.durationActivity = durationActivity;
    this.filterActivity = filterActivity;
    this.infoActivity = infoActivity;
    this.thumbnailMapActivity = thumbnailMapActivity;
    this.timeActivity = timeActivity;
    this.titleActivity = titleActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself when asked, so bind
    // receives the inflated layout root and not the parent that LayoutInflater returns on attach;
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_card_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // Lookups run in field order and id always holds the last id tried, so the exception names the
    // first missing view: a layout lacking both date_activity and title_activity reports only
    // date_activity.
    missingId: {
      id = R.id.avatar_activity;
      ShapeableImageView avatarActivity = rootView.findViewById(id);
      if (avatarActivity == null) {
        break missingId;
      }

      id = R.id.date_activity;
      TextView dateActivity = rootView.findViewById(id);
      if (dateActivity == null) {
        break missingId;
      }

      id = R.id.distance_activity;
      MeasureView distanceActivity = rootView.findViewById(id);
      if (distanceActivity == null) {
        break missingId;
      }

      id = R.id.dotDateTime;
      ImageView dotDateTime = rootView.findViewById(id);
      if (dotDateTime == null) {
        break missingId;
      }

      id = R.id.duration_activity;
      TimeView durationActivity = rootView.findViewById(id);
      if (durationActivity == null) {
        break missingId;
      }

      id = R.id.filter_activity;
      TextView filterActivity = rootView.findViewById(id);
      if (filterActivity == null) {
        break missingId;
      }

      id = R.id.info_activity;
      LinearLayout infoActivity = rootView.findViewById(id);
      if (infoActivity == null) {
        break missingId;
      }

      id = R.id.thumbnail_map_activity;
      ImageView thumbnailMapActivity = rootView.findViewById(id);
      if (thumbnailMapActivity == null) {
        break missingId;
      }

      id = R.id.time_activity;
      TextView timeActivity = rootView.findViewById(id);
      if (timeActivity == null) {
        break missingId;
      }

      id = R.id.title_activity;
      TextView titleActivity = rootView.findViewById(id);
      if (titleActivity == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException even
      // when all ten children were found.
      return new ActivityCardViewLayoutBinding((ConstraintLayout) rootView, avatarActivity,
          dateActivity, distanceActivity, dotDateTime, durationActivity, filterActivity,
          infoActivity, thumbnailMapActivity, timeActivity, titleActivity);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as a resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
