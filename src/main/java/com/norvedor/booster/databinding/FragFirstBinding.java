/*
 * Wraps the frag_first layout so callers reach its fourteen child views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, which searches the inflated
 * tree in a fixed order and only then calls the private constructor. An instance therefore exists
 * only when every one of the fourteen views was found; otherwise bind throws NullPointerException.
 * The root must be a ConstraintLayout, because bind casts it on success.
 */
package com.norvedor.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvedor.booster.R;

public final class FragFirstBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its ConstraintLayout type
   * instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here, assigned once by the constructor; since bind rejects any null lookup,
   * none of these fields is ever null on a built instance.
   */
  @NonNull
  public final LottieAnimationView appCountAnim;

  @NonNull
  public final ImageView appIconTitle;

  @NonNull
  public final LottieAnimationView appSizeAnim;

  @NonNull
  public final AppCompatButton goNextScreen;

  @NonNull
  public final TextView phoneLabel;

  /**
   * The four recommendation icons are separate fields in numbered order, matching ids
   * recommend_icon_1 through recommend_icon_4 one to one.
   */
  @NonNull
  public final ImageView recommendIcon1;

  @NonNull
  public final ImageView recommendIcon2;

  @NonNull
  public final ImageView recommendIcon3;

  @NonNull
  public final ImageView recommendIcon4;

  @NonNull
  public final TextView recommendationsText;

  /**
   * The four section texts follow the same numbering as the icons, section_txt_1 through
   * section_txt_4.
   */
  @NonNull
  public final TextView sectionTxt1;

  @NonNull
  public final TextView sectionTxt2;

  @NonNull
  public final TextView sectionTxt3;

  @NonNull
  public final TextView sectionTxt4;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments without checks
   * because bind has already rejected every null.
   */
  private FragFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView appCountAnim, @NonNull ImageView appIconTitle,
      @NonNull LottieAnimationView appSizeAnim, @NonNull AppCompatButton goNextScreen,
      @NonNull TextView phoneLabel, @NonNull ImageView recommendIcon1,
      @NonNull ImageView recommendIcon2, @NonNull ImageView recommendIcon3,
      @NonNull ImageView recommendIcon4, @NonNull TextView recommendationsText,
      @NonNull TextView sectionTxt1, @NonNull TextView sectionTxt2, @NonNull TextView sectionTxt3,
      @NonNull TextView sectionTxt4) {
    this.rootView = rootView;
    this.appCountAnim = appCountAnim;
    this.appIconTitle = appIconTitle;
    this.appSizeAnim = appSizeAnim;
    this.goNextScreen = goNextScreen;
    this.phoneLabel = phoneLabel;
    this.recommendIcon1 = recommendIcon1;
    this.recommendIcon2 = recommendIcon2;
    this.recommendIcon3 = recommendIcon3;
    this.recommendIcon4 = recommendIcon4;
    this.recommendationsText = recommendationsText;
    this.sectionTxt1 = sectionTxt1;
    this.sectionTxt2 = sectionTxt2;
    this.sectionTxt3 = sectionTxt3;
    this.sectionTxt4 = sectionTxt4;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout and returns the
   * exact view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout parameters are not resolved
   * against any container and the view comes back detached.
   */
  @NonNull
  public static FragFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the layout's own root; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.frag_first, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end throws ClassCastException if rootView is not a ConstraintLayout, even when
   * every child is present.
   */
  @NonNull
  public static FragFirstBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run in field order, so if both appCountAnim and phone_label are absent the error
      // names appCountAnim and phone_label is never looked up.
      id = R.id.appCountAnim;
      LottieAnimationView appCountAnim = ViewBindings.findChildViewById(rootView, id);
      if (appCountAnim == null) {
        break missingId;
      }

      id = R.id.app_icon_title;
      ImageView appIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (appIconTitle == null) {
        break missingId;
      }

      id = R.id.appSizeAnim;
      LottieAnimationView appSizeAnim = ViewBindings.findChildViewById(rootView, id);
      if (appSizeAnim == null) {
        break missingId;
      }

      id = R.id.goNextScreen;
      AppCompatButton goNextScreen = ViewBindings.findChildViewById(rootView, id);
      if (goNextScreen == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.recommend_icon_1;
      ImageView recommendIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon1 == null) {
        break missingId;
      }

      id = R.id.recommend_icon_2;
      ImageView recommendIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon2 == null) {
        break missingId;
      }

      id = R.id.recommend_icon_3;
      ImageView recommendIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon3 == null) {
        break missingId;
      }

      id = R.id.recommend_icon_4;
      ImageView recommendIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon4 == null) {
        break missingId;
      }

      id = R.id.recommendations_text;
      TextView recommendationsText = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsText == null) {
        break missingId;
      }

      id = R.id.section_txt_1;
      TextView sectionTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTxt1 == null) {
        break missingId;
      }

      id = R.id.section_txt_2;
      TextView sectionTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTxt2 == null) {
        break missingId;
      }

      id = R.id.section_txt_3;
      TextView sectionTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTxt3 == null) {
        break missingId;
      }

      id = R.id.section_txt_4;
      TextView sectionTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (sectionTxt4 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new FragFirstBinding((ConstraintLayout) rootView, appCountAnim, appIconTitle,
          appSizeAnim, goNextScreen, phoneLabel, recommendIcon1, recommendIcon2, recommendIcon3,
          recommendIcon4, recommendationsText, sectionTxt1, sectionTxt2, sectionTxt3, sectionTxt4);
    }
    // Reached only by a break, so id is an R constant and resolves to a full name such as
    // "com.norvedor.booster:id/phone_label".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it needs no try block and passes straight out of either inflate
    // overload too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
