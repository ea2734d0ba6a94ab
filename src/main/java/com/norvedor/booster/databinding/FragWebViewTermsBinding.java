/*
 * Gives typed access to the frag_web_view_terms layout: a back button, a WebView and the root
 * ConstraintLayout. bind finds the two child views by id and throws, naming the id, if either is
 * missing.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class FragWebViewTermsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBack;

    /**
     * Refers to the same object as rootView; bind sets it by casting the root, not by a lookup.
     */
    @NonNull
    public final ConstraintLayout rootLay;

    /**
     * Bound as found; no settings, client or page are set on it by this code.
     */
    @NonNull
    public final WebView webView;

    private FragWebViewTermsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
            @NonNull ConstraintLayout rootLay, @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rootLay = rootLay;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragWebViewTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragWebViewTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_web_view_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragWebViewTermsBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // No lookup here: findChildViewById searches only below rootView, so the root's own id
            // could not be found that way, and the root is cast instead. A root that is not a
            // ConstraintLayout fails at this cast.
            ConstraintLayout rootLay = (ConstraintLayout) rootView;

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as rootLay.
            return new FragWebViewTermsBinding((ConstraintLayout) rootView, btnBack, rootLay, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
