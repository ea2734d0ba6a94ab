/*
 * Binds one item_antispam layout, whose ConstraintLayout root holds a checkbox, an image and a
 * notification-name text. Both inflate overloads create the tree and pass it to bind, which looks
 * up the three children in the order checkbox, image, text and throws if any is absent. The
 * returned object keeps final references, so code filling a list row can set the text, image and
 * checked state without further lookups.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class ItemAntispamBinding implements ViewBinding {
  /**
   * Holds the layout root; bind casts the view it is given to ConstraintLayout, so any other root
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final AppCompatImageView imgAntiSpam;

  @NonNull
  public final TextView tvNotificationName;

  private ItemAntispamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSelect, @NonNull AppCompatImageView imgAntiSpam,
      @NonNull TextView tvNotificationName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.imgAntiSpam = imgAntiSpam;
    this.tvNotificationName = tvNotificationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntispamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntispamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout parameters, and attaching is done separately so
    // bind always receives the inflated root; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_antispam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntispamBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Control leaves the block at the first null lookup with id still holding that view's ID; the
    // binding is returned only when all three views are found.
    missingId: {
      id = R.id.cbSelect;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.imgAntiSpam;
      AppCompatImageView imgAntiSpam = ViewBindings.findChildViewById(rootView, id);
      if (imgAntiSpam == null) {
        break missingId;
      }

      id = R.id.tvNotificationName;
      TextView tvNotificationName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationName == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeds, so a missing child is reported
      // before a wrong root type would be.
      return new ItemAntispamBinding((ConstraintLayout) rootView, cbSelect, imgAntiSpam,
          tvNotificationName);
    }
    // Converts the missing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
