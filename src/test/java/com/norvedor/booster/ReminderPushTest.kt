/*
 * Exercises the reminder push service through the broadcasts it listens for: unlock, battery
 * change, and package install and removal. It also covers tapping a posted push. Push rules read
 * the real clock and the local hour, so `at` shifts the default time zone to fix the local hour
 * and `ago` moves stored timestamps back to simulate elapsed time. Static service state,
 * `companionAppList` and `NEED_BE_RESTORED`, is reset before each test because it outlives a
 * single test. Each broadcast is followed by `idle()` so that receivers and any push they post
 * finish before the notification is read.
 */
package com.norvedor.booster

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.norvedor.booster.TestApp.idle
import com.norvedor.booster.TestApp.waitFor
import com.norvedor.booster.pushmessaging.MunConstants
import com.norvedor.booster.pushmessaging.MunConstants.MUN_PUSH_ID
import com.norvedor.booster.pushmessaging.MunPushCreator
import com.norvedor.booster.pushmessaging.MunService
import com.norvedor.booster.pushmessaging.helpers.MunOptChecker
import com.norvedor.booster.pushmessaging.helpers.clickTarget
import com.norvedor.booster.pushmessaging.models.MC_10334_APP_I
import com.norvedor.booster.pushmessaging.models.MunData
import com.norvedor.booster.pushmessaging.mun_broadcast_listeners.MunUnlockListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * Each test builds MunService itself, because its onCreate registers the receivers the broadcasts
 * reach.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderPushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = app.getSystemService(NotificationManager::class.java)
    /**
     * The same preferences file the push rules write their last-push times to, so `ago` can edit
     * them directly.
     */
    private val prefs = app.getSharedPreferences(MunConstants.PUSH_PREF_KEY, 0)
    /**
     * Saved so that the zone changes made by `at` are undone after every test.
     */
    private val zone = TimeZone.getDefault()

    @Before fun reset() {
        TestApp.reset()
        MunService.companionAppList = emptyList()
        MunUnlockListener.NEED_BE_RESTORED = MunUnlockListener.NEED_BE_RESTORED_DEFAULT
    }

    @After fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * The push rules read the hour with Calendar.getInstance() and time with System.currentTimeMillis(),
     * both the machine's real clock here: sets the default time zone so that the local hour is [hour]
     * (a test running over the hour's end stays inside or outside 9..21 alike).
     */
    private fun at(hour: Int) {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Sets an offset so that UTC hour plus offset equals `hour`. For example, hour 12 with UTC
        // hour 20 gives (12 − 20 + 36) % 24 − 12 = −8, and 20 − 8 = 12. Adding 36 keeps the value
        // positive before `%`, so the offset stays within −12..+11 hours.
        TimeZone.setDefault(SimpleTimeZone(((hour - utcHour + 36) % 24 - 12) * 3_600_000, "T$hour"))
    }

    /** Moves a time stored by the push rules [ms] into the past, as if that much time had gone by. */
    private fun ago(key: String, ms: Long) = prefs.edit().putLong(key, prefs.getLong(key, 0) - ms).commit()

    private fun send(intent: Intent) { app.sendBroadcast(intent); idle() }

    /**
     * Inflates the push's RemoteViews into a throwaway FrameLayout to read its title. Returns null
     * when no push with MUN_PUSH_ID is posted.
     */
    private fun pushTitle(): String? = shadowOf(nm).getNotification(MUN_PUSH_ID)?.contentView
        ?.apply(app, FrameLayout(app))?.findViewById<TextView>(R.id.tvPushTitle)?.text?.toString()

    private fun install(pkg: String, label: String, uid: Int) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; this.uid = uid }
        })
        // Maps the uid back to the package so a lookup by the intent's EXTRA_UID finds it.
        shadowOf(app.packageManager).setNameForUid(uid, pkg)
    }

    private fun pkgIntent(action: String, pkg: String, uid: Int) =
        Intent(action, Uri.parse("package:$pkg")).putExtra(Intent.EXTRA_UID, uid)

    /** Sends an install of [pkg] and waits for the app list refresh that it starts, so no refresh is left running. */
    private fun added(pkg: String, uid: Int) {
        // Emptying the list first makes the wait below end on the refresh started by this
        // broadcast, not on an earlier list.
        MunService.companionAppList = emptyList()
        send(pkgIntent(Intent.ACTION_PACKAGE_ADDED, pkg, uid))
        waitFor { MunService.companionAppList.isNotEmpty() }
    }

    @Test fun servicePostsItsPanelAndRegistersItsListeners() {
        val service = Robolectric.buildService(MunService::class.java).create()
        assertEquals(MunConstants.MUN_PANEL_NOTIFICATION_ID, shadowOf(service.get()).lastForegroundNotificationId)
        assertEquals(R.layout.mun_panel_layout, shadowOf(service.get()).lastForegroundNotification.contentView.layoutId)
        val actions = listOf(Intent.ACTION_USER_PRESENT, Intent.ACTION_BATTERY_CHANGED,
            Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_FULLY_REMOVED)
        // Collects every watched action that some registered receiver's filter accepts. After
        // `destroy()` it must be empty, so every receiver is unregistered.
        fun listened() = shadowOf(app).registeredReceivers.flatMap { w -> actions.filter { w.intentFilter.hasAction(it) } }
        assertEquals(actions.toSet(), listened().toSet())
        service.destroy()
        assertEquals(emptyList<String>(), listened())
    }

    @Test fun unlockSendsARegularPushOncePerInterval() {
        at(12)
        Robolectric.buildService(MunService::class.java).create()
        // Every title a regular push can carry, so the check accepts whichever one the service
        // picks.
        val regular = (83..86).flatMap { listOf(app.getString(R.string.push_r1_title, "$it"), app.getString(R.string.push_r2_title, "$it")) } +
            app.getString(R.string.push_r3_title) + app.getString(R.string.push_r4_title)
        val unlock = Intent(Intent.ACTION_USER_PRESENT)

        send(unlock) // never pushed before
        assertTrue(pushTitle() in regular)
        nm.cancelAll()
        // 119 minutes since the last regular push is still under the 2 h interval.
        ago(MunConstants.REG_PUSH_LAST_TIME_KEY, 119 * 60_000L)
        send(unlock) // without an optimization the interval is 2 h
        assertNull(pushTitle())
        // Another 2 minutes makes 121, past the interval.
        ago(MunConstants.REG_PUSH_LAST_TIME_KEY, 2 * 60_000L)
        send(unlock)
        assertTrue(pushTitle() in regular)

        nm.cancelAll() // an optimization 3 h ago stretches the interval to 7 h
        MunOptChecker.setLastOptTime(app)
        ago("LAST_OPT_TIME_KEY", 3 * 3_600_000L)
        // The last regular push was 6 h before and the optimization 3 h before. The interval is
        // now 7 h, so no push yet.
        ago(MunConstants.REG_PUSH_LAST_TIME_KEY, 6 * 3_600_000L)
        send(unlock)
        assertNull(pushTitle())
        // This moves the last push to just over 7 h ago, which allows the push.
        ago(MunConstants.REG_PUSH_LAST_TIME_KEY, 3_600_000L + 1000)
        send(unlock)
        assertTrue(pushTitle() in regular)
    }

    @Test fun batteryStepFrom28To27PushesWithinTheHoursOnly() {
        Robolectric.buildService(MunService::class.java).create()
        fun battery(level: Int) = send(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100))
        // Hour 3 is outside 9..21, so the same 28 → 27 step stays silent. At hour 12 it posts the
        // t1 push.
        at(3)
        battery(28); battery(27)
        assertNull(pushTitle())
        at(12)
        battery(28); battery(27)
        assertEquals(app.getString(R.string.push_t1_title), pushTitle())
    }

    @Test fun installAndRemovalPushesNameTheApp() {
        at(12)
        install("com.gone", "Gone", 10201)
        Robolectric.buildService(MunService::class.java).create()
        // The removal push below names the app from the service's list, so `com.gone` must be
        // listed before it is deleted.
        waitFor { MunService.companionAppList.any { it.appUID == 10201 } }

        install("com.chess", "Chess", 10202)
        added("com.chess", 10202)
        assertEquals("Chess was installed. Scan it now", pushTitle())
        nm.cancelAll()
        install("com.go", "Go", 10203)
        added("com.go", 10203)
        // The first install push set FREQ_PUSH_TIME_KEY, so a second one inside
        // TIME_LIMIT_FREQ_PUSH is held back.
        assertNull(pushTitle()) // at most one install push in 25 min
        // Moving the stored time back by the limit plus one second lets the same install push
        // through.
        ago(MunConstants.FREQ_PUSH_TIME_KEY, MunConstants.TIME_LIMIT_FREQ_PUSH + 1000)
        added("com.go", 10203)
        assertEquals("Go was installed. Scan it now", pushTitle())

        shadowOf(app.packageManager).deletePackage("com.gone")
        send(pkgIntent(Intent.ACTION_PACKAGE_FULLY_REMOVED, "com.gone", 10201))
        // The package is already deleted from the package manager, so its label can only come from
        // the service's cached list.
        assertEquals("Gone was removed. Clean what it left", pushTitle()) // the label cached by the service
    }

    @Test fun tappedPushOpensMainActivityWhichLogsAndCancelsIt() {
        at(12)
        MunPushCreator.create(app, MunData.pushTrig[3], "Chess")
        assertNotNull(shadowOf(nm).getNotification(MUN_PUSH_ID))
        // Fires the PendingIntent behind the push's button; the activity it starts is read back
        // below.
        clickTarget(app, MC_10334_APP_I).send() // the push's button
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // Cleared so that only events logged while MainActivity opens from the push intent are
        // checked, in their logged order.
        Firebase.analytics.events.clear()
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        assertEquals(listOf("B_CLICK_PUSH_APP_INSTALL", "B_CLICK_PUSH"),
            Firebase.analytics.events.map { it.first }.filter { it.startsWith("B_CLICK") })
        // Opening the activity from the push removes the push.
        assertNull(shadowOf(nm).getNotification(MUN_PUSH_ID))
    }
}
