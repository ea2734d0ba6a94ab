/*
 * Binds the dialog_saved layout to final fields for a cancel button, an OK button, a progress text
 * view and an image. The two inflate overloads end in bind, which resolves the four children by
 * ID. An instance is built only when none is missing, so callers never see a null field and can
 * wire the buttons right after inflating.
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

public final class DialogSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView tvProgressSaved;

  @NonNull
  public final ImageView tvRationalePermTitle;

  private DialogSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull TextView tvProgressSaved, @NonNull ImageView tvRationalePermTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvProgressSaved = tvProgressSaved;
    this.tvRationalePermTitle = tvRationalePermTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params come only from the layout file, not from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false, leaving the attach step to the flag check that follows.
    View root = inflater.inflate(R.layout.dialog_saved, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in order btnCancel, btnOk, tv_progress_saved, tvRationalePermTitle. Because id is
    // set before each search, a break reports the first missing view, not all of them.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_progress_saved;
      TextView tvProgressSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressSaved == null) {
        break missingId;
      }

      id = R.id.tvRationalePermTitle;
      ImageView tvRationalePermTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRationalePermTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogSavedBinding((ConstraintLayout) rootView, btnCancel, btnOk, tvProgressSaved,
          tvRationalePermTitle);
    }
    // Reached only through a break, where getResourceName converts the failed ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
