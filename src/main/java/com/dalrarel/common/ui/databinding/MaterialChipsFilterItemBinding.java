package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.dalrarel.common.ui.R;

/**
 * A {@link ViewBinding} implementation for the {@code material_chips_filter_item} layout file.
 */
public final class MaterialChipsFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The chip group and title are final and never null after construction.
   */
  @NonNull
  public final ChipGroup chipGroupView;

  @NonNull
  public final TextView titleChip;

  private MaterialChipsFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupView, @NonNull TextView titleChip) {
    this.rootView = rootView;
    this.chipGroupView = chipGroupView;
    this.titleChip = titleChip;
  }

  /**
   * The root view of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of MaterialChipsFilterItemBinding from the layout resource.
   * @param inflater the layout inflater
   * @return The inflated instance of MaterialChipsFilterItemBinding
   */
  @NonNull
  public static MaterialChipsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container layout params and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of MaterialChipsFilterItemBinding and attaches or binds it to the parent.
   * @param inflater the layout inflater
   * @param parent The parent for the inflated layout
   * @param attachToParent If true, attaches the inflated layout to the parent. Else, the binding is returned without attachment
   * @return The inflated instance of MaterialChipsFilterItemBinding
   */
  @NonNull
  public static MaterialChipsFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind.
    View root = inflater.inflate(R.layout.material_chips_filter_item, parent, false);
    // Attachment with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view to a new instance of MaterialChipsFilterItemBinding.
   * @param rootView the rootView for the view binding
   * @return The bound instance of MaterialChipsFilterItemBinding or throws a NullPointerException
   */
  @NonNull
  public static MaterialChipsFilterItemBinding bind(@NonNull View rootView) {
    // Records the current lookup so the exception names the first view not found, chip group
    // before title.
    int id;
    missingId: {
      id = R.id.chipGroupView;
      ChipGroup chipGroupView = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupView == null) {
        break missingId;
      }

      id = R.id.titleChip;
      TextView titleChip = ViewBindings.findChildViewById(rootView, id);
      if (titleChip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new MaterialChipsFilterItemBinding((ConstraintLayout) rootView, chipGroupView,
          titleChip);
    }
    // The missing id becomes a resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
