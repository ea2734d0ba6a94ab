/*
 * Shows a full-screen dialog that plays a short completion sequence and then closes itself. Once
 * the host activity is resumed, the animation view fades in, then plays its Lottie animation. When
 * the Lottie animation ends, the caller's callback runs, and the dialog dismisses itself one
 * second later.
 */
package com.norvedor.booster.data.dialog

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.norvedor.booster.R
import com.norvedor.booster.databinding.DialogAbAnimBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onDismissListener runs as soon as the Lottie animation ends, about one second before the dialog
 * is actually dismissed.
 */
class AnimDialog(val onDismissListener: () -> Unit = {}) : DialogFragment() {

    private var binding: DialogAbAnimBinding? = null
    // Valid only between onCreateView and onDestroyView, because binding is null outside that
    // window and the !! throws.
    private val bind: DialogAbAnimBinding get() = binding!!

    private lateinit var myActivity: Activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is the normal dialog style; the light Material overlay theme fills the screen.
        setStyle(0, android.R.style.ThemeOverlay_Material_Light)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAbAnimBinding.inflate(inflater, container, false)
        myActivity = requireActivity()
        return bind.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fade in first, then play the Lottie animation; dismiss once it finishes
        requireActivity().lifecycleScope.launchWhenResumed {
            // This runs in the activity's lifecycle scope, not the fragment's, so it waits until
            // the activity reaches the resumed state.
            val anim = AnimationUtils.loadAnimation(myActivity, R.anim.fade_in_anim)
            bind.completeAnimAB.startAnimation(
                getAnimWithListener(anim) {
                // The end listener is registered before playAnimation is called, so the end of
                // this run is not missed.
                setLottieAnimListener(bind.completeAnimAB) {
                    showInter()
                }
                    bind.completeAnimAB.playAnimation()
            })
        }


    }

    private fun showInter() {
        onDismissListener()
        // The delay keeps the finished animation on screen for 1000 ms. It also dismisses after
        // the state is saved. If the fragment is no longer attached by then, dismissing throws,
        // and that failure is only printed.
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Attaches a listener to the given Animation and returns the same object; only the end event
    // reaches the callback.
    private fun getAnimWithListener(anim: Animation, listener: () -> Unit = {}): Animation {
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                listener()
            }

            override fun onAnimationRepeat(p0: Animation?) {

            }
        }
        )
        return anim
    }

    // Adds a listener to the view's existing ones, so each call stacks another end callback.
    private fun setLottieAnimListener(animView: LottieAnimationView, listener: () -> Unit = {}) {
        animView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                listener()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
    }

}
