/*
 * Wraps the view tree of R.layout.save_activity_fragment with typed references to thirteen child
 * views. These are two guidelines, the toolbar, discard and save buttons, a scroll container, a
 * title text view and six views of the project's shared material component classes: two
 * MaterialEditText, three MaterialExposedDropdownMenu and one MaterialRatingItem. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks each ID up in a fixed order
 * and returns an instance only when every one resolves; otherwise it throws and names the first
 * absent ID. Because the constructor is private, any instance holds thirteen non-null views plus
 * its ConstraintLayout root.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText;
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu;
import com.dalrarel.common.ui.core.platform.component.material.MaterialRatingItem;
import com.dalrarel.sbs.R;

public final class SaveActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both guidelines are looked up and held even though they only position other views, so dropping
   * either one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline appContentGuidelineMarginEnd;

  @NonNull
  public final Guideline appContentGuidelineMarginStart;

  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final Button btDiscard;

  @NonNull
  public final Button btSave;

  /**
   * The field type must match the class the layout declares for this ID; a mismatch shows up
   * inside bind as a ClassCastException, not as the missing-view error.
   */
  @NonNull
  public final MaterialEditText descriptionSaveActivity;

  @NonNull
  public final MaterialExposedDropdownMenu difficultySaveActivity;

  @NonNull
  public final MaterialEditText nameSaveActivity;

  @NonNull
  public final MaterialRatingItem ratingSaveActivity;

  @NonNull
  public final NestedScrollView scrollViewContainer;

  @NonNull
  public final MaterialExposedDropdownMenu terrainTypeSaveActivity;

  @NonNull
  public final TextView titleSaveActivity;

  @NonNull
  public final MaterialExposedDropdownMenu visibilitySaveActivity;

  /**
   * Called only from bind, once all thirteen lookups have returned non-null views.
   */
  private SaveActivityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline appContentGuidelineMarginEnd,
      @NonNull Guideline appContentGuidelineMarginStart, @NonNull MaterialToolbar appToolbar,
      @NonNull Button btDiscard, @NonNull Button btSave,
      @NonNull MaterialEditText descriptionSaveActivity,
      @NonNull MaterialExposedDropdownMenu difficultySaveActivity,
      @NonNull MaterialEditText nameSaveActivity, @NonNull MaterialRatingItem ratingSaveActivity,
      @NonNull NestedScrollView scrollViewContainer,
      @NonNull MaterialExposedDropdownMenu terrainTypeSaveActivity,
      @NonNull TextView titleSaveActivity,
      @NonNull MaterialExposedDropdownMenu visibilitySaveActivity) {
    this.rootView = rootView;
    this.appContentGuidelineMarginEnd = appContentGuidelineMarginEnd;
    this.appContentGuidelineMarginStart = appContentGuidelineMarginStart;
    this.appToolbar = appToolbar;
    this.btDiscard = btDiscard;
    this.btSave = btSave;
    this.descriptionSaveActivity = descriptionSaveActivity;
    this.difficultySaveActivity = difficultySaveActivity;
    this.nameSaveActivity = nameSaveActivity;
    this.ratingSaveActivity = ratingSaveActivity;
    this.scrollViewContainer = scrollViewContainer;
    this.terrainTypeSaveActivity = terrainTypeSaveActivity;
    this.titleSaveActivity = titleSaveActivity;
    this.visibilitySaveActivity = visibilitySaveActivity;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, which is the view to attach to the
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's root rather than
    // parent, and bind requires that root.
    View root = inflater.inflate(R.layout.save_activity_fragment, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere from the same layout; rootView must be a
   * ConstraintLayout because of the cast at the end.
   */
  @NonNull
  public static SaveActivityFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup so that, on break, id names the view that failed:
      // with btSave and titleSaveActivity both missing, the error reports btSave.
      id = R.id.appContentGuidelineMarginEnd;
      Guideline appContentGuidelineMarginEnd = ViewBindings.findChildViewById(rootView, id);
      if (appContentGuidelineMarginEnd == null) {
        break missingId;
      }

      id = R.id.appContentGuidelineMarginStart;
      Guideline appContentGuidelineMarginStart = ViewBindings.findChildViewById(rootView, id);
      if (appContentGuidelineMarginStart == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btDiscard;
      Button btDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btDiscard == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.descriptionSaveActivity;
      MaterialEditText descriptionSaveActivity = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSaveActivity == null) {
        break missingId;
      }

      id = R.id.difficultySaveActivity;
      MaterialExposedDropdownMenu difficultySaveActivity = ViewBindings.findChildViewById(rootView, id);
      if (difficultySaveActivity == null) {
        break missingId;
      }

      id = R.id.nameSaveActivity;
      MaterialEditText nameSaveActivity = ViewBindings.findChildViewById(rootView, id);
      if (nameSaveActivity == null) {
        break missingId;
      }

      id = R.id.ratingSaveActivity;
      MaterialRatingItem ratingSaveActivity = ViewBindings.findChildViewById(rootView, id);
      if (ratingSaveActivity == null) {
        break missingId;
      }

      id = R.id.scrollViewContainer;
      NestedScrollView scrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      id = R.id.terrainTypeSaveActivity;
      MaterialExposedDropdownMenu terrainTypeSaveActivity = ViewBindings.findChildViewById(rootView, id);
      if (terrainTypeSaveActivity == null) {
        break missingId;
      }

      id = R.id.titleSaveActivity;
      TextView titleSaveActivity = ViewBindings.findChildViewById(rootView, id);
      if (titleSaveActivity == null) {
        break missingId;
      }

      id = R.id.visibilitySaveActivity;
      MaterialExposedDropdownMenu visibilitySaveActivity = ViewBindings.findChildViewById(rootView, id);
      if (visibilitySaveActivity == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a missing view is reported before a wrong root
      // type would be.
      return new SaveActivityFragmentBinding((ConstraintLayout) rootView,
          appContentGuidelineMarginEnd, appContentGuidelineMarginStart, appToolbar, btDiscard,
          btSave, descriptionSaveActivity, difficultySaveActivity, nameSaveActivity,
          ratingSaveActivity, scrollViewContainer, terrainTypeSaveActivity, titleSaveActivity,
          visibilitySaveActivity);
    }
    // getResourceName turns the int into a readable package:id/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
