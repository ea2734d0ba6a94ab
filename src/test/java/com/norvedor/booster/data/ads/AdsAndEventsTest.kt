/*
 * Checks that the app carries on while every ad load fails, and that each attempt reaches
 * analytics. The full path from consent to the result screen must complete without an open ad or
 * an interstitial. AdsFirst10Counter must log its 10-ad events once. detectPushAndNavigate must
 * turn PUSH_CODE_KEY values into click events. Each test starts from TestApp.reset, which empties
 * the recorded events, so the event lists can be compared whole.
 */
package com.norvedor.booster.data.ads

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.norvedor.booster.MainActivity
import com.norvedor.booster.R
import com.norvedor.booster.TestApp
import com.norvedor.booster.TestApp.currentFragment
import com.norvedor.booster.TestApp.idle
import com.norvedor.booster.ui.dialogs.ApplyOptDialog
import com.norvedor.booster.ui.fragments.first.FirstFragment
import com.norvedor.booster.ui.fragments.optimizations.end_progress.EndProgressFragment
import com.norvedor.booster.ui.fragments.progress.MainProgressFragment
import com.norvedor.booster.ui.fragments.result.ResultFragment
import com.norvedor.booster.utils.detectPushAndNavigate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Flows go on without ads; the ad counter and the push-code events. */
@RunWith(RobolectricTestRunner::class)
class AdsAndEventsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Keeps the first of each recorded entry, the event name, because the assertions compare names
     * only.
     */
    private fun events() = Firebase.analytics.events.map { it.first }

    @Before
    fun reset() {
        TestApp.reset()
    }

    /** The main graph from the start: splash (consent, no open ad) → first → optimization (no interstitial) → result. */
    @Test
    fun walkFromConsentToResultGoesOnWithoutAds() {
        val a = TestApp.launch()
        a.findViewById<View>(R.id.checkb).performClick()
        a.findViewById<View>(R.id.start_button).performClick()
        TestApp.waitFor { a.currentFragment is FirstFragment }
        a.findViewById<View>(R.id.goNextScreen).performClick()
        TestApp.waitFor { a.currentFragment is MainProgressFragment }
        // The optimization steps run in a NavHostFragment nested inside MainProgressFragment; at
        // this point its primary fragment must be EndProgressFragment, and the cast fails
        // otherwise.
        val end = (a.currentFragment.childFragmentManager.findFragmentById(R.id.nav_optimizations_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as EndProgressFragment
        fun dialogs() = end.childFragmentManager.fragments.filterIsInstance<ApplyOptDialog>()
        TestApp.waitFor { dialogs().isNotEmpty() } // 51 steps of delay(80): the dialog comes at 50 %
        val dialog = dialogs().single()
        assertEquals("50%", end.binding.percentOpt.text.toString())
        // Only INTER events are kept, because splash and app-open events are recorded too; the
        // interstitial request has already failed by now.
        assertEquals(listOf("INTER_REQUESTED", "INTER_FAILED_TO_LOAD"), events().filter { it.startsWith("INTER") })

        dialog.requireView().findViewById<View>(R.id.btnYes).performClick()
        idle()
        // Yes removes the dialog before the flow goes on.
        assertTrue(dialogs().isEmpty())
        TestApp.waitFor { a.currentFragment is ResultFragment } // counts on to 100 %, done animation, result screen
    }

    @Test
    fun tenthShownAdIsLoggedExactlyOnce() {
        // Each round records one ad on both counters. The expected count is 0 in rounds 1–9 and 1
        // from round 10, so rounds 11 and 12 show that no second event is logged.
        for (shown in 1..12) {
            AdsFirst10Counter.incrementAndLog(app)
            AdsFirst10Counter.incrementIOAndLog(app)
            val expected = if (shown >= 10) 1 else 0
            assertEquals("after $shown ads", expected, events().count { it == "SHOW_10_ADS" })
            assertEquals("after $shown ads", expected, events().count { it == "SHOW_10_ADS_IO" })
        }
    }

    @Test
    fun pushCodesLogTheirEventsAndCancelThePush() {
        val nm = app.getSystemService(NotificationManager::class.java)
        // Posts notification 10137 beforehand, so the test can check that a launch with the push
        // code cancels it.
        nm.notify(10137, Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        val start = Intent(app, MainActivity::class.java).putExtra("PUSH_CODE_KEY", 10231)
        // While setup runs, the activity reads the extra and logs the specific push event, then
        // the generic B_CLICK_PUSH.
        val a = Robolectric.buildActivity(MainActivity::class.java, start).setup().get()
        assertEquals(listOf("B_CLICK_PUSH_BOOST", "B_CLICK_PUSH"), events())
        assertNull(shadowOf(nm).getNotification(10137))

        // Clears the events, replaces the activity's intent and calls detectPushAndNavigate
        // directly, so each code is checked without a new launch.
        fun eventsOf(code: Int): List<String> {
            Firebase.analytics.events.clear()
            a.intent = Intent().putExtra("PUSH_CODE_KEY", code)
            detectPushAndNavigate(a)
            return events()
        }
        (1..4).forEach { assertEquals(listOf("B_CLICK_PANEL_${it}_BTN"), eventsOf(10130 + it)) }
        mapOf(10232 to "BATTERY", 10233 to "CPU", 10234 to "JUNK", 10331 to "LOW_BATTERY", 10332 to "CHARGE_START",
            10333 to "CHARGE_STOP", 10334 to "APP_INSTALL", 10335 to "APP_UNINSTALL").forEach { (code, name) ->
            assertEquals(listOf("B_CLICK_PUSH_$name", "B_CLICK_PUSH"), eventsOf(code))
        }
        // Codes outside the mapping, -1 included, log nothing.
        listOf(-1, 10135, 10137, 10235).forEach { assertEquals(emptyList<String>(), eventsOf(it)) }
    }
}
