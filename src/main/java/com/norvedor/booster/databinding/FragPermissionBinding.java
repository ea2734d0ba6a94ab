/*
 * Gives typed access to the frag_permission layout's two buttons, one image and two text views,
 * all under a ConstraintLayout root. The flow is inflate, then bind, then the private constructor.
 * bind resolves all five ids in order and refuses to build a partial binding, throwing
 * NullPointerException instead. getRoot hands back the root view for the caller to place on
 * screen.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class FragPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are AppCompatButton, so they take AppCompat tinting and styling attributes.
   */
  @NonNull
  public final AppCompatButton btnBaseClean;

  @NonNull
  public final AppCompatButton btnGrantPermissions;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvGrantPermission;

  @NonNull
  public final TextView tvPerm;

  /**
   * Stores the five looked-up views unchecked, relying on bind to have rejected any null.
   */
  private FragPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBaseClean, @NonNull AppCompatButton btnGrantPermissions,
      @NonNull ImageView imageView, @NonNull TextView tvGrantPermission, @NonNull TextView tvPerm) {
    this.rootView = rootView;
    this.btnBaseClean = btnBaseClean;
    this.btnGrantPermissions = btnGrantPermissions;
    this.imageView = imageView;
    this.tvGrantPermission = tvGrantPermission;
    this.tvPerm = tvPerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off in this call, since attach on would return the parent instead of the
    // layout's root; attaching is done below.
    View root = inflater.inflate(R.layout.frag_permission, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order; with both btnBaseClean and tvPerm missing, only btnBaseClean is
    // reported.
    missingId: {
      id = R.id.btnBaseClean;
      AppCompatButton btnBaseClean = ViewBindings.findChildViewById(rootView, id);
      if (btnBaseClean == null) {
        break missingId;
      }

      id = R.id.btnGrantPermissions;
      AppCompatButton btnGrantPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermissions == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvGrantPermission;
      TextView tvGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantPermission == null) {
        break missingId;
      }

      id = R.id.tvPerm;
      TextView tvPerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPerm == null) {
        break missingId;
      }

      // All five children were found; the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragPermissionBinding((ConstraintLayout) rootView, btnBaseClean,
          btnGrantPermissions, imageView, tvGrantPermission, tvPerm);
    }
    // Turns the id that failed into its package:type/entry name so the message shows which view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
