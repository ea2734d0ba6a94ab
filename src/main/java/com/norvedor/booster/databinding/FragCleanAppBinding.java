/*
 * Binds the frag_clean_app layout, holding its ConstraintLayout root and eight required children,
 * among them two buttons, a list and several text views. Either inflate overload inflates the
 * layout and defers to bind, which resolves every child by ID and throws on the first absent one.
 * Only then does the private constructor store the references, all final.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvedor.booster.R;

public final class FragCleanAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBaseCleaning;

  @NonNull
  public final AppCompatButton btnDelete;

  /**
   * A LottieAnimationView, so bind needs the pbLoading view to be one or fails with
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RecyclerView rvApks;

  @NonNull
  public final TextView textScanning;

  @NonNull
  public final TextView textThreeDots;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout tvHostTitle;

  /**
   * Private, so a binding can only come from bind with all views present.
   */
  private FragCleanAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBaseCleaning, @NonNull AppCompatButton btnDelete,
      @NonNull LottieAnimationView pbLoading, @NonNull RecyclerView rvApks,
      @NonNull TextView textScanning, @NonNull TextView textThreeDots,
      @NonNull TextView tvDescription, @NonNull LinearLayout tvHostTitle) {
    this.rootView = rootView;
    this.btnBaseCleaning = btnBaseCleaning;
    this.btnDelete = btnDelete;
    this.pbLoading = pbLoading;
    this.rvApks = rvApks;
    this.textScanning = textScanning;
    this.textThreeDots = textThreeDots;
    this.tvDescription = tvDescription;
    this.tvHostTitle = tvHostTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the inflated root gets no container layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragCleanAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCleanAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to LayoutInflater stays false so it returns the inflated root, which bind
    // needs; attaching happens below instead.
    View root = inflater.inflate(R.layout.frag_clean_app, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCleanAppBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out to report the first missing ID.
    int id;
    // id is updated before each lookup so a break carries the failing ID out; for example, with
    // btn_delete absent, btnBaseCleaning is found, the second check breaks, and id equals
    // R.id.btn_delete.
    missingId: {
      id = R.id.btnBaseCleaning;
      AppCompatButton btnBaseCleaning = ViewBindings.findChildViewById(rootView, id);
      if (btnBaseCleaning == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      LottieAnimationView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvApks;
      RecyclerView rvApks = ViewBindings.findChildViewById(rootView, id);
      if (rvApks == null) {
        break missingId;
      }

      id = R.id.text_scanning;
      TextView textScanning = ViewBindings.findChildViewById(rootView, id);
      if (textScanning == null) {
        break missingId;
      }

      id = R.id.text_threeDots;
      TextView textThreeDots = ViewBindings.findChildViewById(rootView, id);
      if (textThreeDots == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHostTitle;
      LinearLayout tvHostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTitle == null) {
        break missingId;
      }

      return new FragCleanAppBinding((ConstraintLayout) rootView, btnBaseCleaning, btnDelete,
          pbLoading, rvApks, textScanning, textThreeDots, tvDescription, tvHostTitle);
    }
    // Maps the ID to its package:id/entry name for the message; NullPointerException is thrown
    // instead of returning null, so callers never get a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
