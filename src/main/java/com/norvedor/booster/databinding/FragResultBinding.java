/*
 * Gives typed access to the views of the frag_result layout. inflate builds the view tree and
 * passes its root to bind. bind finds thirteen child views by id and hands them, with the root, to
 * the private constructor. The fields are final and set only there, so a binding always refers to
 * the one tree it was built from. If any id is absent, bind throws instead of returning a partly
 * filled binding.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class FragResultBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnOptimize;

    @NonNull
    public final LinearLayout centerBlock;

    @NonNull
    public final ImageView ivArrowBack;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivSteps;

    @NonNull
    public final LinearLayout lineOptimize;

    @NonNull
    public final FrameLayout nativeAdFrame;

    /**
     * The view with id progress_bar is bound as a SeekBar, so a layout holding a plain ProgressBar
     * under that id would make bind fail with a ClassCastException.
     */
    @NonNull
    public final SeekBar progressBar;

    @NonNull
    public final Toolbar toolbarMainActivity;

    @NonNull
    public final TextView tvOptimized;

    @NonNull
    public final TextView tvPercentInfo;

    @NonNull
    public final TextView tvSteps;

    @NonNull
    public final TextView tvText;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private FragResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOptimize,
            @NonNull LinearLayout centerBlock, @NonNull ImageView ivArrowBack, @NonNull ImageView ivInfo,
            @NonNull ImageView ivSteps, @NonNull LinearLayout lineOptimize, @NonNull FrameLayout nativeAdFrame,
            @NonNull SeekBar progressBar, @NonNull Toolbar toolbarMainActivity, @NonNull TextView tvOptimized,
            @NonNull TextView tvPercentInfo, @NonNull TextView tvSteps, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.btnOptimize = btnOptimize;
        this.centerBlock = centerBlock;
        this.ivArrowBack = ivArrowBack;
        this.ivInfo = ivInfo;
        this.ivSteps = ivSteps;
        this.lineOptimize = lineOptimize;
        this.nativeAdFrame = nativeAdFrame;
        this.progressBar = progressBar;
        this.toolbarMainActivity = toolbarMainActivity;
        this.tvOptimized = tvOptimized;
        this.tvPercentInfo = tvPercentInfo;
        this.tvSteps = tvSteps;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout attributes produce no LayoutParams, and the root stays
     * detached until the caller adds it.
     */
    @NonNull
    public static FragResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here: with true, LayoutInflater returns the parent rather
        // than the layout root, and bind would search the wrong view. Passing parent still lets
        // the root's layout params be built for that parent's type.
        View root = inflater.inflate(R.layout.frag_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragResultBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this block past the return, landing on the throw below
        // with id still set. Lookups run in field order, so if several views are missing only the
        // first one in that order is named.
        missingId: {
            id = R.id.btnOptimize;
            // findChildViewById searches inside rootView's children, not rootView itself, and
            // returns null when the id is absent.
            Button btnOptimize = ViewBindings.findChildViewById(rootView, id);
            if (btnOptimize == null) {
                break missingId;
            }

            id = R.id.centerBlock;
            LinearLayout centerBlock = ViewBindings.findChildViewById(rootView, id);
            if (centerBlock == null) {
                break missingId;
            }

            id = R.id.iv_arrow_back;
            ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowBack == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.iv_steps;
            ImageView ivSteps = ViewBindings.findChildViewById(rootView, id);
            if (ivSteps == null) {
                break missingId;
            }

            id = R.id.line_optimize;
            LinearLayout lineOptimize = ViewBindings.findChildViewById(rootView, id);
            if (lineOptimize == null) {
                break missingId;
            }

            id = R.id.nativeAdFrame;
            FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdFrame == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar_mainActivity;
            Toolbar toolbarMainActivity = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMainActivity == null) {
                break missingId;
            }

            id = R.id.tv_optimized;
            TextView tvOptimized = ViewBindings.findChildViewById(rootView, id);
            if (tvOptimized == null) {
                break missingId;
            }

            id = R.id.tvPercentInfo;
            TextView tvPercentInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentInfo == null) {
                break missingId;
            }

            id = R.id.tv_steps;
            TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
            if (tvSteps == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root fails here
            // even after every child was found.
            return new FragResultBinding((ConstraintLayout) rootView, btnOptimize, centerBlock, ivArrowBack, ivInfo,
                    ivSteps, lineOptimize, nativeAdFrame, progressBar, toolbarMainActivity, tvOptimized, tvPercentInfo,
                    tvSteps, tvText);
        }
        // Converts the stored id into its resource name, in package:type/entry form, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
