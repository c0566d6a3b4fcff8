/*
 * Binds the map screen's layout under a ConstraintLayout root: a map fragment container, a
 * selected-activity panel with an activity card and close button, and the shared empty-state
 * layout. inflate inflates without attaching, optionally adds the root to the parent, and then
 * hands it to bind. bind looks up the five children in a fixed order and either returns a binding
 * holding all of them or throws for the first one absent. The fields are final and set only
 * through the private constructor, so a built binding keeps referring to the same views.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.ActivityItem;

public final class ActivitiesMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic lookup returns whatever view has this id, so a view of another class under
   * activityCard fails with ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final ActivityItem activityCard;

  @NonNull
  public final ImageButton closeActivity;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final ActivitiesNoActivitiesLayoutBinding noActivitiesFound;

  @NonNull
  public final ConstraintLayout selectedActivityView;

  private ActivitiesMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityItem activityCard, @NonNull ImageButton closeActivity,
      @NonNull FragmentContainerView mapContainer,
      @NonNull ActivitiesNoActivitiesLayoutBinding noActivitiesFound,
      @NonNull ConstraintLayout selectedActivityView) {
    this.rootView = rootView;
    this.activityCard = activityCard;
    this.closeActivity = closeActivity;
    this.mapContainer = mapContainer;
    this.noActivitiesFound = noActivitiesFound;
    this.selectedActivityView = selectedActivityView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent true would return the parent instead of the new root, and bind
    // needs the root, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activities_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesMapFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.activityCard;
      ActivityItem activityCard = ViewBindings.findChildViewById(rootView, id);
      if (activityCard == null) {
        break missingId;
      }

      id = R.id.closeActivity;
      ImageButton closeActivity = ViewBindings.findChildViewById(rootView, id);
      if (closeActivity == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.noActivitiesFound;
      // Kept as a plain View because its children are resolved by
      // ActivitiesNoActivitiesLayoutBinding.bind on the next step.
      View noActivitiesFound = ViewBindings.findChildViewById(rootView, id);
      if (noActivitiesFound == null) {
        break missingId;
      }
      ActivitiesNoActivitiesLayoutBinding binding_noActivitiesFound = ActivitiesNoActivitiesLayoutBinding.bind(noActivitiesFound);

      id = R.id.selectedActivityView;
      ConstraintLayout selectedActivityView = ViewBindings.findChildViewById(rootView, id);
      if (selectedActivityView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new ActivitiesMapFragmentBinding((ConstraintLayout) rootView, activityCard,
          closeActivity, mapContainer, binding_noActivitiesFound, selectedActivityView);
    }
    // id still holds the value from the failed step; for example, if closeActivity is absent,
    // activityCard was already found and the name of closeActivity is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
