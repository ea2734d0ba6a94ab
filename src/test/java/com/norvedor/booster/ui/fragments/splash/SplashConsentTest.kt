/*
 * Exercises the splash screen: the consent checkbox that gates the start button, the metrics
 * set-up and open-ad attempt that follow, the terms link and its page, and the notification
 * permission dialog with its stored answer. Each test starts from TestApp.reset with notifications
 * not granted and with YandexMetrica.activatedConfig cleared, so both depend only on the test's
 * own steps. reset does not touch the consent stored during a test, and the first test's second
 * launch relies on that.
 */
package com.norvedor.booster.ui.fragments.splash

import android.Manifest
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.norvedor.booster.MainActivity
import com.norvedor.booster.R
import com.norvedor.booster.TestApp
import com.norvedor.booster.TestApp.currentFragment
import com.norvedor.booster.TestApp.idle
import com.norvedor.booster.data.ads.OpenManager
import com.norvedor.booster.pushmessaging.MunService
import com.norvedor.booster.ui.dialogs.TiramisuNotificationPermissionDialog
import com.norvedor.booster.ui.fragments.first.FirstFragment
import com.norvedor.booster.utils.PermissionPushHelper
import com.norvedor.booster.utils.SaveLoadData
import com.yandex.metrica.YandexMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Consent, terms page, notification permission, analytics of the open-ad attempt. */
@RunWith(RobolectricTestRunner::class)
class SplashConsentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        TestApp.reset(grantNotifications = false)
        YandexMetrica.activatedConfig = null
    }


    private fun grantNotifications() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    private fun MainActivity.visibility(id: Int) = findViewById<View>(id).visibility
    /**
     * Looks for the permission dialog among the current fragment's siblings, in the nav host's
     * child fragment manager.
     */
    private fun MainActivity.permissionDialogs() = currentFragment.parentFragmentManager.fragments
        .filterIsInstance<TiramisuNotificationPermissionDialog>()

    @Test
    fun consentOnceThenProgressReachesFirstScreenWithoutAnAd() {
        grantNotifications()
        var a = TestApp.launch()
        assertEquals(View.VISIBLE, a.visibility(R.id.terms_of_use))
        assertEquals(View.VISIBLE, a.visibility(R.id.checkb))
        // Without consent, the tap only shows the arrow hint and the progress bar stays hidden.
        a.findViewById<View>(R.id.start_button).performClick()
        assertEquals(View.VISIBLE, a.visibility(R.id.arrow_down))
        assertEquals(View.GONE, a.visibility(R.id.horizontal_progress_bar))

        a.findViewById<CheckBox>(R.id.checkb).performClick()
        a.findViewById<View>(R.id.start_button).performClick()
        idle()
        assertEquals(View.VISIBLE, a.visibility(R.id.horizontal_progress_bar))
        assertEquals(View.GONE, a.visibility(R.id.checkb))
        TestApp.waitFor { YandexMetrica.activatedConfig != null } // set up on Dispatchers.IO
        assertEquals(app.getString(R.string.APP_METRICS_KEY), YandexMetrica.activatedConfig.apiKey)
        // the open ad is asked for, the stand-in answers no fill; both go to analytics and logcat
        assertEquals(listOf("APP_OPEN_REQUESTED", "APP_OPEN_FAILED_TO_LOAD"), Firebase.analytics.events.map { it.first })
        assertTrue(ShadowLog.getLogsForTag("MyTag").any { it.msg == "APP_OPEN_REQUESTED" })
        // no ad loaded, so no speed-up: 1200 steps of delay(12), at least 14.4 s (a sped-up bar is full in 3 s)
        repeat(20) { idle(500) }
        // After 10 s of clock the splash is still shown, short of the 14.4 s minimum of a bar that
        // is not sped up.
        assertTrue(a.currentFragment is SplashFragment)
        TestApp.waitFor { a.currentFragment is FirstFragment } // OpenManager.showOpen with no ad navigates at once

        // a later launch skips consent and runs the progress by itself
        reset()
        // reset() here is this class's @Before method, so activatedConfig is cleared too, while
        // the stored consent is kept.
        a = TestApp.launch()
        // The checkbox and start button are hidden and the bar is already running, because the
        // stored consent skips the tap.
        assertEquals(View.GONE, a.visibility(R.id.checkb))
        assertEquals(View.GONE, a.visibility(R.id.start_button))
        assertEquals(View.VISIBLE, a.visibility(R.id.horizontal_progress_bar))
        TestApp.waitFor { a.currentFragment is FirstFragment }
    }

    @Test
    fun termsLinkOpensItsPageAndBackReturnsToSplash() {
        grantNotifications()
        val a = TestApp.launch()
        val terms = a.findViewById<TextView>(R.id.terms_of_use)
        val text = terms.text as Spanned
        // Finds the one clickable span that covers the text Privacy Policy; single throws if there
        // are none or several.
        val policy = text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "Privacy Policy" }
        // Calls the span's handler directly instead of working out a touch position.
        policy.onClick(terms)
        idle()
        val page = a.currentFragment as WebViewTermsFrag
        assertEquals("https://norvedor.example/privacy-policy", shadowOf(page.binding.webView).lastLoadedUrl)
        page.binding.btnBack.performClick()
        idle()
        assertTrue(a.currentFragment is SplashFragment)
        // Back returns to the splash with consent still not given.
        assertEquals(View.VISIBLE, a.visibility(R.id.checkb))
    }

    @Test
    fun notificationPermissionGrantedInTheDialogStartsMunService() {
        // Notifications are not granted here, so the splash opens the permission dialog.
        val a = TestApp.launch()
        val dialog = a.permissionDialogs().single()
        assertTrue(dialog.dialog!!.isShowing)
        idle(1000) // Allow ignores taps within 1 s of elapsedRealtime 0 (a device has been up longer)
        grantNotifications() // the user allows: RequestPermission answers true
        dialog.requireView().findViewById<View>(R.id.btnAgree).performClick()
        idle()
        // nextStartedService takes the recorded start intent off the queue, so MunService must be
        // the first service started.
        assertEquals(MunService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertEquals(TiramisuNotificationPermissionDialog.RESULT.GRANTED, dialog.result.value)
        assertTrue(a.permissionDialogs().isEmpty())
    }

    @Test
    fun storedAnswerAndGrantDecideThePermissionDialog() {
        // Each call clears isPermNot and stores the answer under BASE_OPT_KEY before a fresh
        // launch, so while notifications are denied the stored value alone decides.
        fun dialogShown(stored: Int): Boolean {
            SplashFragment.isPermNot = false
            SaveLoadData(app).saveInt(PermissionPushHelper.BASE_OPT_KEY, stored)
            return TestApp.launch().permissionDialogs().isNotEmpty()
        }
        // With notifications denied, stored 0 and 2 give no dialog and stored 3 gives one.
        assertFalse(dialogShown(0))
        assertFalse(dialogShown(2))
        assertTrue(dialogShown(3))
        // peek leaves the queue as it is; no service has started while the permission is missing.
        assertNull(shadowOf(app).peekNextStartedService())
        grantNotifications() // granted: no dialog, the service starts at once
        assertFalse(dialogShown(3))
        assertEquals(MunService::class.java.name, shadowOf(app).peekNextStartedService()?.component?.className)
    }
}
