/*
 * Binds the frag_antivirus layout to ten typed child views plus its ConstraintLayout root. Either
 * inflate overload inflates the layout and passes the root to bind. bind finds each child by ID in
 * a fixed order, throws on the first one that is missing, and otherwise builds the immutable
 * binding through the private constructor.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvedor.booster.R;

public final class FragAntivirusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView optimizeAnimation;

  /**
   * Typed as LottieAnimationView, so the view with ID pbLoading must be a Lottie view; any other
   * type fails with ClassCastException inside bind.
   */
  @NonNull
  public final LottieAnimationView pbLoading;

  @NonNull
  public final RecyclerView rvApks;

  @NonNull
  public final TextView textAdLoading;

  @NonNull
  public final TextView textScanning;

  @NonNull
  public final TextView textThreeDots;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed LinearLayout, so bind requires the tvHostTitle view to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout tvHostTitle;

  @NonNull
  public final TextView tvNothingFound;

  @NonNull
  public final TextView tvScanApp;

  /**
   * Private; only bind calls it, after every lookup returned non-null, so no field is ever null.
   */
  private FragAntivirusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView optimizeAnimation, @NonNull LottieAnimationView pbLoading,
      @NonNull RecyclerView rvApks, @NonNull TextView textAdLoading, @NonNull TextView textScanning,
      @NonNull TextView textThreeDots, @NonNull TextView tvDescription,
      @NonNull LinearLayout tvHostTitle, @NonNull TextView tvNothingFound,
      @NonNull TextView tvScanApp) {
    this.rootView = rootView;
    this.optimizeAnimation = optimizeAnimation;
    this.pbLoading = pbLoading;
    this.rvApks = rvApks;
    this.textAdLoading = textAdLoading;
    this.textScanning = textScanning;
    this.textThreeDots = textThreeDots;
    this.tvDescription = tvDescription;
    this.tvHostTitle = tvHostTitle;
    this.tvNothingFound = tvNothingFound;
    this.tvScanApp = tvScanApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attachment; the caller places
   * getRoot() in a hierarchy.
   */
  @NonNull
  public static FragAntivirusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAntivirusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false here and done by addView below, because with true LayoutInflater
    // returns the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.frag_antivirus, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAntivirusBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out to report the first missing ID.
    int id;
    // The label lets any failed lookup jump straight to the error path with id still holding the
    // failing ID; for example, if rvApks is absent, the first two lookups pass, the third breaks,
    // and text_ad_loading onward is never searched.
    missingId: {
      id = R.id.optimizeAnimation;
      LottieAnimationView optimizeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (optimizeAnimation == null) {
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

      // XML IDs in snake case, such as text_ad_loading, map to camel-case fields like
      // textAdLoading.
      id = R.id.text_ad_loading;
      TextView textAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (textAdLoading == null) {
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

      id = R.id.tvNothingFound;
      TextView tvNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingFound == null) {
        break missingId;
      }

      id = R.id.tvScanApp;
      TextView tvScanApp = ViewBindings.findChildViewById(rootView, id);
      if (tvScanApp == null) {
        break missingId;
      }

      return new FragAntivirusBinding((ConstraintLayout) rootView, optimizeAnimation, pbLoading,
          rvApks, textAdLoading, textScanning, textThreeDots, tvDescription, tvHostTitle,
          tvNothingFound, tvScanApp);
    }
    // Reached only through a break; getResourceName yields package:id/entry, so the message shows
    // the missing ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
