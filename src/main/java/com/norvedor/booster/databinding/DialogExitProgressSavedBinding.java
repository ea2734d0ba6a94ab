/*
 * Maps the dialog_exit_progress_saved layout onto final fields for a close image, quit and stay
 * buttons, an image and a progress text view. Instances come only from inflate or bind, since the
 * constructor is private. bind checks the children one by one and either returns a fully populated
 * binding or throws, naming the first view that was not found.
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

public final class DialogExitProgressSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnQuit;

  @NonNull
  public final AppCompatButton btnStay;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvProgressInfo;

  private DialogExitProgressSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnQuit,
      @NonNull AppCompatButton btnStay, @NonNull ImageView iv, @NonNull TextView tvProgressInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnQuit = btnQuit;
    this.btnStay = btnStay;
    this.iv = iv;
    this.tvProgressInfo = tvProgressInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitProgressSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere, so the caller decides where getRoot goes, for example
    // as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitProgressSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_progress_saved, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitProgressSavedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. If, say, btnStay is absent, the loop breaks after
    // btn_close and btnQuit were found, and the error names btnStay.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnQuit;
      AppCompatButton btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btnStay;
      AppCompatButton btnStay = ViewBindings.findChildViewById(rootView, id);
      if (btnStay == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_progress_info;
      TextView tvProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of any other class throws a
      // ClassCastException here.
      return new DialogExitProgressSavedBinding((ConstraintLayout) rootView, btnClose, btnQuit,
          btnStay, iv, tvProgressInfo);
    }
    // Reached only when a lookup inside the block returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
