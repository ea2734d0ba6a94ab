/*
 * Gives typed access to the views of the frag_scan_files layout: two AppCompatButtons, a Lottie
 * animation, a RecyclerView, a LinearLayout and five text views. inflate builds the tree and
 * passes its root to bind. bind finds the ten views by id in field order and returns a binding
 * holding them and the root. The first missing id stops bind with an exception naming it, so a
 * returned binding has every field set. Nothing here configures the views; the RecyclerView gets
 * no adapter or layout manager from this code.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvedor.booster.R;

public final class FragScanFilesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnBaseCleaning;

    @NonNull
    public final AppCompatButton btnDelete;

    @NonNull
    public final LottieAnimationView largeFiles;

    /**
     * Named linearLayout but bound as a TextView; the view under R.id.linearLayout must be a
     * TextView or bind fails with a ClassCastException.
     */
    @NonNull
    public final TextView linearLayout;

    @NonNull
    public final RecyclerView rvFiles;

    @NonNull
    public final TextView textScanning;

    @NonNull
    public final TextView textSettings;

    @NonNull
    public final TextView textThreeDots;

    @NonNull
    public final TextView tvDescription;

    /**
     * Bound as a LinearLayout, so the view under R.id.tvHostTitle must be one.
     */
    @NonNull
    public final LinearLayout tvHostTitle;

    /**
     * Takes the root plus ten views; only bind calls it, after each lookup has succeeded.
     */
    private FragScanFilesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnBaseCleaning,
            @NonNull AppCompatButton btnDelete, @NonNull LottieAnimationView largeFiles,
            @NonNull TextView linearLayout, @NonNull RecyclerView rvFiles, @NonNull TextView textScanning,
            @NonNull TextView textSettings, @NonNull TextView textThreeDots, @NonNull TextView tvDescription,
            @NonNull LinearLayout tvHostTitle) {
        this.rootView = rootView;
        this.btnBaseCleaning = btnBaseCleaning;
        this.btnDelete = btnDelete;
        this.largeFiles = largeFiles;
        this.linearLayout = linearLayout;
        this.rvFiles = rvFiles;
        this.textScanning = textScanning;
        this.textSettings = textSettings;
        this.textThreeDots = textThreeDots;
        this.tvDescription = tvDescription;
        this.tvHostTitle = tvHostTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is detached and its own layout attributes yield no
     * LayoutParams until a parent adds it.
     */
    @NonNull
    public static FragScanFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragScanFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; with true, the parent
        // would come back and bind would look in the wrong place.
        View root = inflater.inflate(R.layout.frag_scan_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes any view whose children contain the ten ids, for example a root inflated by other
     * code; the root itself must be a ConstraintLayout.
     */
    @NonNull
    public static FragScanFilesBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Each failed check breaks to the code after this block, where id still holds the id just
        // tried. A successful run returns from inside the block and never reaches the throw.
        missingId: {
            id = R.id.btnBaseCleaning;
            AppCompatButton btnBaseCleaning = ViewBindings.findChildViewById(rootView, id);
            if (btnBaseCleaning == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.large_files;
            LottieAnimationView largeFiles = ViewBindings.findChildViewById(rootView, id);
            if (largeFiles == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            TextView linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.rvFiles;
            RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
            if (rvFiles == null) {
                break missingId;
            }

            id = R.id.text_scanning;
            TextView textScanning = ViewBindings.findChildViewById(rootView, id);
            if (textScanning == null) {
                break missingId;
            }

            id = R.id.text_settings;
            TextView textSettings = ViewBindings.findChildViewById(rootView, id);
            if (textSettings == null) {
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

            return new FragScanFilesBinding((ConstraintLayout) rootView, btnBaseCleaning, btnDelete, largeFiles,
                    linearLayout, rvFiles, textScanning, textSettings, textThreeDots, tvDescription, tvHostTitle);
        }
        // The numeric id becomes its resource name, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
