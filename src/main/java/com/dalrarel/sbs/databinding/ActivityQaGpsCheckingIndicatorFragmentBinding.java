/*
 * Binds the activity_qa_gps_checking_indicator_fragment layout: two Guideline children, a message
 * TextView, and the root ConstraintLayout, which doubles as indicatorContainer. inflate creates
 * the tree and hands it to bind. bind searches the children by id in a fixed order and throws
 * naming the first one absent.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class ActivityQaGpsCheckingIndicatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineMarginLeft;

  @NonNull
  public final Guideline guidelineMarginRight;

  /**
   * Same instance as rootView; bind assigns the root to it.
   */
  @NonNull
  public final ConstraintLayout indicatorContainer;

  @NonNull
  public final TextView messageTextView;

  private ActivityQaGpsCheckingIndicatorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineMarginLeft, @NonNull Guideline guidelineMarginRight,
      @NonNull ConstraintLayout indicatorContainer, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.guidelineMarginLeft = guidelineMarginLeft;
    this.guidelineMarginRight = guidelineMarginRight;
    this.indicatorContainer = indicatorContainer;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaGpsCheckingIndicatorFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand only when attachToParent is true, in which
   * case parent must not be null.
   */
  @NonNull
  public static ActivityQaGpsCheckingIndicatorFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qa_gps_checking_indicator_fragment, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaGpsCheckingIndicatorFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id being searched for, so the code after the labelled block can name
    // whichever lookup failed.
    int id;
    missingId: {
      id = R.id.guidelineMarginLeft;
      Guideline guidelineMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginLeft == null) {
        break missingId;
      }

      id = R.id.guidelineMarginRight;
      Guideline guidelineMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginRight == null) {
        break missingId;
      }

      // indicatorContainer is the root itself, not a child, so it needs no search and leaves id
      // unchanged; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout indicatorContainer = (ConstraintLayout) rootView;

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      return new ActivityQaGpsCheckingIndicatorFragmentBinding((ConstraintLayout) rootView,
          guidelineMarginLeft, guidelineMarginRight, indicatorContainer, messageTextView);
    }
    // For example, a layout lacking messageTextView passes both guideline checks, breaks with id
    // equal to R.id.messageTextView, and throws with that resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
