/*
 * Wraps the dialog_apps_improved layout, exposing two ImageViews, a button and a text view as
 * final fields. Callers get an instance from inflate, which inflates the layout and hands the root
 * to bind, or from bind on a root they already hold. bind succeeds only if all four children are
 * present, and otherwise throws a NullPointerException naming the first ID it could not find.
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

public final class DialogAppsImprovedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView tvProgressSaved;

  @NonNull
  public final ImageView tvRationalePermTitle;

  private DialogAppsImprovedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnOk,
      @NonNull TextView tvProgressSaved, @NonNull ImageView tvRationalePermTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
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
  public static DialogAppsImprovedBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, so the caller must add getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppsImprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_apps_improved, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppsImprovedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is btn_close, btnOk, tv_progress_saved, tvRationalePermTitle. If two views
    // are missing, only the earlier one is reported, because id holds the last ID tried.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      // The root itself must be a ConstraintLayout, and any other type makes this cast throw.
      return new DialogAppsImprovedBinding((ConstraintLayout) rootView, btnClose, btnOk,
          tvProgressSaved, tvRationalePermTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
