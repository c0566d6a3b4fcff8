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

import com.google.android.material.imageview.ShapeableImageView;
import com.dalrarel.common.ui.R;

/**
 * A {@link ViewBinding} implementation for the {@code material_card_header_view} layout file.
 */
public final class MaterialCardHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image view must be a ShapeableImageView, not just any ImageView.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private MaterialCardHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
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
   * Inflates a new instance of MaterialCardHeaderViewBinding from the layout resource.
   * @param inflater the layout inflater
   * @return The inflated instance of MaterialCardHeaderViewBinding
   */
  @NonNull
  public static MaterialCardHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of MaterialCardHeaderViewBinding and attaches or binds it to the parent.
   * @param inflater the layout inflater
   * @param parent The parent for the inflated layout
   * @param attachToParent If true, attaches the inflated layout to the parent. Else, the binding is returned without attachment
   * @return The inflated instance of MaterialCardHeaderViewBinding
   */
  @NonNull
  public static MaterialCardHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.material_card_header_view, parent, false);
    // Attachment needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view to a new instance of MaterialCardHeaderViewBinding.
   * @param rootView the rootView for the view binding
   * @return The bound instance of MaterialCardHeaderViewBinding or throws a NullPointerException
   */
  @NonNull
  public static MaterialCardHeaderViewBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      // A view with this id of a type other than ShapeableImageView fails at this assignment with
      // ClassCastException.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new MaterialCardHeaderViewBinding((ConstraintLayout) rootView, imageView,
          subtitleTextView, titleTextView);
    }
    // The failing id's resource name is used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
