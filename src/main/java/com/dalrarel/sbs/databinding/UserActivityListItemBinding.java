/*
 * Binds the user_activity_list_item layout, a ConstraintLayout root whose one required child,
 * activityCard, is an ActivityItem. bind resolves that child by id and wraps it with the root. The
 * inflate overloads only create the view tree and call bind.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.ActivityItem;

public final class UserActivityListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivityItem activityCard;

  private UserActivityListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityItem activityCard) {
    this.rootView = rootView;
    this.activityCard = activityCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.activityCard;
      // findChildViewById returns a generic result that is cast to ActivityItem on assignment, so
      // a view of another class under this id throws ClassCastException rather than the
      // missing-view exception.
      ActivityItem activityCard = ViewBindings.findChildViewById(rootView, id);
      if (activityCard == null) {
        break missingId;
      }

      return new UserActivityListItemBinding((ConstraintLayout) rootView, activityCard);
    }
    // With a single lookup, id here is always R.id.activityCard, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
