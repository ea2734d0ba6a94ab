/*
 * Gives typed access to the views of the frag_result_saved layout: two AppCompatButtons, a logo, a
 * SeekBar, a toolbar and two text views. inflate builds the tree and passes its root to bind. bind
 * finds each of the seven views by id and builds an immutable binding from them. A missing id
 * makes bind throw with that id's resource name, so no binding ever holds a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class FragResultSavedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnQuit;

    @NonNull
    public final AppCompatButton btnStay;

    @NonNull
    public final ImageView logo;

    /**
     * Shares the id constant R.id.progress_bar with FragResultBinding; lookups are confined to
     * this layout's root, so each binding gets the view from its own tree.
     */
    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAllDone;

    @NonNull
    public final TextView tvProgressPercent;

    /**
     * Reached only from bind, which passes the root and the seven views in field order.
     */
    private FragResultSavedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnQuit,
            @NonNull AppCompatButton btnStay, @NonNull ImageView logo, @NonNull SeekBar progressBar,
            @NonNull Toolbar toolbar, @NonNull TextView tvAllDone, @NonNull TextView tvProgressPercent) {
        this.rootView = rootView;
        this.btnQuit = btnQuit;
        this.btnStay = btnStay;
        this.logo = logo;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvAllDone = tvAllDone;
        this.tvProgressPercent = tvProgressPercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root is left detached and gets no
     * LayoutParams from its layout attributes.
     */
    @NonNull
    public static FragResultSavedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragResultSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false; attaching is done next, by
        // hand, only if asked.
        View root = inflater.inflate(R.layout.frag_result_saved, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout holding all seven ids among its descendants; the first
     * id missing in lookup order is the one reported.
     */
    @NonNull
    public static FragResultSavedBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.btnQuit;
            AppCompatButton btnQuit = ViewBindings.findChildViewById(rootView, id);
            if (btnQuit == null) {
                break missingId;
            }

            id = R.id.btnStay;
            AppCompatButton btnStay = ViewBindings.findChildViewById(rootView, id);
            if (btnStay == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_all_done;
            TextView tvAllDone = ViewBindings.findChildViewById(rootView, id);
            if (tvAllDone == null) {
                break missingId;
            }

            id = R.id.tv_progress_percent;
            TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressPercent == null) {
                break missingId;
            }

            return new FragResultSavedBinding((ConstraintLayout) rootView, btnQuit, btnStay, logo, progressBar, toolbar,
                    tvAllDone, tvProgressPercent);
        }
        // Reached only through a break, so id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, rather than returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
