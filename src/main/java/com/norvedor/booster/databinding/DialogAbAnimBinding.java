/*
 * Binds the dialog_ab_anim layout to a typed holder with a LottieAnimationView field. inflate
 * always inflates without attaching and then adds the root itself, so bind always receives the
 * layout's own root. bind looks up the required child by ID and throws a NullPointerException
 * naming the resource when the child is absent.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvedor.booster.R;

/**
 * Binds dialog_ab_anim, whose only required child is the Lottie view completeAnimAB.
 */
public final class DialogAbAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView completeAnimAB;

  private DialogAbAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView completeAnimAB) {
    this.rootView = rootView;
    this.completeAnimAB = completeAnimAB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.dialog_ab_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbAnimBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for a missing view: break jumps past the return to
    // the error code below it.
    missingId: {
      id = R.id.completeAnimAB;
      LottieAnimationView completeAnimAB = ViewBindings.findChildViewById(rootView, id);
      if (completeAnimAB == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout.
      return new DialogAbAnimBinding((ConstraintLayout) rootView, completeAnimAB);
    }
    // getResourceName gives the full package:type/name form of the ID, so the error names the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
