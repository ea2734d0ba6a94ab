/*
 * Wraps the inflated about-screen layout and keeps direct references to its back button, three
 * images, the terms text and the version text, so callers never repeat ID lookups. Both inflate
 * overloads build the view tree from R.layout.fragment_about and pass its root to bind. bind
 * resolves every child by ID in a fixed order and throws on the first one it cannot find. The
 * references are final, so a binding stays tied to the one tree it was built from; callers read
 * the public fields and use getRoot to place or return the tree.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class FragmentAboutBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it is given to LinearLayout without checking the
     * type first.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView elipce;

    @NonNull
    public final ImageView imageAbout;

    @NonNull
    public final TextView terms;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final ImageView vectorRocket;

    private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView elipce, @NonNull ImageView imageAbout,
            @NonNull TextView terms, @NonNull TextView tvVersion, @NonNull ImageView vectorRocket) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.elipce = elipce;
        this.imageAbout = imageAbout;
        this.terms = terms;
        this.tvVersion = tvVersion;
        this.vectorRocket = vectorRocket;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root is inflated without layout
        // parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply the root's layout
        // parameters while the return value stays the layout root itself, which is what bind
        // needs; when attachToParent is true, parent must be non-null because it is used for
        // addView.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Each step sets id before searching, so on a break id names the view that was not found;
        // for example, if btnBack and elipce resolve but image_about does not, the block exits
        // holding R.id.image_about and the later views are never searched.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.elipce;
            ImageView elipce = ViewBindings.findChildViewById(rootView, id);
            if (elipce == null) {
                break missingId;
            }

            id = R.id.image_about;
            ImageView imageAbout = ViewBindings.findChildViewById(rootView, id);
            if (imageAbout == null) {
                break missingId;
            }

            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.vector_rocket;
            ImageView vectorRocket = ViewBindings.findChildViewById(rootView, id);
            if (vectorRocket == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new FragmentAboutBinding((LinearLayout) rootView, btnBack, elipce, imageAbout,
                    terms, tvVersion, vectorRocket);
        }
        // getResourceName turns the numeric ID into its full resource name so the exception
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
