/*
 * Checks a cold start. The activity, driven through create, start and resume, lands on the splash
 * destination with its application registered as MyApp.instance. The checkbox is visible, and both
 * links of the terms text are turned into clickable spans.
 */
package com.norvedor.booster

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun mainActivityStartsOnTheSplashScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main-looper tasks due within 100 ms of simulated time before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        // Identity, not equality: the singleton must be the very application object Robolectric
        // created.
        assertTrue(MyApp.instance === activity.application)
        assertEquals(View.VISIBLE, activity.findViewById<CheckBox>(R.id.checkb).visibility)
        val terms = activity.findViewById<TextView>(R.id.terms_of_use)
        // the two <a href> links of the terms text, turned into in-app clickable spans
        assertEquals(2, (terms.text as Spanned).getSpans(0, terms.text.length, ClickableSpan::class.java).size)
    }
}
