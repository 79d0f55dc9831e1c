/*
 * Binds the item_detail layout: a LinearLayout root with three Buttons, two ImageViews and a
 * nested LinearLayout. Every child is looked up by ID under the root before any field is set.
 */
package com.britenix.idoliuallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britenix.idoliuallpaper.R;

/**
 * Fields are final and set once in the private constructor. A binding therefore always holds all
 * six child views, or it is never created.
 */
public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonDownload;

  @NonNull
  public final ImageView buttonFavourite;

  @NonNull
  public final Button buttonHashtag;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final LinearLayout layoutPreview;

  private ItemDetailBinding(@NonNull LinearLayout rootView, @NonNull Button buttonApply,
      @NonNull Button buttonDownload, @NonNull ImageView buttonFavourite,
      @NonNull Button buttonHashtag, @NonNull ImageView detailImage,
      @NonNull LinearLayout layoutPreview) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonDownload = buttonDownload;
    this.buttonFavourite = buttonFavourite;
    this.buttonHashtag = buttonHashtag;
    this.detailImage = detailImage;
    this.layoutPreview = layoutPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent so it gets layout params, but it is attached only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in alphabetical order, from buttonApply to layoutPreview. The first null
    // stops the search, and its ID is the one reported.
    missingId: {
      id = R.id.buttonApply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.buttonFavourite;
      // buttonFavourite is read as an ImageView. The layout's view with that ID must be an
      // ImageView or a subclass, or this assignment throws ClassCastException.
      ImageView buttonFavourite = ViewBindings.findChildViewById(rootView, id);
      if (buttonFavourite == null) {
        break missingId;
      }

      id = R.id.buttonHashtag;
      Button buttonHashtag = ViewBindings.findChildViewById(rootView, id);
      if (buttonHashtag == null) {
        break missingId;
      }

      id = R.id.detailImage;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.layoutPreview;
      LinearLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found.
      return new ItemDetailBinding((LinearLayout) rootView, buttonApply, buttonDownload,
          buttonFavourite, buttonHashtag, detailImage, layoutPreview);
    }
    // For example, a layout without buttonHashtag stops at the fourth lookup. detailImage and
    // layoutPreview are never searched, and the message names buttonHashtag's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
