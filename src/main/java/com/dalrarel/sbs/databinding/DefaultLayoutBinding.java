/*
 * Exposes fourteen Guideline views from the default_layout layout: start and end lines for five
 * columns, plus top, bottom, start and end padding lines. Unlike the other bindings here, its
 * layout is inflated straight into a parent that must be given, and that parent becomes the root,
 * so the only ways in are the two-argument inflate and bind. bind checks each of the fourteen ids
 * in a fixed order and throws an exception that names the first one it cannot find.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class DefaultLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed to inflate, not a view
   * taken from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The ten column guidelines, a Star and an End for each of columns 1 to 5, come first; the four
   * padding guidelines follow, in the same order that bind checks them.
   */
  @NonNull
  public final Guideline glColumn1End;

  @NonNull
  public final Guideline glColumn1Star;

  @NonNull
  public final Guideline glColumn2End;

  @NonNull
  public final Guideline glColumn2Star;

  @NonNull
  public final Guideline glColumn3End;

  @NonNull
  public final Guideline glColumn3Star;

  @NonNull
  public final Guideline glColumn4End;

  @NonNull
  public final Guideline glColumn4Star;

  @NonNull
  public final Guideline glColumn5End;

  @NonNull
  public final Guideline glColumn5Star;

  @NonNull
  public final Guideline glPaddingBottom;

  @NonNull
  public final Guideline glPaddingEnd;

  @NonNull
  public final Guideline glPaddingStar;

  @NonNull
  public final Guideline glPaddingTop;

  private DefaultLayoutBinding(@NonNull View rootView, @NonNull Guideline glColumn1End,
      @NonNull Guideline glColumn1Star, @NonNull Guideline glColumn2End,
      @NonNull Guideline glColumn2Star, @NonNull Guideline glColumn3End,
      @NonNull Guideline glColumn3Star, @NonNull Guideline glColumn4End,
      @NonNull Guideline glColumn4Star, @NonNull Guideline glColumn5End,
      @NonNull Guideline glColumn5Star, @NonNull Guideline glPaddingBottom,
      @NonNull Guideline glPaddingEnd, @NonNull Guideline glPaddingStar,
      @NonNull Guideline glPaddingTop) {
    this.rootView = rootView;
    this.glColumn1End = glColumn1End;
    this.glColumn1Star = glColumn1Star;
    this.glColumn2End = glColumn2End;
    this.glColumn2Star = glColumn2Star;
    this.glColumn3End = glColumn3End;
    this.glColumn3Star = glColumn3Star;
    this.glColumn4End = glColumn4End;
    this.glColumn4Star = glColumn4Star;
    this.glColumn5End = glColumn5End;
    this.glColumn5Star = glColumn5Star;
    this.glPaddingBottom = glPaddingBottom;
    this.glPaddingEnd = glPaddingEnd;
    this.glPaddingStar = glPaddingStar;
    this.glPaddingTop = glPaddingTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent that was given to inflate, which may also hold children other than this
    // layout's guidelines.
    return rootView;
  }

  @NonNull
  public static DefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a
    // NullPointerException naming the argument, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because attachToRoot
    // defaults to true when a root is given; the returned view is not kept, since the parent is
    // bound next.
    inflater.inflate(R.layout.default_layout, parent);
    // Binding the parent means the lookups search all of its children, including any views it held
    // before this inflation.
    return bind(parent);
  }

  @NonNull
  public static DefaultLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block carries the id of the failed lookup to the throw below.
    missingId: {
      id = R.id.glColumn1End;
      Guideline glColumn1End = ViewBindings.findChildViewById(rootView, id);
      if (glColumn1End == null) {
        break missingId;
      }

      id = R.id.glColumn1Star;
      Guideline glColumn1Star = ViewBindings.findChildViewById(rootView, id);
      if (glColumn1Star == null) {
        break missingId;
      }

      id = R.id.glColumn2End;
      Guideline glColumn2End = ViewBindings.findChildViewById(rootView, id);
      if (glColumn2End == null) {
        break missingId;
      }

      id = R.id.glColumn2Star;
      Guideline glColumn2Star = ViewBindings.findChildViewById(rootView, id);
      if (glColumn2Star == null) {
        break missingId;
      }

      id = R.id.glColumn3End;
      Guideline glColumn3End = ViewBindings.findChildViewById(rootView, id);
      if (glColumn3End == null) {
        break missingId;
      }

      id = R.id.glColumn3Star;
      Guideline glColumn3Star = ViewBindings.findChildViewById(rootView, id);
      if (glColumn3Star == null) {
        break missingId;
      }

      id = R.id.glColumn4End;
      Guideline glColumn4End = ViewBindings.findChildViewById(rootView, id);
      if (glColumn4End == null) {
        break missingId;
      }

      id = R.id.glColumn4Star;
      Guideline glColumn4Star = ViewBindings.findChildViewById(rootView, id);
      if (glColumn4Star == null) {
        break missingId;
      }

      id = R.id.glColumn5End;
      Guideline glColumn5End = ViewBindings.findChildViewById(rootView, id);
      if (glColumn5End == null) {
        break missingId;
      }

      id = R.id.glColumn5Star;
      Guideline glColumn5Star = ViewBindings.findChildViewById(rootView, id);
      if (glColumn5Star == null) {
        break missingId;
      }

      id = R.id.glPaddingBottom;
      Guideline glPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingBottom == null) {
        break missingId;
      }

      id = R.id.glPaddingEnd;
      Guideline glPaddingEnd = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingEnd == null) {
        break missingId;
      }

      id = R.id.glPaddingStar;
      Guideline glPaddingStar = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingStar == null) {
        break missingId;
      }

      id = R.id.glPaddingTop;
      Guideline glPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingTop == null) {
        break missingId;
      }

      // All fourteen guidelines were found; no cast is needed, because the root stays a plain
      // View.
      return new DefaultLayoutBinding(rootView, glColumn1End, glColumn1Star, glColumn2End,
          glColumn2Star, glColumn3End, glColumn3Star, glColumn4End, glColumn4Star, glColumn5End,
          glColumn5Star, glPaddingBottom, glPaddingEnd, glPaddingStar, glPaddingTop);
    }
    // For example, if only glPaddingTop is missing, the first thirteen checks pass, id ends as
    // R.id.glPaddingTop, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
