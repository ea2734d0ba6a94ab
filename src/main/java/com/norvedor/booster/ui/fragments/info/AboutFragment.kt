/*
 * Shows the about screen. It binds the already inflated view, wires the back button to pop the
 * navigation back stack, makes links in the terms text respond to taps, and starts an endless spin
 * on the about image.
 */
package com.norvedor.booster.ui.fragments.info

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.norvedor.booster.R
import com.norvedor.booster.databinding.FragmentAboutBinding

class AboutFragment : Fragment(R.layout.fragment_about) {

    private lateinit var binding: FragmentAboutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentAboutBinding.bind(view)
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // Without LinkMovementMethod, links in the terms text are drawn but taps on them do
        // nothing.
        binding.terms.movementMethod = LinkMovementMethod.getInstance()

        startAnimation()
    }

    private fun startAnimation(){
        val anim = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        // One full turn every 20000 ms. The linear interpolator and RESTART repeat keep the speed
        // even, so the turn looks unbroken.
        anim.duration = 20000
        anim.interpolator = LinearInterpolator()
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.RESTART

        binding.imageAbout.startAnimation(anim)
    }

}
