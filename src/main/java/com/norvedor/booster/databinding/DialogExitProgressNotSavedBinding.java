/*
 * Holds typed references into the dialog_exit_progress_not_saved layout: a close image, quit and
 * save buttons, an image, and two text views. inflate creates the view tree and passes its root to
 * bind. bind fetches each child by ID and returns a binding only when every lookup succeeds. The
 * binding keeps no state beyond these final references, so it stays valid only as long as the
 * views it was built from.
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

public final class DialogExitProgressNotSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnQuit;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvProgressInfo;

  @NonNull
  public final TextView tvSave;

  private DialogExitProgressNotSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull AppCompatButton btnQuit,
      @NonNull AppCompatButton btnSave, @NonNull ImageView iv, @NonNull TextView tvProgressInfo,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnQuit = btnQuit;
    this.btnSave = btnSave;
    this.iv = iv;
    this.tvProgressInfo = tvProgressInfo;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitProgressNotSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so no layout params
    // come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitProgressNotSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here. Attaching is done by addView below, so the
    // flag's effect is identical whether or not the layout root has a parent.
    View root = inflater.inflate(R.layout.dialog_exit_progress_not_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitProgressNotSavedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in order btn_close, btnQuit, btnSave, iv, tv_progress_info, tv_save. The
    // first null breaks out with id still set to that view's ID, which the code after the block
    // reports.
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

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only after all six views are found is the root cast to ConstraintLayout. A root of another
      // type throws a ClassCastException here rather than the missing-view error.
      return new DialogExitProgressNotSavedBinding((ConstraintLayout) rootView, btnClose, btnQuit,
          btnSave, iv, tvProgressInfo, tvSave);
    }
    // Reached only through a break. The exception's message is built from the resource name of the
    // ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
