/*
 * Wraps the item_similar_photo_recycler layout, a LinearLayout root around a single RecyclerView.
 * Both inflate overloads build the tree and pass it to bind, which finds that one child by ID or
 * throws with its resource name; callers use rvHorizontal to attach an adapter and layout manager.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class ItemSimilarPhotoRecyclerBinding implements ViewBinding {
  /**
   * Layout root; bind assumes it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHorizontal;

  private ItemSimilarPhotoRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHorizontal) {
    this.rootView = rootView;
    this.rvHorizontal = rvHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarPhotoRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is inflated without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarPhotoRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_similar_photo_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarPhotoRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With only one lookup, a break always leaves id at R.id.rvHorizontal.
    missingId: {
      id = R.id.rvHorizontal;
      RecyclerView rvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSimilarPhotoRecyclerBinding((LinearLayout) rootView, rvHorizontal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
