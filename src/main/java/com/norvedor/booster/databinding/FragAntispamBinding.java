/*
 * Binds the frag_antispam layout to typed, final view references so callers avoid repeated
 * findViewById calls. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up every required child by ID and either hands them all to the private constructor or
 * throws, naming the first absent one. The root itself is exposed twice, through getRoot and as
 * pagerHost, since bind assigns it to both.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvedor.booster.R;

public final class FragAntispamBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so a layout with any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animNotification;

  @NonNull
  public final AppCompatButton btnDoBaseOptimization;

  @NonNull
  public final AppCompatButton btnSetAntispam;

  @NonNull
  public final ConstraintLayout lottieAnim;

  @NonNull
  public final LottieAnimationView lottieAnim2;

  @NonNull
  public final LinearLayout messageBG;

  /**
   * Not a child lookup: bind stores the root view itself here, so pagerHost and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout pagerHost;

  @NonNull
  public final ProgressBar pbLoadingAS;

  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final TextView tvAntispamDescription;

  @NonNull
  public final TextView tvAntispamDescription2;

  @NonNull
  public final TextView tvScanningAS;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances exist only after bind has found every view non-null; it stores the
   * references unchanged.
   */
  private FragAntispamBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animNotification,
      @NonNull AppCompatButton btnDoBaseOptimization, @NonNull AppCompatButton btnSetAntispam,
      @NonNull ConstraintLayout lottieAnim, @NonNull LottieAnimationView lottieAnim2,
      @NonNull LinearLayout messageBG, @NonNull ConstraintLayout pagerHost,
      @NonNull ProgressBar pbLoadingAS, @NonNull RecyclerView recyclerNotifications,
      @NonNull TextView tvAntispamDescription, @NonNull TextView tvAntispamDescription2,
      @NonNull TextView tvScanningAS, @NonNull TextView tvTips, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.animNotification = animNotification;
    this.btnDoBaseOptimization = btnDoBaseOptimization;
    this.btnSetAntispam = btnSetAntispam;
    this.lottieAnim = lottieAnim;
    this.lottieAnim2 = lottieAnim2;
    this.messageBG = messageBG;
    this.pagerHost = pagerHost;
    this.pbLoadingAS = pbLoadingAS;
    this.recyclerNotifications = recyclerNotifications;
    this.tvAntispamDescription = tvAntispamDescription;
    this.tvAntispamDescription2 = tvAntispamDescription2;
    this.tvScanningAS = tvScanningAS;
    this.tvTips = tvTips;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragAntispamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAntispamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, because with true LayoutInflater would return the
    // parent rather than the layout's root, and bind would then search the wrong view; parent is
    // still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.frag_antispam, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAntispamBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out to report the first missing ID.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was null
    // and skips every later lookup; for example, if btnSetAntispam is absent, checks one and two
    // pass, the third breaks, and the message names btnSetAntispam.
    missingId: {
      id = R.id.anim_notification;
      LottieAnimationView animNotification = ViewBindings.findChildViewById(rootView, id);
      if (animNotification == null) {
        break missingId;
      }

      id = R.id.btnDoBaseOptimization;
      AppCompatButton btnDoBaseOptimization = ViewBindings.findChildViewById(rootView, id);
      if (btnDoBaseOptimization == null) {
        break missingId;
      }

      id = R.id.btnSetAntispam;
      AppCompatButton btnSetAntispam = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAntispam == null) {
        break missingId;
      }

      id = R.id.lottieAnim;
      ConstraintLayout lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.lottieAnim2;
      LottieAnimationView lottieAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim2 == null) {
        break missingId;
      }

      id = R.id.messageBG;
      LinearLayout messageBG = ViewBindings.findChildViewById(rootView, id);
      if (messageBG == null) {
        break missingId;
      }

      // This step neither sets id nor can break, since the root is taken as pagerHost rather than
      // searched for.
      ConstraintLayout pagerHost = (ConstraintLayout) rootView;

      id = R.id.pbLoadingAS;
      ProgressBar pbLoadingAS = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingAS == null) {
        break missingId;
      }

      id = R.id.recyclerNotifications;
      RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotifications == null) {
        break missingId;
      }

      id = R.id.tvAntispamDescription;
      TextView tvAntispamDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAntispamDescription == null) {
        break missingId;
      }

      id = R.id.tvAntispamDescription2;
      TextView tvAntispamDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAntispamDescription2 == null) {
        break missingId;
      }

      id = R.id.tvScanningAS;
      TextView tvScanningAS = ViewBindings.findChildViewById(rootView, id);
      if (tvScanningAS == null) {
        break missingId;
      }

      // The XML ID is tv_tips while the field is tvTips; the lookup uses the XML ID.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragAntispamBinding((ConstraintLayout) rootView, animNotification,
          btnDoBaseOptimization, btnSetAntispam, lottieAnim, lottieAnim2, messageBG, pagerHost,
          pbLoadingAS, recyclerNotifications, tvAntispamDescription, tvAntispamDescription2,
          tvScanningAS, tvTips, videoView);
    }
    // Converts the numeric ID to its resource name, of the form package:id/entry, so the exception
    // message shows which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
