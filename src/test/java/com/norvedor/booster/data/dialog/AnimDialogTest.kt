/*
 * Shows AnimDialog over a launched MainActivity and follows its timeline: a 500 ms fade on the
 * Lottie view, then the Lottie plays to its end and calls the listener, and then the dialog
 * removes itself. Notifications are granted first, so no permission dialog opens on launch.
 */
package com.norvedor.booster.data.dialog

import android.Manifest
import android.view.animation.AlphaAnimation
import com.airbnb.lottie.LottieAnimationView
import com.norvedor.booster.R
import com.norvedor.booster.TestApp
import com.norvedor.booster.TestApp.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** AnimDialog fades in, plays its Lottie, calls its listener, dismisses itself about 1 s later. */
@RunWith(RobolectricTestRunner::class)
class AnimDialogTest {
    @Test
    fun fadesInPlaysCallsListenerAndDismissesItself() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val a = TestApp.launch()
        var called = false
        val fm = a.supportFragmentManager
        AnimDialog { called = true }.show(fm, "anim")
        fm.executePendingTransactions() // shown and resumed, no frame drawn yet
        val dialog = fm.findFragmentByTag("anim") as AnimDialog
        val lottie = dialog.requireView().findViewById<LottieAnimationView>(R.id.completeAnimAB)
        assertTrue(dialog.dialog!!.isShowing)
        val fade = lottie.animation as AlphaAnimation // R.anim.fade_in_anim
        assertEquals(500L, fade.duration)
        assertFalse(called)

        // the fade ends, then the Lottie plays (composition loaded in the background) and its end calls the listener
        TestApp.waitFor { called }
        // Progress is exactly 1 with zero tolerance, so the animation reached its end before the
        // listener ran.
        assertEquals(1f, lottie.progress, 0f)
        assertNotNull(fm.findFragmentByTag("anim"))
        // The fragment is still present just after the listener runs; 1100 ms of clock covers the
        // dismissal delay of about 1 s.
        idle(1100)
        assertNull(fm.findFragmentByTag("anim"))
    }
}
