/*
 * Binds the assistance presettings layout, a LinearLayout root holding an options container and
 * two text views. Both inflate overloads end in bind, which resolves the three ids in order. It
 * either returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

/**
 * Lets callers reach the options container and the two labels as typed fields instead of repeating
 * findViewById calls.
 */
public final class PresettingsAssistanceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout separate from the root; it is found among the root's descendants, so the root
   * itself cannot stand in for it.
   */
  @NonNull
  public final LinearLayout presettingsAssistanceContentOptions;

  @NonNull
  public final TextView presettingsAssistanceSubtitle;

  @NonNull
  public final TextView presettingsAssistanceTitle;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private PresettingsAssistanceViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout presettingsAssistanceContentOptions,
      @NonNull TextView presettingsAssistanceSubtitle, @NonNull TextView presettingsAssistanceTitle) {
    this.rootView = rootView;
    this.presettingsAssistanceContentOptions = presettingsAssistanceContentOptions;
    this.presettingsAssistanceSubtitle = presettingsAssistanceSubtitle;
    this.presettingsAssistanceTitle = presettingsAssistanceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresettingsAssistanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresettingsAssistanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the following addView rather than by the inflater; when it is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.presettings_assistance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresettingsAssistanceViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each one updates id first, so the thrown message always
    // refers to the earliest missing view.
    missingId: {
      id = R.id.presettingsAssistanceContentOptions;
      LinearLayout presettingsAssistanceContentOptions = ViewBindings.findChildViewById(rootView, id);
      if (presettingsAssistanceContentOptions == null) {
        break missingId;
      }

      id = R.id.presettingsAssistanceSubtitle;
      TextView presettingsAssistanceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (presettingsAssistanceSubtitle == null) {
        break missingId;
      }

      id = R.id.presettingsAssistanceTitle;
      TextView presettingsAssistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (presettingsAssistanceTitle == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new PresettingsAssistanceViewBinding((LinearLayout) rootView,
          presettingsAssistanceContentOptions, presettingsAssistanceSubtitle,
          presettingsAssistanceTitle);
    }
    // The message carries a resource name such as "com.dalrarel.sbs:id/presettingsAssistanceTitle"
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
