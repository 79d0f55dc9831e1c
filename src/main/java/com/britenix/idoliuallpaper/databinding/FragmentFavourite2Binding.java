/*
 * Binds the fragment_favourite2 layout: a FrameLayout root with a TextView layoutEmpty, a
 * RecyclerView and a SwipeRefreshLayout. Each child is found by ID under the root.
 */
package com.britenix.idoliuallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenix.idoliuallpaper.R;

public final class FragmentFavourite2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentFavourite2Binding(@NonNull FrameLayout rootView, @NonNull TextView layoutEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavourite2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavourite2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favourite2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavourite2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order layoutEmpty, recyclerView, swipeRefresh. The first one that returns
    // null breaks out with its ID, so only that view is reported even if later ones are also
    // missing.
    missingId: {
      id = R.id.layoutEmpty;
      // findChildViewById searches below the root, so these views can be nested rather than direct
      // children.
      TextView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Only the root is cast here. A root that is not a FrameLayout throws ClassCastException.
      return new FragmentFavourite2Binding((FrameLayout) rootView, layoutEmpty, recyclerView,
          swipeRefresh);
    }
    // For example, if recyclerView is missing, layoutEmpty was already found and id holds
    // R.id.recyclerView, so that name goes into the exception and swipeRefresh is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
