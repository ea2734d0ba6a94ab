/*
 * Binds one item_antivirus layout: a ConstraintLayout root with a delete button, an app icon and
 * ten text views covering the app name, danger flag, date, local result, MD5, package name,
 * summary, version, virus category and family. Both inflate overloads build the tree from
 * R.layout.item_antivirus and pass it to bind. bind resolves all twelve children in declaration
 * order and throws a NullPointerException naming the first ID it cannot find. A successful binding
 * holds final references, so code filling a row writes straight to the fields with no further
 * lookups and reuses them for as long as the view tree lives.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class ItemAntivirusBinding implements ViewBinding {
  /**
   * Root of the layout; returned by getRoot and cast to ConstraintLayout in bind without a prior
   * type check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only clickable control among the bound views; the other eleven fields are an image and
   * plain text views.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDangerous;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocalRes;

  @NonNull
  public final TextView tvMD5;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVirusCategory;

  @NonNull
  public final TextView tvVirusFamily;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private ItemAntivirusBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName, @NonNull TextView tvDangerous,
      @NonNull TextView tvDate, @NonNull TextView tvLocalRes, @NonNull TextView tvMD5,
      @NonNull TextView tvPackageName, @NonNull TextView tvSummary, @NonNull TextView tvVersion,
      @NonNull TextView tvVirusCategory, @NonNull TextView tvVirusFamily) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.tvDangerous = tvDangerous;
    this.tvDate = tvDate;
    this.tvLocalRes = tvLocalRes;
    this.tvMD5 = tvMD5;
    this.tvPackageName = tvPackageName;
    this.tvSummary = tvSummary;
    this.tvVersion = tvVersion;
    this.tvVirusCategory = tvVirusCategory;
    this.tvVirusFamily = tvVirusFamily;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntivirusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent-generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntivirusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; the optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_antivirus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntivirusBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the same order as the fields, and each assigns id first; for example, if the
    // layout lacks tvMD5, the first six searches succeed, the seventh returns null, the block
    // exits with id equal to R.id.tvMD5, and tvPackageName through tvVirusFamily are never
    // searched.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvDangerous;
      TextView tvDangerous = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerous == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocalRes;
      TextView tvLocalRes = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalRes == null) {
        break missingId;
      }

      id = R.id.tvMD5;
      TextView tvMD5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMD5 == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVirusCategory;
      TextView tvVirusCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvVirusCategory == null) {
        break missingId;
      }

      id = R.id.tvVirusFamily;
      TextView tvVirusFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvVirusFamily == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; a root of another type throws
      // ClassCastException here.
      return new ItemAntivirusBinding((ConstraintLayout) rootView, btnDelete, ivAppIcon, tvAppName,
          tvDangerous, tvDate, tvLocalRes, tvMD5, tvPackageName, tvSummary, tvVersion,
          tvVirusCategory, tvVirusFamily);
    }
    // getResourceName gives the full resource name of the missing ID, so the message identifies
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
