/*
 * Binds one item_single_photo layout: a LinearLayout root holding a Material checkbox and an
 * image. Both inflate overloads create the tree and pass it to bind, which finds the checkbox
 * first, then the image, and throws naming the first one missing. The final fields let a list row
 * set the picture and checked state without further lookups.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.norvedor.booster.R;

public final class ItemSinglePhotoBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to LinearLayout without checking its type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbDoubleImage;

  @NonNull
  public final ImageView ivDoubleImage;

  private ItemSinglePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbDoubleImage, @NonNull ImageView ivDoubleImage) {
    this.rootView = rootView;
    this.cbDoubleImage = cbDoubleImage;
    this.ivDoubleImage = ivDoubleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinglePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinglePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root fitting layout parameters while still
    // returning the root for bind; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinglePhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If cbDoubleImage is absent, the block exits with id equal to R.id.cbDoubleImage and
    // ivDoubleImage is never searched; otherwise a missing image leaves id at R.id.ivDoubleImage.
    missingId: {
      id = R.id.cbDoubleImage;
      MaterialCheckBox cbDoubleImage = ViewBindings.findChildViewById(rootView, id);
      if (cbDoubleImage == null) {
        break missingId;
      }

      id = R.id.ivDoubleImage;
      ImageView ivDoubleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleImage == null) {
        break missingId;
      }

      // Built only after both lookups succeed; a root of another type throws ClassCastException
      // here.
      return new ItemSinglePhotoBinding((LinearLayout) rootView, cbDoubleImage, ivDoubleImage);
    }
    // getResourceName turns the failing ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
