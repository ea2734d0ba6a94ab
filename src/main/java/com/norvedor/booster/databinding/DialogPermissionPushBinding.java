/*
 * Binds the dialog_permission_push layout, exposing two CardView controls, an image and two text
 * views as final fields. Callers use inflate, which inflates the layout and then calls bind, or
 * call bind on an existing root. bind searches for the five children in a fixed order, returning
 * the binding only when all are found and otherwise throwing with the missing ID's name.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class DialogPermissionPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnAgree;

  @NonNull
  public final CardView btnDismiss;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  private DialogPermissionPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnAgree, @NonNull CardView btnDismiss, @NonNull ImageView iv,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDismiss = btnDismiss;
    this.iv = iv;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, whatever parent is passed. Attaching happens only under the
    // caller's flag.
    View root = inflater.inflate(R.layout.dialog_permission_push, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionPushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is btnAgree, btnDismiss, iv, tvPrivacyPolicy, tv_title. For example, if only
    // tv_title is absent, the first four lookups succeed and the error names tv_title.
    missingId: {
      id = R.id.btnAgree;
      CardView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      CardView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast means a root that is not a ConstraintLayout fails here even when every child was
      // found.
      return new DialogPermissionPushBinding((ConstraintLayout) rootView, btnAgree, btnDismiss, iv,
          tvPrivacyPolicy, tvTitle);
    }
    // Reached only through a break. The resource name of the missing ID forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
