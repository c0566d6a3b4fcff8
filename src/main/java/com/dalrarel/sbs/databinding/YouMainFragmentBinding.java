/*
 * Binds the you_main_fragment layout, whose root is a LinearLayout, and exposes a nested
 * ConstraintLayout, an image, a text view, a TabLayout and a ViewPager as final fields. inflate
 * creates the tree without letting the inflater attach it. bind then resolves the five views by id
 * in declaration order and throws a NullPointerException naming the first absent id. A binding
 * returned from bind has every field non-null.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalrarel.sbs.R;

public final class YouMainFragmentBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this root is a LinearLayout, so getRoot() returns that type
   * and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView settingsIv;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TabLayout youTabLayout;

  @NonNull
  public final ViewPager youViewPager;

  private YouMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView settingsIv,
      @NonNull TextView textView2, @NonNull TabLayout youTabLayout,
      @NonNull ViewPager youViewPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.settingsIv = settingsIv;
    this.textView2 = textView2;
    this.youTabLayout = youTabLayout;
    this.youViewPager = youViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.you_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      // constraintLayout is a child found by id, not the root. findChildViewById searches every
      // level below the root, so the views checked after it may sit inside it.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.settingsIv;
      ImageView settingsIv = ViewBindings.findChildViewById(rootView, id);
      if (settingsIv == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.youTabLayout;
      TabLayout youTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (youTabLayout == null) {
        break missingId;
      }

      id = R.id.youViewPager;
      ViewPager youViewPager = ViewBindings.findChildViewById(rootView, id);
      if (youViewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new YouMainFragmentBinding((LinearLayout) rootView, constraintLayout, settingsIv,
          textView2, youTabLayout, youViewPager);
    }
    // Example: if only youViewPager is missing, the first four lookups pass, id is left at
    // R.id.youViewPager, and the message ends with id/youViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
