/*
 * Gives typed access to the views of the frag_splash layout, whose root is a LinearLayout rather
 * than a ConstraintLayout. inflate builds the tree and passes its root to bind. bind finds the
 * seven views by id and returns a binding holding them with the root. If any one is absent, bind
 * throws with its resource name instead of returning.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvedor.booster.R;

public final class FragSplashBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, matching the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowDown;

    /**
     * A CheckBox, so callers can read or change its checked state directly; bind reads none of it.
     */
    @NonNull
    public final CheckBox checkb;

    @NonNull
    public final TextView cleaner;

    @NonNull
    public final ProgressBar horizontalProgressBar;

    @NonNull
    public final LottieAnimationView loadingAnim;

    @NonNull
    public final Button startButton;

    @NonNull
    public final TextView termsOfUse;

    /**
     * Only bind calls this, passing the root and seven views, none of them null.
     */
    private FragSplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowDown,
            @NonNull CheckBox checkb, @NonNull TextView cleaner, @NonNull ProgressBar horizontalProgressBar,
            @NonNull LottieAnimationView loadingAnim, @NonNull Button startButton, @NonNull TextView termsOfUse) {
        this.rootView = rootView;
        this.arrowDown = arrowDown;
        this.checkb = checkb;
        this.cleaner = cleaner;
        this.horizontalProgressBar = horizontalProgressBar;
        this.loadingAnim = loadingAnim;
        this.startButton = startButton;
        this.termsOfUse = termsOfUse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, comes back to be bound; passing
        // parent still builds the root's layout params for it.
        View root = inflater.inflate(R.layout.frag_splash, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout whose children hold all seven ids; a root of another type
     * fails the cast in the return with a ClassCastException.
     */
    @NonNull
    public static FragSplashBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Lookups run in field order, so when several views are missing, the first in that order
        // is the one named.
        missingId: {
            id = R.id.arrow_down;
            ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowDown == null) {
                break missingId;
            }

            id = R.id.checkb;
            CheckBox checkb = ViewBindings.findChildViewById(rootView, id);
            if (checkb == null) {
                break missingId;
            }

            id = R.id.cleaner;
            TextView cleaner = ViewBindings.findChildViewById(rootView, id);
            if (cleaner == null) {
                break missingId;
            }

            id = R.id.horizontal_progress_bar;
            ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (horizontalProgressBar == null) {
                break missingId;
            }

            id = R.id.loading_anim;
            LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim == null) {
                break missingId;
            }

            id = R.id.start_button;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.terms_of_use;
            TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (termsOfUse == null) {
                break missingId;
            }

            return new FragSplashBinding((LinearLayout) rootView, arrowDown, checkb, cleaner, horizontalProgressBar,
                    loadingAnim, startButton, termsOfUse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
