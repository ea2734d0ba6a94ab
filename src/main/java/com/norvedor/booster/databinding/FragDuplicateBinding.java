/*
 * Binds the frag_duplicate layout to its ConstraintLayout root and four required children: two
 * buttons, a list and a title text. Each inflate overload inflates the layout and passes the root
 * to bind. bind looks the children up in order and throws on the first missing one before the
 * private constructor stores them.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class FragDuplicateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBaseCleaning;

  @NonNull
  public final AppCompatButton btnRemoveDoublePhoto;

  @NonNull
  public final RecyclerView rvDoublePhotos;

  /**
   * An AppCompatTextView, so bind requires the tvSimilarTitle view to be of that type or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tvSimilarTitle;

  private FragDuplicateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBaseCleaning, @NonNull AppCompatButton btnRemoveDoublePhoto,
      @NonNull RecyclerView rvDoublePhotos, @NonNull AppCompatTextView tvSimilarTitle) {
    this.rootView = rootView;
    this.btnBaseCleaning = btnBaseCleaning;
    this.btnRemoveDoublePhoto = btnRemoveDoublePhoto;
    this.rvDoublePhotos = rvDoublePhotos;
    this.tvSimilarTitle = tvSimilarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment; adding getRoot() to a hierarchy is up to the caller.
   */
  @NonNull
  public static FragDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the layout root rather than parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.frag_duplicate, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDuplicateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out to report the first missing ID.
    int id;
    // Because id is set before each lookup, the break exits with the failing ID; if rvDoublePhotos
    // is missing, the third check breaks and tvSimilarTitle is never searched.
    missingId: {
      id = R.id.btnBaseCleaning;
      AppCompatButton btnBaseCleaning = ViewBindings.findChildViewById(rootView, id);
      if (btnBaseCleaning == null) {
        break missingId;
      }

      id = R.id.btnRemoveDoublePhoto;
      AppCompatButton btnRemoveDoublePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveDoublePhoto == null) {
        break missingId;
      }

      id = R.id.rvDoublePhotos;
      RecyclerView rvDoublePhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvDoublePhotos == null) {
        break missingId;
      }

      id = R.id.tvSimilarTitle;
      AppCompatTextView tvSimilarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarTitle == null) {
        break missingId;
      }

      return new FragDuplicateBinding((ConstraintLayout) rootView, btnBaseCleaning,
          btnRemoveDoublePhoto, rvDoublePhotos, tvSimilarTitle);
    }
    // Builds a message ending in the resource name, package:id/entry, of that failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
