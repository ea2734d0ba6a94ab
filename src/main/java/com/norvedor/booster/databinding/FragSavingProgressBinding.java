/*
 * Gives typed access to the views of the frag_saving_progress layout: two Lottie animation views,
 * a ProgressBar named cpb, an icon and two text views. inflate builds the tree and hands its root
 * to bind. bind finds the six views by id and returns a binding that holds them with the root.
 * bind only looks views up: it starts no animation and sets no progress or text, so all of that is
 * left to the caller.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvedor.booster.R;

public final class FragSavingProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView circleProgress;

    /**
     * Typed as the base ProgressBar, so only its standard progress API is reachable without a
     * cast.
     */
    @NonNull
    public final ProgressBar cpb;

    @NonNull
    public final ImageView iconOpt;

    @NonNull
    public final LottieAnimationView optimizationDoneAnim;

    @NonNull
    public final TextView percentOpt;

    @NonNull
    public final TextView savingProgress;

    /**
     * Private: bind is the only caller, and it passes views already checked for null.
     */
    private FragSavingProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView circleProgress, @NonNull ProgressBar cpb, @NonNull ImageView iconOpt,
            @NonNull LottieAnimationView optimizationDoneAnim, @NonNull TextView percentOpt,
            @NonNull TextView savingProgress) {
        this.rootView = rootView;
        this.circleProgress = circleProgress;
        this.cpb = cpb;
        this.iconOpt = iconOpt;
        this.optimizationDoneAnim = optimizationDoneAnim;
        this.percentOpt = percentOpt;
        this.savingProgress = savingProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragSavingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSavingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false sizes the root for that parent's layout
        // params. It also keeps the returned view the layout root itself, which bind needs.
        View root = inflater.inflate(R.layout.frag_saving_progress, parent, false);
        // Attaching after inflation means the view added to parent and getRoot's result are the
        // same object.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSavingProgressBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Breaking out of this block skips the constructor call and jumps to the throw, so the
        // method either returns a full binding or throws.
        missingId: {
            id = R.id.circleProgress;
            LottieAnimationView circleProgress = ViewBindings.findChildViewById(rootView, id);
            if (circleProgress == null) {
                break missingId;
            }

            id = R.id.cpb;
            ProgressBar cpb = ViewBindings.findChildViewById(rootView, id);
            if (cpb == null) {
                break missingId;
            }

            id = R.id.iconOpt;
            ImageView iconOpt = ViewBindings.findChildViewById(rootView, id);
            if (iconOpt == null) {
                break missingId;
            }

            id = R.id.optimizationDoneAnim;
            LottieAnimationView optimizationDoneAnim = ViewBindings.findChildViewById(rootView, id);
            if (optimizationDoneAnim == null) {
                break missingId;
            }

            id = R.id.percentOpt;
            TextView percentOpt = ViewBindings.findChildViewById(rootView, id);
            if (percentOpt == null) {
                break missingId;
            }

            id = R.id.savingProgress;
            TextView savingProgress = ViewBindings.findChildViewById(rootView, id);
            if (savingProgress == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with a ClassCastException, not
            // the missing-view message.
            return new FragSavingProgressBinding((ConstraintLayout) rootView, circleProgress, cpb, iconOpt,
                    optimizationDoneAnim, percentOpt, savingProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
