/*
 * Binds the small frag_main_progress layout: a ConstraintLayout root holding a
 * FragmentContainerView and one TextView. inflate builds the tree detached, optionally adds it to
 * a parent, and passes it to bind. bind builds the instance through the private constructor only
 * when both views are found, and throws NullPointerException otherwise.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class FragMainProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Gives access to the container view only; any fragment placed inside it is not referenced by
   * this binding.
   */
  @NonNull
  public final FragmentContainerView navOptimizationsFragment;

  @NonNull
  public final TextView tvSteps;

  /**
   * Private, so instances come only from bind with both views already checked.
   */
  private FragMainProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navOptimizationsFragment, @NonNull TextView tvSteps) {
    this.rootView = rootView;
    this.navOptimizationsFragment = navOptimizationsFragment;
    this.tvSteps = tvSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.frag_main_progress, parent, false);
    // With this flag true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The container is checked before tvSteps, so if both are absent the error names
      // nav_optimizations_fragment.
      id = R.id.nav_optimizations_fragment;
      FragmentContainerView navOptimizationsFragment = ViewBindings.findChildViewById(rootView, id);
      if (navOptimizationsFragment == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException here.
      return new FragMainProgressBinding((ConstraintLayout) rootView, navOptimizationsFragment,
          tvSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
