/*
 * Binds one item_main_optimizations layout: a LinearLayout root containing a card, a
 * ConstraintLayout container, an image and a text. Both inflate overloads create the tree and pass
 * it to bind, which looks up the four children in fixed order and throws on the first missing ID.
 * The container is looked up like any leaf view, so callers get a direct reference to it as well
 * as to the image and text inside the card. All references are final and tied to the single tree
 * bind received.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvedor.booster.R;

public final class ItemMainOptimizationsBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts whatever view it receives to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView bgCardView;

    /**
     * A container, not a leaf, exposed so callers can act on the whole group at once; it is found
     * by ID the same way as the image and text.
     */
    @NonNull
    public final ConstraintLayout phoneBooster;

    @NonNull
    public final ImageView phoneBoosterIv;

    @NonNull
    public final TextView tvPhoneBooster;

    private ItemMainOptimizationsBinding(@NonNull LinearLayout rootView,
            @NonNull CardView bgCardView, @NonNull ConstraintLayout phoneBooster,
            @NonNull ImageView phoneBoosterIv, @NonNull TextView tvPhoneBooster) {
        this.rootView = rootView;
        this.bgCardView = bgCardView;
        this.phoneBooster = phoneBooster;
        this.phoneBoosterIv = phoneBoosterIv;
        this.tvPhoneBooster = tvPhoneBooster;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainOptimizationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root is inflated without layout parameters from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainOptimizationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields parent-appropriate layout parameters
        // and returns the root itself for bind; a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_main_optimizations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainOptimizationsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // id is reassigned before each search so a break leaves it at the failing view; for
        // example, a layout missing phone_booster_iv exits with id equal to R.id.phone_booster_iv
        // after bg_card_view and phone_booster were found, and tv_phone_booster is never checked.
        missingId: {
            id = R.id.bg_card_view;
            CardView bgCardView = ViewBindings.findChildViewById(rootView, id);
            if (bgCardView == null) {
                break missingId;
            }

            id = R.id.phone_booster;
            ConstraintLayout phoneBooster = ViewBindings.findChildViewById(rootView, id);
            if (phoneBooster == null) {
                break missingId;
            }

            id = R.id.phone_booster_iv;
            ImageView phoneBoosterIv = ViewBindings.findChildViewById(rootView, id);
            if (phoneBoosterIv == null) {
                break missingId;
            }

            id = R.id.tv_phone_booster;
            TextView tvPhoneBooster = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneBooster == null) {
                break missingId;
            }

            // Reached only when all four views exist; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ItemMainOptimizationsBinding((LinearLayout) rootView, bgCardView,
                    phoneBooster, phoneBoosterIv, tvPhoneBooster);
        }
        // Resolves the failing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
