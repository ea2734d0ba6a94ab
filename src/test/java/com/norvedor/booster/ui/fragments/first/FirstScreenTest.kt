/*
 * Fakes a device and checks the figures FirstFragment shows, then checks that goNextScreen opens
 * MainProgressFragment. The fake device has a manufacturer and model, storage stats, three
 * installed packages with sized APKs and data folders, and a battery level. install writes sparse
 * files into a TemporaryFolder and registers them with Robolectric's package manager, so the sizes
 * are set without using disk space.
 */
package com.norvedor.booster.ui.fragments.first

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.BatteryManager
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.norvedor.booster.R
import com.norvedor.booster.TestApp
import com.norvedor.booster.TestApp.currentFragment
import com.norvedor.booster.TestApp.idle
import com.norvedor.booster.TestApp.navController
import com.norvedor.booster.ui.fragments.progress.MainProgressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.io.RandomAccessFile

/** The device summary on FirstFragment and its button into the optimization flow. */
@RunWith(RobolectricTestRunner::class)
class FirstScreenTest {
    @get:Rule
    val tmp = TemporaryFolder()

    private fun install(name: String, bytes: Long, flags: Int, dataBytes: Long = 0) {
        val apk = tmp.newFile()
        RandomAccessFile(apk, "rw").use { it.setLength(bytes) } // sparse: the length without the disk space
        val info = ApplicationInfo().also {
            it.packageName = name; it.flags = flags; it.sourceDir = apk.path
            // absent (0 bytes), or a folder whose files count, not the folder entry's own length
            it.dataDir = File(tmp.root, "$name-data").apply {
                // The folder is created only when dataBytes > 0; otherwise dataDir names a path
                // that does not exist.
                if (dataBytes > 0) { mkdir(); RandomAccessFile(File(this, "cache.bin"), "rw").use { f -> f.setLength(dataBytes) } }
            }.path
        }
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registers the package, so PackageManager queries return it, with sourceDir and dataDir
        // pointing at the sized files.
        pm.installPackage(PackageInfo().also { it.packageName = name; it.applicationInfo = info })
        pm.setApplicationIcon(name, ColorDrawable()) // Robolectric has no icon for a package unless given one
    }

    @Test
    fun showsDeviceSummaryAndOpensTheOptimizationFlow() {
        val app = RuntimeEnvironment.getApplication()
        // Granting notifications keeps the permission dialog from opening on launch.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("Phone 7")
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_400_000, 1_310_720) // x 4096 B = 5 GiB
        install("com.example.one", 1L shl 30, 0)
        install("com.example.two", 1L shl 28, 0, dataBytes = 1L shl 28)
        install("com.example.system", 1L shl 32, ApplicationInfo.FLAG_SYSTEM) // not counted
        // (the app's own package has no icon here, so FirstVM drops it as an unreadable app)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 9).putExtra(BatteryManager.EXTRA_SCALE, 20))

        val a = TestApp.launch()
        // Goes straight to firstFragment, past the splash consent.
        a.navController.navigate(R.id.firstFragment)
        idle()
        fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
        // the figures are gathered on Dispatchers.Default
        TestApp.waitFor { a.findViewById<View>(R.id.section_txt_3).visibility == View.VISIBLE &&
            text(R.id.section_txt_1).isNotEmpty() && text(R.id.section_txt_4) != "0%" }
        // The manufacturer and the model, joined by a space.
        assertEquals("Acme Phone 7", text(R.id.phone_label))
        assertEquals("5.00GB", text(R.id.section_txt_1))
        assertEquals("2 apps", text(R.id.section_txt_3))
        // 1.50GB = the 1 GiB APK of one + the 256 MiB APK and 256 MiB data of two; the system
        // package's 4 GiB is excluded.
        assertEquals("1.50GB", text(R.id.section_txt_2))
        // Level 9 of scale 20 from the sticky battery broadcast: 9 × 100 / 20 = 45%.
        assertEquals("45%", text(R.id.section_txt_4))

        idle(1000)
        a.findViewById<View>(R.id.goNextScreen).performClick()
        idle()
        assertTrue(a.currentFragment is MainProgressFragment)
    }
}
