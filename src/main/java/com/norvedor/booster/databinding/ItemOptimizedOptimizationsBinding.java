/*
 * Binds one item_optimized_optimizations layout: a LinearLayout root with a card, an image, a text
 * and a RelativeLayout container. Both inflate overloads create the tree from
 * R.layout.item_optimized_optimizations and hand it to bind. bind searches the four IDs in fixed
 * order and throws on the first that is absent. Callers then use the final fields directly,
 * including the container, which is exposed as a whole group.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class ItemOptimizedOptimizationsBinding implements ViewBinding {
    /**
     * Layout root, cast to LinearLayout in bind without a type check.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView bgCardView2;

    @NonNull
    public final ImageView ivOptimized;

    @NonNull
    public final TextView tvOptimized;

    /**
     * A RelativeLayout container rather than a leaf view; it is found by ID like the others and is
     * the last one searched.
     */
    @NonNull
    public final RelativeLayout uninstallApp;

    private ItemOptimizedOptimizationsBinding(@NonNull LinearLayout rootView,
            @NonNull CardView bgCardView2, @NonNull ImageView ivOptimized,
            @NonNull TextView tvOptimized, @NonNull RelativeLayout uninstallApp) {
        this.rootView = rootView;
        this.bgCardView2 = bgCardView2;
        this.ivOptimized = ivOptimized;
        this.tvOptimized = tvOptimized;
        this.uninstallApp = uninstallApp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptimizedOptimizationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout parameters for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptimizedOptimizationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters; attaching happens afterwards, so bind always
        // gets the layout root, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_optimized_optimizations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptimizedOptimizationsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // On a break id holds the missing view's ID; for example, if the layout lacks
        // iv_optimized, the search stops after bg_card_view_2 with id equal to R.id.iv_optimized.
        missingId: {
            id = R.id.bg_card_view_2;
            CardView bgCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (bgCardView2 == null) {
                break missingId;
            }

            id = R.id.iv_optimized;
            ImageView ivOptimized = ViewBindings.findChildViewById(rootView, id);
            if (ivOptimized == null) {
                break missingId;
            }

            id = R.id.tv_optimized;
            TextView tvOptimized = ViewBindings.findChildViewById(rootView, id);
            if (tvOptimized == null) {
                break missingId;
            }

            id = R.id.uninstall_app;
            RelativeLayout uninstallApp = ViewBindings.findChildViewById(rootView, id);
            if (uninstallApp == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; a wrong root type throws
            // ClassCastException at this cast.
            return new ItemOptimizedOptimizationsBinding((LinearLayout) rootView, bgCardView2,
                    ivOptimized, tvOptimized, uninstallApp);
        }
        // The exception names the missing view by its resource name, not its numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
