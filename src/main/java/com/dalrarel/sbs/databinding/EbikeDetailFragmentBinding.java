/*
 * Binds the ebike_detail_fragment layout: a ScrollView root with one required LinearLayout child,
 * contentView. Inflation always passes through bind. bind returns the binding when contentView is
 * found and otherwise throws a NullPointerException naming its resource.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class EbikeDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentView;

  private EbikeDetailFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EbikeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbikeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ScrollView root, not the parent, reaches bind. Attachment then
    // happens by hand when requested.
    View root = inflater.inflate(R.layout.ebike_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbikeDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out of the block without returning is a missing
    // contentView, so the error message always names that id.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws a ClassCastException if the layout's root is another
      // type.
      return new EbikeDetailFragmentBinding((ScrollView) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
