package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

/**
 * A {@link ViewBinding} implementation for the {@code maintenance_mode_fragment} layout file.
 */
public final class MaintenanceModeFragmentBinding implements ViewBinding {
  /**
   * Fields are final and hold views found under this root at bind time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainLogo;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button retry;

  private MaintenanceModeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mainLogo, @NonNull TextView message, @NonNull Button retry) {
    this.rootView = rootView;
    this.mainLogo = mainLogo;
    this.message = message;
    this.retry = retry;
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
   * Inflates a new instance of MaintenanceModeFragmentBinding from the layout resource.
   * @param inflater the layout inflater
   * @return The inflated instance of MaintenanceModeFragmentBinding
   */
  @NonNull
  public static MaintenanceModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of MaintenanceModeFragmentBinding and attaches or binds it to the parent.
   * @param inflater the layout inflater
   * @param parent The parent for the inflated layout
   * @param attachToParent If true, attaches the inflated layout to the parent. Else, the binding is returned without attachment
   * @return The inflated instance of MaintenanceModeFragmentBinding
   */
  @NonNull
  public static MaintenanceModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.maintenance_mode_fragment, parent, false);
    // Attachment with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view to a new instance of MaintenanceModeFragmentBinding.
   * @param rootView the rootView for the view binding
   * @return The bound instance of MaintenanceModeFragmentBinding or throws a NullPointerException
   */
  @NonNull
  public static MaintenanceModeFragmentBinding bind(@NonNull View rootView) {
    // Records the id of each lookup in turn. The exception therefore names the first absent view:
    // mainLogo, then message, then retry.
    int id;
    missingId: {
      id = R.id.mainLogo;
      ImageView mainLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MaintenanceModeFragmentBinding((ConstraintLayout) rootView, mainLogo, message,
          retry);
    }
    // Resolves the missing id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
