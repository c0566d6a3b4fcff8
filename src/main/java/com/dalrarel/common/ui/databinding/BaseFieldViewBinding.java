/*
 * Binds the six required views of base_field_view, which inflate adds straight into a
 * caller-supplied view group instead of creating a separate root. After inflating, bind runs
 * against that parent, so getRoot() returns the caller's group and the lookups search everything
 * under it. The first id that cannot be found ends the lookups and is reported by name in a
 * NullPointerException.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class BaseFieldViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind, uncast; when reached through inflate, this is the
   * parent group itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageButton resetValue;

  @NonNull
  public final FrameLayout valueFrameLayout;

  private BaseFieldViewBinding(@NonNull View rootView, @NonNull ConstraintLayout content,
      @NonNull TextView error, @NonNull TextView info, @NonNull TextView label,
      @NonNull ImageButton resetValue, @NonNull FrameLayout valueFrameLayout) {
    this.rootView = rootView;
    this.content = content;
    this.error = error;
    this.info = info;
    this.label = label;
    this.resetValue = resetValue;
    this.valueFrameLayout = valueFrameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected before inflating, so a null parent throws with the message parent and gains no
    // children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent whenever parent is non-null, so
    // bind is then given parent itself.
    inflater.inflate(R.layout.base_field_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseFieldViewBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so that a missing view can be reported by name.
    int id;
    // For example, with content, error and info present but label absent, id is R.id.label when
    // the block is left, and resetValue and valueFrameLayout are never searched.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.resetValue;
      ImageButton resetValue = ViewBindings.findChildViewById(rootView, id);
      if (resetValue == null) {
        break missingId;
      }

      id = R.id.valueFrameLayout;
      FrameLayout valueFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueFrameLayout == null) {
        break missingId;
      }

      return new BaseFieldViewBinding(rootView, content, error, info, label, resetValue,
          valueFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
