/*
 * Binds the single presettings option layout, a RelativeLayout root containing another
 * RelativeLayout, an ImageView and a TextView. Both inflate overloads finish in bind, which
 * resolves the three ids in order. It builds the binding only when all of them are present and
 * otherwise throws with the name of the first missing id.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

/**
 * getRoot and presettingsOptionBtn are both RelativeLayouts but never the same view, because
 * presettingsOptionBtn is searched for only among the root's descendants.
 */
public final class PresettingsOptionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout presettingsOptionBtn;

  @NonNull
  public final ImageView presettingsOptionIcon;

  @NonNull
  public final TextView presettingsOptionTV;

  private PresettingsOptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout presettingsOptionBtn, @NonNull ImageView presettingsOptionIcon,
      @NonNull TextView presettingsOptionTV) {
    this.rootView = rootView;
    this.presettingsOptionBtn = presettingsOptionBtn;
    this.presettingsOptionIcon = presettingsOptionIcon;
    this.presettingsOptionTV = presettingsOptionTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresettingsOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresettingsOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; attachToParent is honoured by the addView below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.presettings_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresettingsOptionViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that view's id, so the first missing view is
    // the one reported.
    missingId: {
      id = R.id.presettingsOptionBtn;
      RelativeLayout presettingsOptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (presettingsOptionBtn == null) {
        break missingId;
      }

      id = R.id.presettingsOptionIcon;
      ImageView presettingsOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (presettingsOptionIcon == null) {
        break missingId;
      }

      id = R.id.presettingsOptionTV;
      TextView presettingsOptionTV = ViewBindings.findChildViewById(rootView, id);
      if (presettingsOptionTV == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout.
      return new PresettingsOptionViewBinding((RelativeLayout) rootView, presettingsOptionBtn,
          presettingsOptionIcon, presettingsOptionTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example "Missing required
    // view with ID: com.dalrarel.sbs:id/presettingsOptionIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
