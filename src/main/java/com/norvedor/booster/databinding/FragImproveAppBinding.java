/*
 * Binds the frag_improve_app layout to nine typed view fields plus its ConstraintLayout root.
 * inflate builds the view tree detached, optionally adds it to a parent, and hands it to bind.
 * bind must find every id before it calls the private constructor, so a partly filled binding is
 * never returned, and any absent view ends in a NullPointerException.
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

public final class FragImproveAppBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOptimize;

  @NonNull
  public final AppCompatButton continueWithoutDeleting;

  /**
   * pbLoading holds a Lottie animation view, not a ProgressBar, so ProgressBar methods are not
   * available on it.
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

  /**
   * Typed as LinearLayout, so TextView methods such as setText cannot be called on it directly.
   */
  @NonNull
  public final LinearLayout tvHostTitle;

  @NonNull
  public final TextView tvSelectApps;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragImproveAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOptimize, @NonNull AppCompatButton continueWithoutDeleting,
      @NonNull LottieAnimationView pbLoading, @NonNull RecyclerView rvApks,
      @NonNull TextView textScanning, @NonNull TextView textThreeDots,
      @NonNull TextView tvDescription, @NonNull LinearLayout tvHostTitle,
      @NonNull TextView tvSelectApps) {
    this.rootView = rootView;
    this.btnOptimize = btnOptimize;
    this.continueWithoutDeleting = continueWithoutDeleting;
    this.pbLoading = pbLoading;
    this.rvApks = rvApks;
    this.textScanning = textScanning;
    this.textThreeDots = textThreeDots;
    this.tvDescription = tvDescription;
    this.tvHostTitle = tvHostTitle;
    this.tvSelectApps = tvSelectApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragImproveAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragImproveAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, because inflating with attach on would return the
    // parent rather than this layout's root.
    View root = inflater.inflate(R.layout.frag_improve_app, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragImproveAppBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The id local always holds the id being tried, so after a break it identifies exactly the
    // view that was not found.
    missingId: {
      id = R.id.btn_optimize;
      AppCompatButton btnOptimize = ViewBindings.findChildViewById(rootView, id);
      if (btnOptimize == null) {
        break missingId;
      }

      id = R.id.continueWithoutDeleting;
      AppCompatButton continueWithoutDeleting = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutDeleting == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      LottieAnimationView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvApks;
      // Only looked up here; nothing in this class sets an adapter or layout manager on it.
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

      id = R.id.tvSelectApps;
      TextView tvSelectApps = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectApps == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragImproveAppBinding((ConstraintLayout) rootView, btnOptimize,
          continueWithoutDeleting, pbLoading, rvApks, textScanning, textThreeDots, tvDescription,
          tvHostTitle, tvSelectApps);
    }
    // Turns the failed id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
