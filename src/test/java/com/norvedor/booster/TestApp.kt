package com.norvedor.booster

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the tests: start the app as Android does and move its clock. */
object TestApp {
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets background work (IO dispatchers, Lottie, Glide) finish while the main looper runs. */
    fun waitFor(maxMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + maxMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $maxMs ms" }
            Thread.sleep(10)
            idle(10)
        }
    }

    fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Robolectric starts the window app-invisible: Lottie and ImageViews would not draw
        activity.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        idle()
        return activity
    }

    val MainActivity.navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    val MainActivity.currentFragment: Fragment
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
}
