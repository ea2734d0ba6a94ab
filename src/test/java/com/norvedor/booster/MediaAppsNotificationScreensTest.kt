/*
 * Robolectric tests for the media, app and notification optimization screens. Each screen is
 * reached by launching the app and navigating to the main progress screen with an optimization
 * name. Media files come from FakeMedia, an in-memory SQLite table registered under the MediaStore
 * authority that also records which URIs the app asks to delete. Installed apps are shadow
 * packages backed by temp files of chosen sizes, and notifications come from a shadowed listener
 * service. Each test checks the nested host's destination, the list contents and the system
 * intents started, then answers those intents as the user would.
 */
package com.norvedor.booster

import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.text.format.Formatter
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norvedor.booster.TestApp.currentFragment
import com.norvedor.booster.TestApp.idle
import com.norvedor.booster.TestApp.navController
import com.norvedor.booster.ui.fragments.optimizations.antispam.AntiSpamFragment
import com.norvedor.booster.ui.fragments.optimizations.antispam.AntispamService
import com.norvedor.booster.ui.fragments.optimizations.antispam.SETTINGS_PUSH_ID
import com.norvedor.booster.ui.fragments.optimizations.large_files.ScanFilesAdapter
import com.norvedor.booster.ui.fragments.optimizations.large_files.ScanType
import com.norvedor.booster.ui.fragments.progress.MainProgressFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.RandomAccessFile

/** Media permission, large files, duplicate photos, uninstall, improve apps, notification cleaner. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for every row of the lists
class MediaAppsNotificationScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val media = arrayOf(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO)

    /** MediaStore stand-in on a real SQLite table: selections and sort orders are honoured as on a device. */
    class FakeMedia : ContentProvider() {
        // In-memory database. kind_ holds the collection name from the URI (images, video or
        // audio), so one table serves all three.
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE f(_id INTEGER PRIMARY KEY, kind_ TEXT, _display_name TEXT, _size INTEGER, _data TEXT, date_added INTEGER, date_modified INTEGER, width INTEGER)")
        }
        // URIs in the order the app put them into its delete requests, across all requests.
        val deleteRequests = mutableListOf<Uri>()
        fun add(kind: String, name: String, size: Long, added: Long = 0, modified: Long = 0): Uri =
            Uri.parse("content://media/external/$kind/media/" + db.insert("f", null, ContentValues().apply {
                put("kind_", kind); put("_display_name", name); put("_size", size); put("_data", "/sdcard/$name")
                put("date_added", added); put("date_modified", modified)
            }))
        // Only collection URIs, three segments ending in media such as external/images/media, are
        // answered; item URIs get null. The app's selection is wrapped in parentheses and ANDed
        // after the kind test, and its args follow the kind so the placeholders line up. For
        // example, images with _size >= ? and args [n] runs kind_ = ? AND (_size >= ?) with
        // [images, n].
        override fun query(uri: Uri, p: Array<String>?, sel: String?, args: Array<String>?, order: String?) =
            if (uri.pathSegments.size != 3 || uri.lastPathSegment != "media") null
            else db.query("f", p, "kind_ = ?" + (sel?.let { " AND ($it)" } ?: ""), arrayOf(uri.pathSegments[1]) + (args ?: emptyArray()), null, null, order)
        // MediaStore.createDeleteRequest reaches the provider through call with this method name
        // and the URIs in a ClipData. The reply holds a PendingIntent under result for the app to
        // launch.
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
            assertEquals("create_delete_request", method)
            val clip = extras!!.getParcelable<ClipData>("clip_data")!!
            deleteRequests += (0 until clip.itemCount).map { clip.getItemAt(it).uri }
            return bundleOf("result" to PendingIntent.getActivity(context, 0, Intent("delete"), PendingIntent.FLAG_IMMUTABLE))
        }
        // Writes through the other entry points are ignored.
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun reset() {
        TestApp.reset()
        // Static notification state outlives a test, so it is cleared here along with the
        // fragment's shared list.
        AntispamService.setOfSBN.clear(); AntispamService.isConnectedToNotificationManager = false
        AntiSpamFragment.notificationList.value = listOf()
    }

    // ---- helpers: the app is started as Android does, then MainProgressFragment opens the named optimization
    private fun open(opt: String) = TestApp.launch().also {
        it.navController.navigate(R.id.mainProgressFragment, bundleOf("optimizationName" to opt)); idle()
    }
    private val MainActivity.inner
        get() = (currentFragment as MainProgressFragment).childFragmentManager
            .findFragmentById(R.id.nav_optimizations_fragment) as NavHostFragment
    /**
     * The nested host's primary navigation fragment is the fragment of its current destination.
     */
    private val MainActivity.screen: Fragment get() = inner.childFragmentManager.primaryNavigationFragment!!
    private fun MainActivity.at(dest: Int, opt: String? = null) {
        // Compares resource names, so a failure prints readable destinations instead of ids. When
        // opt is given, it must match the optimizationName argument of the current entry.
        assertEquals(app.resources.getResourceName(dest), app.resources.getResourceName(inner.navController.currentDestination!!.id))
        opt?.let { assertEquals(it, inner.navController.currentBackStackEntry!!.arguments!!.getString("optimizationName")) }
    }
    private fun <T : View> MainActivity.v(id: Int): T = screen.requireView().findViewById(id)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun RecyclerView.row(pos: Int) = findViewHolderForAdapterPosition(pos)!!.itemView
    /**
     * True only once the list is visible, has exactly rows items and has laid out the last one,
     * which the h2000dp height allows for every list here.
     */
    private fun RecyclerView.shows(rows: Int) = isVisible && adapter?.itemCount == rows && findViewHolderForAdapterPosition(rows - 1) != null

    /**
     * Registered under the MediaStore authority, so the app's media queries and delete requests
     * reach FakeMedia.
     */
    private fun mediaStore() = Robolectric.setupContentProvider(FakeMedia::class.java, MediaStore.AUTHORITY)

    private fun install(pkg: String, label: String, apk: Long = 0, data: Long = 0, flags: Int = 0, category: Int = -1) {
        // setLength gives each temp file its exact size without writing bytes, so size reads of
        // sourceDir and dataDir see apk and data.
        fun file(size: Long) = File.createTempFile(pkg, null).apply { deleteOnExit(); RandomAccessFile(this, "rw").use { it.setLength(size) } }.path
        val pm = shadowOf(app.packageManager)
        pm.setApplicationIcon(pkg, ColorDrawable(Color.BLUE)) // the shadow has no icon otherwise
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply {
                // The default category -1 is ApplicationInfo.CATEGORY_UNDEFINED, so such apps are
                // neither social nor games.
                packageName = pkg; nonLocalizedLabel = label; this.flags = flags; this.category = category
                sourceDir = file(apk); dataDir = file(data)
            }
        })
    }

    /** Answers Yes in ApplyOptDialog, which EndProgressFragment shows at 50 %. */
    private fun MainActivity.applyYes() {
        var d: DialogFragment? = null
        // Waits until the dialog is resumed, since its view and button exist only then.
        TestApp.waitFor { d = screen.childFragmentManager.findFragmentByTag("ApplyOptDialog") as DialogFragment?; d?.isResumed == true }
        d!!.requireView().findViewById<View>(R.id.btnYes).performClick()
    }

    // ---- media permission
    @Test
    fun grantedMediaPermissionOpensLargeFiles() {
        val a = open("BIG_FILES"); a.at(R.id.permissionFragment)
        a.v<View>(R.id.btnGrantPermissions).performClick(); idle()
        val ask = shadowOf(a).lastRequestedPermission
        // All three media permissions are requested together.
        assertArrayEquals(media, ask.requestedPermissions)
        // images allowed, video and audio refused: one grant is enough
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES)
        a.onRequestPermissionsResult(ask.requestCode, media, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_DENIED)); idle()
        a.at(R.id.largeFilesFragment)
    }

    @Test
    fun refusedMediaPermissionAsksAgainThenOpensAppSettingsThenDuplicates() {
        val a = open("DOUBLE_PHOTOS"); a.at(R.id.permissionFragment)
        a.v<View>(R.id.btnBaseClean).performClick(); idle() // leaves the screen, then back to a new view of it
        a.inner.navController.popBackStack(); idle(); a.at(R.id.permissionFragment)
        val pm = shadowOf(app.packageManager)
        // Each call refuses all three, then drains every intent started for a result since the
        // last call, so earlier requests do not leak into the next check.
        fun refuse(): List<Intent> {
            a.v<View>(R.id.btnGrantPermissions).performClick(); idle()
            a.onRequestPermissionsResult(shadowOf(a).lastRequestedPermission.requestCode, media, IntArray(3) { PERMISSION_DENIED }); idle()
            return generateSequence { shadowOf(a).nextStartedActivityForResult?.intent }.toList()
        }
        // While a rationale may still be shown, the app only asks again.
        pm.setShouldShowRequestPermissionRationale(READ_MEDIA_IMAGES, true)
        val ask = refuse().single() // the system may still ask: only the request, and the screen stays
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.action); a.at(R.id.permissionFragment)
        pm.setShouldShowRequestPermissionRationale(READ_MEDIA_IMAGES, false)
        // Once no rationale may be shown, the last started intent is the settings page for this
        // package.
        val settings = refuse().last() // refused for good: the app's settings page
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES) // allowed there, then back
        // The result code is CANCELED, yet the screen moves on because images are now granted.
        shadowOf(a).receiveResult(settings, RESULT_CANCELED, null); idle()
        a.at(R.id.duplicateFragment)
    }

    @Test
    fun mediaAccessGivenWhileAwayOpensTheChosenScreenOnReturn() {
        // The controller is kept so the lifecycle can be driven by hand.
        val c = Robolectric.buildActivity(MainActivity::class.java).setup(); val a = c.get()
        a.navController.navigate(R.id.mainProgressFragment, bundleOf("optimizationName" to "BIG_FILES")); idle()
        a.at(R.id.permissionFragment)
        shadowOf(app).grantPermissions(READ_MEDIA_VIDEO) // in the system settings, then back
        // After a full stop and restart the screen has moved on, so video alone is enough.
        c.pause().stop().restart().start().resume(); idle()
        a.at(R.id.largeFilesFragment)
    }

    // ---- large files
    @Test
    fun largeFilesListsMediaOf108MbAndMoreLargestFirstAndAsksToDeleteTheChosen() {
        val m = mediaStore()
        // Sizes straddle the limit: 108,003,327 bytes is left out, while 108,003,328 and anything
        // larger is listed. The 1000-byte video is left out too.
        m.add("images", "a.jpg", 200_000_000); m.add("images", "small.jpg", 108_003_327)
        val aud = m.add("audio", "b.mp3", 108_003_328)
        val vid = m.add("video", "c.mp4", 900_000_000); m.add("video", "d.mp4", 1000)
        shadowOf(app).grantPermissions(*media)
        val a = open("BIG_FILES"); a.at(R.id.largeFilesFragment)
        val rv = a.v<RecyclerView>(R.id.rvFiles)
        TestApp.waitFor { rv.shows(4) } // the ad slot, then the files
        assertEquals("3 large files found", a.v<TextView>(R.id.tvDescription).text)
        // Largest first across kinds: the 900,000,000 video, the 200,000,000 image, then the
        // 108,003,328 audio.
        assertEquals(listOf("c.mp4" to ScanType.VID, "a.jpg" to ScanType.IMG, "b.mp3" to ScanType.AUD),
            (rv.adapter as ScanFilesAdapter).list.map { it.name to it.type })
        assertEquals(listOf(R.drawable.ic_video, R.drawable.ic_camera, R.drawable.ic_audio),
            (1..3).map { shadowOf(rv.row(it).findViewById<ImageView>(R.id.ivFilePreview).drawable).createdFromResId })
        // Rows 1 and 3 are the video and the audio, so both go into one delete request in list
        // order.
        rv.row(1).performClick(); rv.row(3).performClick()
        a.v<View>(R.id.btn_delete).performClick(); idle()
        assertEquals(listOf(vid, aud), m.deleteRequests)
        // OK from the system delete dialog ends on the end destination with BIG_FILES passed on.
        shadowOf(a).callOnActivityResult(shadowOf(a).lastIntentSenderRequest.requestCode, RESULT_OK, null); idle()
        a.at(R.id.endProgressFragment, "BIG_FILES")
    }

    // ---- duplicate photos (also the grouping rules: time gap, size gap, minimum size, runs, sort order)
    @Test
    fun duplicatePhotosAreGroupedByTimeAndSizeAndTheChosenDeleted() {
        val m = mediaStore()
        // date_added -> (date_modified in s, size); inserted oldest first, the app reads newest first
        val uri = listOf(
            1 to (1009L to 600_844), 2 to (1009L to 600_844), // a pair at the end of the list
            3 to (1009L to 600_843),                          // not over 600843: starts no pair
            4 to (1008L to 880_000),                          // 12 % smaller than the next: alone
            5 to (1008L to 1_000_000), 6 to (1007L to 1_000_000), // 3 s after the run below: a new group
            7 to (1004L to 1_000_000), 8 to (1002L to 950_000), 9 to (1000L to 1_000_000), // run of three, 2 s / ~5 % apart
        ).associate { (added, p) -> added to m.add("images", "p$added.jpg", p.second.toLong(), added.toLong(), p.first) }
        // Traced newest first, the rows fall into groups 9-8-7, 6-5 and 2-1, while 4 and 3 stay
        // alone, giving three groups of 3, 2 and 2.
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES)
        val a = open("DOUBLE_PHOTOS"); a.at(R.id.duplicateFragment)
        val groups = a.v<RecyclerView>(R.id.rvDoublePhotos)
        TestApp.waitFor { groups.shows(3) }
        val photos = (0..2).map { groups.row(it).findViewById<RecyclerView>(R.id.rvHorizontal) }
        assertEquals(listOf(3, 2, 2), photos.map { it.adapter!!.itemCount })
        // Row 2 of the first group is p7, row 1 of the second is p5 and row 1 of the third is p1,
        // since each group lists newest first.
        listOf(photos[0].row(2), photos[1].row(1), photos[2].row(1)).forEach { it.findViewById<CheckBox>(R.id.cbDoubleImage).performClick() }
        val delete = a.v<View>(R.id.btnRemoveDoublePhoto)
        delete.performClick(); idle()
        // Deletion follows group order and then row order: 7, 5, then 1.
        assertEquals(listOf(uri[7], uri[5], uri[1]), m.deleteRequests)
        shadowOf(a).callOnActivityResult(shadowOf(a).lastIntentSenderRequest.requestCode, RESULT_CANCELED, null); idle()
        a.at(R.id.duplicateFragment) // refused in the system dialog: stays
        // A second tap asks again, and OK this time ends the screen.
        delete.performClick(); idle()
        shadowOf(a).callOnActivityResult(shadowOf(a).lastIntentSenderRequest.requestCode, RESULT_OK, null); idle()
        a.at(R.id.endProgressFragment, "DOUBLE_PHOTOS")
    }

    // ---- uninstall apps
    @Test
    fun cleanAppsListsUserAppsWithSizesAndEndsWhenEveryUninstallIsDone() {
        // Alpha is 2,000,000 + 500,000 = 2,500,000 bytes of APK and data, and Beta has an APK
        // only. The system app must not be listed.
        install("com.alpha", "Alpha", apk = 2_000_000, data = 500_000); install("com.beta", "Beta", apk = 3_000_000)
        install("com.sys", "Sys", flags = ApplicationInfo.FLAG_SYSTEM)
        val a = open("DELETE_APPS"); a.at(R.id.clean_app)
        val rv = a.v<RecyclerView>(R.id.rvApks); val delete = a.v<TextView>(R.id.btn_delete)
        // An ad slot and the two user apps.
        TestApp.waitFor { rv.shows(3) }
        val rows = (1..2).map { rv.row(it) }
        // The expected size adds APK and data, formatted with formatShortFileSize.
        assertEquals(mapOf("Alpha" to Formatter.formatShortFileSize(app, 2_500_000), "Beta" to Formatter.formatShortFileSize(app, 3_000_000)),
            rows.associate { it.text(R.id.tvName) to it.text(R.id.tvSize) })
        // Tapping a row selects it, and the button counts the selection.
        rows.forEach { it.performClick() }
        assertEquals("Delete 2 apps", delete.text)
        delete.performClick(); idle()
        // Both uninstall requests start at once. Their order is not fixed, so they are sorted by
        // package before comparing.
        val asks = List(2) { shadowOf(a).nextStartedActivityForResult.intent }
        assertEquals(listOf(Intent.ACTION_DELETE to "package:com.alpha", Intent.ACTION_DELETE to "package:com.beta"),
            asks.map { it.action to it.dataString }.sortedBy { it.second })
        // Packages are removed before any result comes back, as after real uninstalls.
        asks.forEach { shadowOf(app.packageManager).deletePackage(it.data!!.schemeSpecificPart) }
        // The screen ends only when both results are in.
        shadowOf(a).receiveResult(asks[0], RESULT_OK, null); idle()
        a.at(R.id.clean_app) // one still to go
        shadowOf(a).receiveResult(asks[1], RESULT_OK, null); idle()
        a.at(R.id.endProgressFragment, "DELETE_APPS")
    }

    // ---- improve apps
    @Test
    fun improveAppsListsSocialAppsCheckedAndImprovesThemOneByOne() {
        val social = ApplicationInfo.CATEGORY_SOCIAL
        install("com.chat", "Chat", category = social); install("com.talk", "Talk", category = social)
        install("com.game", "Game", category = ApplicationInfo.CATEGORY_GAME)
        install("com.sys", "Sys", flags = ApplicationInfo.FLAG_SYSTEM, category = social)
        // Only non-system social apps qualify; the game and the system social app stay out.
        val a = open("IMPROVE_APP"); a.at(R.id.improveAppsFragment)
        val rv = a.v<RecyclerView>(R.id.rvApks); val optimize = a.v<TextView>(R.id.btn_optimize)
        TestApp.waitFor { rv.shows(3) }
        val rows = (1..2).map { rv.row(it) }
        assertEquals(setOf("Chat", "Talk"), rows.map { it.text(R.id.tvName) }.toSet())
        // Every qualifying app starts checked.
        assertTrue(rows.all { it.findViewById<CheckBox>(R.id.cbSelect).isChecked })
        assertEquals("Optimize 2 apps", optimize.text)
        // Unchecking both disables the button; checking them again enables it.
        rows.forEach { it.performClick() }
        assertFalse(optimize.isEnabled); assertEquals("Optimize 0 apps", optimize.text)
        rows.forEach { it.performClick() }
        assertTrue(optimize.isEnabled); assertEquals("Optimize 2 apps", optimize.text)
        // Captured before optimizing, to compare with the order in which apps are reported
        // improved.
        val order = MainActivity.checkedAppsList.map { it.label }
        optimize.performClick(); idle()
        a.at(R.id.endProgressFragment, "IMPROVE_APP")
        val end = a.screen.requireView()
        // The first Yes improves the first app. The screen then offers the second app, order[1],
        // with its count at 1/2.
        a.applyYes()
        TestApp.waitFor { end.findViewById<View>(R.id.tv_next_app).isVisible }
        assertEquals("Improved apps: 1/2", end.text(R.id.improved_app))
        assertEquals(order[1], end.text(R.id.tv_app_name))
        end.findViewById<View>(R.id.btn_optimize).performClick() // next app
        a.applyYes()
        // After the second Yes, the activity's own host moves to the result screen, and both apps
        // are recorded in queue order.
        TestApp.waitFor { a.navController.currentDestination?.id == R.id.resultFragment } // reported done
        assertEquals(order, MainActivity.improvedAppsList.map { it.label })
    }

    // ---- notification cleaner
    @Test
    fun notificationCleanerWithoutAccessOpensListenerSettingsAndPostsTheHelper() {
        // Without listener access, the button asks for it.
        val a = open("ANTISPAM"); a.at(R.id.antiSpamFragment)
        val button = a.v<TextView>(R.id.btnSetAntispam)
        assertEquals("Allow access", button.text)
        // idle(300) lets delayed work run: the listener settings open and the helper notification
        // with SETTINGS_PUSH_ID is posted.
        button.performClick(); idle(300)
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(a).nextStartedActivity.action)
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(SETTINGS_PUSH_ID))
    }

    @Test
    fun notificationCleanerListsOtherAppsClearableNotificationsAndRemovesTheChecked() {
        install("com.chat", "Chat"); install("com.mail", "Mail")
        // With policy access granted, the screen lists notifications rather than asking for
        // access.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        // Notifications on channel c with a stock icon; flags lets one be made ongoing, so it is
        // not clearable.
        fun note(flags: Int = 0) = Notification.Builder(app, "c").setSmallIcon(android.R.drawable.sym_def_app_icon).build()
            .apply { this.flags = this.flags or flags }
        val service = Robolectric.buildService(AntispamService::class.java).create().get()
        // Connecting the listener lets the service report the active notifications added next.
        service.onListenerConnected()
        with(shadowOf(service)) {
            addActiveNotification("com.chat", 1, note())
            addActiveNotification("com.chat", 2, note(Notification.FLAG_ONGOING_EVENT)) // not clearable
            addActiveNotification(app.packageName, 3, note())                         // the app's own
            addActiveNotification("com.mail", 4, note())
        }
        val a = open("ANTISPAM"); a.at(R.id.antiSpamFragment)
        val rv = a.v<RecyclerView>(R.id.recyclerNotifications)
        // Of the four, only Chat 1 and Mail 4 qualify: Chat 2 is ongoing, and the third is the
        // app's own.
        TestApp.waitFor { rv.shows(2) }
        // a new one arrives while the screen is open
        service.onNotificationPosted(StatusBarNotification("com.mail", "com.mail", 5, null, 0, 0, note(), Process.myUserHandle(), null, 0))
        // A notification posted while the screen is open reaches the list without reopening the
        // screen.
        TestApp.waitFor { rv.shows(3) }
        assertEquals("3 notifications found", a.v<TextView>(R.id.tvAntispamDescription2).text)
        assertEquals(listOf("Chat", "Mail", "Mail").map { "Notification from $it" }, (0..2).map { rv.row(it).text(R.id.tvNotificationName) })
        // bundleId of Chat's entry, the one that should survive.
        val kept = AntiSpamFragment.notificationList.value!![0].bundleId
        rv.row(0).performClick() // keep Chat's
        val button = a.v<TextView>(R.id.btnSetAntispam); val result = a.v<TextView>(R.id.tvScanningAS)
        assertEquals("Delete notifications", button.text)
        // The unchecked Chat notification stays and the two Mail ones are removed, leaving the
        // shared list with just the kept entry.
        button.performClick()
        TestApp.waitFor { a.inner.navController.currentDestination?.id == R.id.endProgressFragment }
        assertEquals("2 notifications deleted", result.text)
        assertEquals(listOf(kept), AntiSpamFragment.notificationList.value!!.map { it.bundleId })
        a.at(R.id.endProgressFragment, "ANTISPAM")
    }

    // ---- the skip buttons of these screens
    @Test
    fun everySkipButtonGoesStraightToTheQuickOptimization() {
        install("com.chat", "Chat", category = ApplicationInfo.CATEGORY_SOCIAL)
        // before runs just ahead of the tap, while the screen is still up.
        fun skip(opt: String, screen: Int, button: Int, before: () -> Unit = {}) {
            val a = open(opt); a.at(screen)
            val b = a.v<View>(button)
            TestApp.waitFor { b.isVisible }
            before(); b.performClick(); idle()
            a.at(R.id.endProgressFragment, opt)
        }
        skip("BIG_FILES", R.id.permissionFragment, R.id.btnBaseClean)
        skip("DELETE_APPS", R.id.clean_app, R.id.btn_delete) // nothing chosen
        // The one social app is pre-checked, so the list holds one entry until skipping clears it.
        skip("IMPROVE_APP", R.id.improveAppsFragment, R.id.continueWithoutDeleting) { assertEquals(1, MainActivity.checkedAppsList.size) }
        assertTrue(MainActivity.checkedAppsList.isEmpty()) // no app chosen for the improving
        skip("ANTISPAM", R.id.antiSpamFragment, R.id.btnDoBaseOptimization)
        // With media access granted, BIG_FILES opens the large files screen, whose own skip button
        // is tested next.
        shadowOf(app).grantPermissions(*media)
        skip("BIG_FILES", R.id.largeFilesFragment, R.id.btnBaseCleaning)
        skip("DOUBLE_PHOTOS", R.id.duplicateFragment, R.id.btnBaseCleaning)
    }
}
