/*
 * Binds the views of the dialog_apply_opt layout to typed fields, so callers reach its two buttons
 * and two text views without doing their own ID lookups. Both inflate overloads end in bind, and a
 * caller that already has an inflated root can call bind directly. bind resolves the children in a
 * fixed order and builds the instance only once all four are found, so a returned binding never
 * holds a null field.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class DialogApplyOptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final TextView tvRationalePerm;

  @NonNull
  public final TextView tvRationalePermTitle;

  private DialogApplyOptBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNo,
      @NonNull AppCompatButton btnYes, @NonNull TextView tvRationalePerm,
      @NonNull TextView tvRationalePermTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvRationalePerm = tvRationalePerm;
    this.tvRationalePermTitle = tvRationalePermTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params for the root, while the actual
    // attach is left to the caller's flag just below.
    View root = inflater.inflate(R.layout.dialog_apply_opt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyOptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view, checked in the order btnNo, btnYes, tvRationalePerm, tvRationalePermTitle.
    missingId: {
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvRationalePerm;
      TextView tvRationalePerm = ViewBindings.findChildViewById(rootView, id);
      if (tvRationalePerm == null) {
        break missingId;
      }

      id = R.id.tvRationalePermTitle;
      TextView tvRationalePermTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRationalePermTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and any other root type fails here
      // with a ClassCastException.
      return new DialogApplyOptBinding((ConstraintLayout) rootView, btnNo, btnYes, tvRationalePerm,
          tvRationalePermTitle);
    }
    // Reached only through a break, where getResourceName turns the numeric ID into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
