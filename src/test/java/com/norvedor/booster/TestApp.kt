/*
 * Helpers shared by the Robolectric tests. idle and waitFor move the paused main looper's clock.
 * reset puts back the static state the app keeps between tests, launch builds MainActivity and
 * makes its window visible, and the extensions reach the navigation host. Tests call reset in
 * @Before, then launch, then drive the UI and move time with idle or waitFor.
 */
package com.norvedor.booster

import android.Manifest
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.norvedor.booster.data.ads.InterManager
import com.norvedor.booster.data.ads.NativeManager
import com.norvedor.booster.data.ads.OpenManager
import com.norvedor.booster.ui.fragments.splash.SplashFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the tests: start the app as Android does and move its clock. */
object TestApp {
    /**
     * Runs every main-looper task due within ms of looper time; with the default 0, only tasks
     * already due run.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Until [condition] holds, moves the main looper's clock in short steps (delays, animations; Robolectric
     * also moves it on every drawn frame) and lets background work run, which takes real time (IO dispatchers,
     * Lottie and Glide loading, the scan client).
     */
    fun waitFor(condition: () -> Boolean) {
        // Runs at most 4000 rounds, about 20 s of real sleep and 200 s of looper time, before the
        // check fails.
        repeat(4000) { if (condition()) return; Thread.sleep(5); idle(50) }
        check(condition()) { "condition not met" }
    }

    /** Robolectric keeps static state between tests: puts back what the app's objects hold. */
    fun reset(grantNotifications: Boolean = true) {
        MainActivity.isProgressSaved = false
        MainActivity.checkedAppsList = ArrayList()
        MainActivity.improvedAppsList = ArrayList()
        SplashFragment.isPermNot = false
        OpenManager.appOpenAd = null
        OpenManager.isLoading = false
        InterManager.cleanInterstitialAd()
        NativeManager.cleanAd()
        Firebase.analytics.events.clear()
        // granted, the splash starts MunService instead of asking for the permission
        if (grantNotifications) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun launch(): MainActivity {
        // setup runs create, start, postCreate, resume and visible, so the splash is already on
        // screen when it returns.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Robolectric starts the window app-invisible: Lottie and ImageViews would not draw
        activity.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        idle()
        return activity
    }

    val MainActivity.navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The !! throws if the host has no primary navigation fragment yet, for example before its
     * first navigation is committed.
     */
    val MainActivity.currentFragment: Fragment
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
}
