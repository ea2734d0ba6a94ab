/*
 * Gives typed access to the three child views of the dialog_optimizations_done layout: a
 * control-panel button, an image and a progress text view. inflate creates the layout and
 * delegates to bind. bind looks up each child by ID and builds the binding only if all are
 * present, so callers can use every field without null checks.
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

public final class DialogOptimizationsDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnControlPanel;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvProgressInfo;

  private DialogOptimizationsDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnControlPanel, @NonNull ImageView iv,
      @NonNull TextView tvProgressInfo) {
    this.rootView = rootView;
    this.btnControlPanel = btnControlPanel;
    this.iv = iv;
    this.tvProgressInfo = tvProgressInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptimizationsDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptimizationsDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Whether it is added to
    // the parent is decided by the flag below.
    View root = inflater.inflate(R.layout.dialog_optimizations_done, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptimizationsDoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as btnControlPanel, then iv, then tv_progress_info. The first one that returns
    // null ends the block, with id holding its ID for the error.
    missingId: {
      id = R.id.btnControlPanel;
      AppCompatButton btnControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (btnControlPanel == null) {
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogOptimizationsDoneBinding((ConstraintLayout) rootView, btnControlPanel, iv,
          tvProgressInfo);
    }
    // Reached only through a break, where the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
