/*
 * Binds the web page fragment layout, a LinearLayout with a title text view and a SupportWebView,
 * to typed fields. inflate builds the tree from R.layout.common_web_view_fragment_layout and calls
 * bind. bind finds mainTitle and then webView, and throws if either is absent.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.SupportWebView;

public final class CommonWebViewFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainTitle;

  /**
   * Typed as the project's SupportWebView, so the view with this id in the layout must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SupportWebView webView;

  private CommonWebViewFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainTitle, @NonNull SupportWebView webView) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebViewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebViewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never attached by the inflater;
    // attachment, if requested, is the addView call below.
    View root = inflater.inflate(R.layout.common_web_view_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebViewFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A missing mainTitle ends the search before webView is looked up, so only one missing id is
    // ever reported.
    missingId: {
      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      SupportWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot promises.
      return new CommonWebViewFragmentLayoutBinding((LinearLayout) rootView, mainTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
