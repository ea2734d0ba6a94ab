/*
 * Binds one item_app layout, a ConstraintLayout row holding a selection checkbox, a preview image,
 * a name text and a size text. Both inflate overloads build the tree from R.layout.item_app and
 * pass it to bind, which finds the four children in fixed order and throws on the first absent
 * one. The final fields let code filling a row set the checked state, image and texts directly.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class ItemAppBinding implements ViewBinding {
  /**
   * Layout root; the cast in bind requires the inflated or supplied root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final AppCompatImageView ivFilePreview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private ItemAppBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox cbSelect,
      @NonNull AppCompatImageView ivFilePreview, @NonNull TextView tvName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivFilePreview = ivFilePreview;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching gives the root layout parameters suited to parent yet
    // returns the root itself; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If, say, cbSelect and ivFilePreview are found but tvName is not, the block exits with id
    // equal to R.id.tvName and tvSize is not searched.
    missingId: {
      id = R.id.cbSelect;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivFilePreview;
      AppCompatImageView ivFilePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFilePreview == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Constructed only when every lookup succeeded, which is how the @NonNull fields hold.
      return new ItemAppBinding((ConstraintLayout) rootView, cbSelect, ivFilePreview, tvName,
          tvSize);
    }
    // The message carries the resource name of the first missing view rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
