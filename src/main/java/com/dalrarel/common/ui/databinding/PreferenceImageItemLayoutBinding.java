/*
 * Binds the preference_image_item_layout layout: a ConstraintLayout root with a
 * FloatingActionButton, a RoundedImageView and two MaterialTextViews. The inflate overloads
 * inflate, optionally attach and then call bind, which resolves four children in a fixed order and
 * builds the holder only when every lookup succeeds. The first child not found stops the search,
 * and its ID goes into the exception message.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.RoundedImageView;

public final class PreferenceImageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton editImageBtn;

  @NonNull
  public final MaterialTextView profileEmail;

  @NonNull
  public final RoundedImageView profileImageView;

  @NonNull
  public final MaterialTextView profileName;

  private PreferenceImageItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton editImageBtn, @NonNull MaterialTextView profileEmail,
      @NonNull RoundedImageView profileImageView, @NonNull MaterialTextView profileName) {
    this.rootView = rootView;
    this.editImageBtn = editImageBtn;
    this.profileEmail = profileEmail;
    this.profileImageView = profileImageView;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which is what bind must receive;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.preference_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceImageItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookup order is editImageBtn, profileEmail, profileImageView, profileName; it decides
      // which name is reported when several are missing.
      id = R.id.editImageBtn;
      FloatingActionButton editImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (editImageBtn == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it pointing at the child whose search may fail
      // next.
      id = R.id.profileEmail;
      MaterialTextView profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      RoundedImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      // If, for example, profileImageView and profileName are both absent, the break at
      // profileImageView fires first and profileName is never searched, so only profileImageView
      // appears in the message.
      id = R.id.profileName;
      MaterialTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null.
      return new PreferenceImageItemLayoutBinding((ConstraintLayout) rootView, editImageBtn,
          profileEmail, profileImageView, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
