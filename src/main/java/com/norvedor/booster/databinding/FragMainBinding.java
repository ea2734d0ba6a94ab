/*
 * Holds typed references to the thirteen views of frag_main under a CoordinatorLayout root,
 * including an app bar with toolbar, a scroll view, a seek bar and two recycler views.
 * Construction runs inflate, then bind, then the private constructor, and bind throws
 * NullPointerException before building anything if any id is missing. Every field is final and set
 * once, so a binding reflects the tree it was built from and is not refreshed if views are later
 * swapped out.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvedor.booster.R;

public final class FragMainBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout, so bind fails with ClassCastException if the layout's top
   * element changes type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView logoModel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as SeekBar, a ProgressBar subclass, so both progress setters and seek-change listeners
   * can be used on it.
   */
  @NonNull
  public final SeekBar progressBar;

  /**
   * Two separate lists; each needs its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView rvMainOpt;

  @NonNull
  public final RecyclerView rvOptimizedOpt;

  /**
   * The androidx.appcompat Toolbar is the type AppCompatActivity.setSupportActionBar accepts; the
   * framework Toolbar would not fit there.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvPercentInfo;

  @NonNull
  public final TextView tvPhoneModel;

  /**
   * Private; bind is the only caller and has already checked all thirteen views for null.
   */
  private FragMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView appLogo, @NonNull TextView appTitle, @NonNull ImageView ivInfo,
      @NonNull ImageView logoModel, @NonNull NestedScrollView nestedScrollView,
      @NonNull SeekBar progressBar, @NonNull RecyclerView rvMainOpt,
      @NonNull RecyclerView rvOptimizedOpt, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvPercentInfo,
      @NonNull TextView tvPhoneModel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appLogo = appLogo;
    this.appTitle = appTitle;
    this.ivInfo = ivInfo;
    this.logoModel = logoModel;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvMainOpt = rvMainOpt;
    this.rvOptimizedOpt = rvOptimizedOpt;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvPercentInfo = tvPercentInfo;
    this.tvPhoneModel = tvPhoneModel;
  }

  /**
   * Returns the CoordinatorLayout given to bind, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, because attach on would make inflate return the parent instead
    // of this layout's root.
    View root = inflater.inflate(R.layout.frag_main, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If several views are missing, only the first in this sequence is reported; for example, with
    // both app_bar and toolbar absent, the message names app_bar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.logo_model;
      ImageView logoModel = ViewBindings.findChildViewById(rootView, id);
      if (logoModel == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_main_opt;
      RecyclerView rvMainOpt = ViewBindings.findChildViewById(rootView, id);
      if (rvMainOpt == null) {
        break missingId;
      }

      id = R.id.rv_optimized_opt;
      RecyclerView rvOptimizedOpt = ViewBindings.findChildViewById(rootView, id);
      if (rvOptimizedOpt == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree below each child of the root, so views nested
      // at any depth are found, not just direct children.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvPercentInfo;
      TextView tvPercentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_model;
      TextView tvPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneModel == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type is noticed only after all thirteen
      // children were found.
      return new FragMainBinding((CoordinatorLayout) rootView, appBar, appLogo, appTitle, ivInfo,
          logoModel, nestedScrollView, progressBar, rvMainOpt, rvOptimizedOpt, toolbar,
          toolbarLayout, tvPercentInfo, tvPhoneModel);
    }
    // id still holds the constant that failed, so getResourceName resolves it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
