/*
 * Binds the frag_end_progress layout to its ConstraintLayout root and twelve required child views,
 * including a toolbar, two Lottie animations, a ProgressBar and several text and image views. Both
 * inflate overloads inflate the layout and pass the root to bind, which resolves each child by ID
 * in declaration order and throws on the first absent one. Only when all are found does the
 * private constructor store them in final fields, so a binding never holds a null view.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvedor.booster.R;

public final class FragEndProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOptimize;

  @NonNull
  public final LottieAnimationView circleProgress;

  /**
   * A plain ProgressBar, unlike circleProgress, which is a LottieAnimationView; bind needs the cpb
   * view to be a ProgressBar.
   */
  @NonNull
  public final ProgressBar cpb;

  @NonNull
  public final ImageView iconOpt;

  @NonNull
  public final TextView improvedApp;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final LottieAnimationView optimizationDoneAnim;

  @NonNull
  public final TextView percentOpt;

  @NonNull
  public final TextView titleOpt;

  /**
   * The androidx.appcompat Toolbar, not the framework one, so the view with ID
   * toolbar_mainActivity must be that class or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final Toolbar toolbarMainActivity;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvNextApp;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private FragEndProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOptimize, @NonNull LottieAnimationView circleProgress,
      @NonNull ProgressBar cpb, @NonNull ImageView iconOpt, @NonNull TextView improvedApp,
      @NonNull ImageView ivArrowBack, @NonNull LottieAnimationView optimizationDoneAnim,
      @NonNull TextView percentOpt, @NonNull TextView titleOpt,
      @NonNull Toolbar toolbarMainActivity, @NonNull TextView tvAppName,
      @NonNull TextView tvNextApp) {
    this.rootView = rootView;
    this.btnOptimize = btnOptimize;
    this.circleProgress = circleProgress;
    this.cpb = cpb;
    this.iconOpt = iconOpt;
    this.improvedApp = improvedApp;
    this.ivArrowBack = ivArrowBack;
    this.optimizationDoneAnim = optimizationDoneAnim;
    this.percentOpt = percentOpt;
    this.titleOpt = titleOpt;
    this.toolbarMainActivity = toolbarMainActivity;
    this.tvAppName = tvAppName;
    this.tvNextApp = tvNextApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static FragEndProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEndProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs; with true
    // it would return parent.
    View root = inflater.inflate(R.layout.frag_end_progress, parent, false);
    // Requires a non-null parent when attachToParent is true; a null one throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEndProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out to report the first missing ID.
    int id;
    // Lookups run in field order, each storing its ID in id first, so a break reports the earliest
    // missing view; for example, if both iconOpt and titleOpt are absent, the fourth check breaks
    // and only iconOpt is named.
    missingId: {
      id = R.id.btn_optimize;
      AppCompatButton btnOptimize = ViewBindings.findChildViewById(rootView, id);
      if (btnOptimize == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      LottieAnimationView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.cpb;
      ProgressBar cpb = ViewBindings.findChildViewById(rootView, id);
      if (cpb == null) {
        break missingId;
      }

      id = R.id.iconOpt;
      ImageView iconOpt = ViewBindings.findChildViewById(rootView, id);
      if (iconOpt == null) {
        break missingId;
      }

      id = R.id.improved_app;
      TextView improvedApp = ViewBindings.findChildViewById(rootView, id);
      if (improvedApp == null) {
        break missingId;
      }

      id = R.id.iv_arrow_back;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.optimizationDoneAnim;
      LottieAnimationView optimizationDoneAnim = ViewBindings.findChildViewById(rootView, id);
      if (optimizationDoneAnim == null) {
        break missingId;
      }

      id = R.id.percentOpt;
      TextView percentOpt = ViewBindings.findChildViewById(rootView, id);
      if (percentOpt == null) {
        break missingId;
      }

      id = R.id.titleOpt;
      TextView titleOpt = ViewBindings.findChildViewById(rootView, id);
      if (titleOpt == null) {
        break missingId;
      }

      // XML IDs like toolbar_mainActivity and iv_arrow_back become the camel-case field names
      // toolbarMainActivity and ivArrowBack.
      id = R.id.toolbar_mainActivity;
      Toolbar toolbarMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainActivity == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_next_app;
      TextView tvNextApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNextApp == null) {
        break missingId;
      }

      return new FragEndProgressBinding((ConstraintLayout) rootView, btnOptimize, circleProgress,
          cpb, iconOpt, improvedApp, ivArrowBack, optimizationDoneAnim, percentOpt, titleOpt,
          toolbarMainActivity, tvAppName, tvNextApp);
    }
    // Resolves the ID to its package:id/entry name so the thrown message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
