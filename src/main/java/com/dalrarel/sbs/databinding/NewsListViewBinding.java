/*
 * Gives typed access to the views of the news_list_view layout: title and subtitle texts, a
 * toolbar container, the list and an included no-news layout. bind finds each view by id in a
 * fixed order and wraps the included layout in its own binding. It throws, naming the first id it
 * cannot find, and builds the holder only when all are found.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class NewsListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsSubtitle;

  @NonNull
  public final TextView newsTitle;

  /**
   * The included layout's binding, not its root view; its views are reached through it.
   */
  @NonNull
  public final NewsNoNewsLayoutBinding noNewsFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout toolBar;

  private NewsListViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView newsSubtitle,
      @NonNull TextView newsTitle, @NonNull NewsNoNewsLayoutBinding noNewsFound,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.newsSubtitle = newsSubtitle;
    this.newsTitle = newsTitle;
    this.noNewsFound = noNewsFound;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout params only. Attaching is the separate step
    // below, and it fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.news_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newsSubtitle;
      TextView newsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (newsSubtitle == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.noNewsFound;
      // Looked up as a plain View, since only the binding made from it is kept.
      View noNewsFound = ViewBindings.findChildViewById(rootView, id);
      if (noNewsFound == null) {
        break missingId;
      }
      // The binding is made right after the lookup, before recyclerView and toolBar are searched.
      NewsNoNewsLayoutBinding binding_noNewsFound = NewsNoNewsLayoutBinding.bind(noNewsFound);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new NewsListViewBinding((ConstraintLayout) rootView, newsSubtitle, newsTitle,
          binding_noNewsFound, recyclerView, toolBar);
    }
    // id still holds the failed lookup, so the message names it, for example
    // com.dalrarel.sbs:id/toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
