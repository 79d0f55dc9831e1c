/*
 * Binds the item_native_list layout, whose FrameLayout root holds one TemplateView, to typed
 * fields. Both inflate overloads end in bind, which looks up the child once and returns the
 * wrapper.
 */
package com.britenix.idoliuallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.britenix.idoliuallpaper.R;

public final class ItemNativeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TemplateView nativeAdsTemplate;

  private ItemNativeListBinding(@NonNull FrameLayout rootView,
      @NonNull TemplateView nativeAdsTemplate) {
    this.rootView = rootView;
    this.nativeAdsTemplate = nativeAdsTemplate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below so that bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.item_native_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found, and the code after the block reports
    // it by name.
    missingId: {
      id = R.id.nativeAdsTemplate;
      TemplateView nativeAdsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsTemplate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root raises
      // ClassCastException.
      return new ItemNativeListBinding((FrameLayout) rootView, nativeAdsTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
