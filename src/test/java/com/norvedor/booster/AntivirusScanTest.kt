/*
 * Robolectric tests for the antivirus optimization. They install user apps whose APK files have
 * known MD5 sums and start a local scan-service stub that flags chosen sums with a score. They
 * then open the antivirus screen through the main progress screen and check the list, the
 * navigation and the stored flags. Other tests call the adapter, the view model's scan listener,
 * the package JSON builder and the URL and region mappings directly. The stub is stopped after
 * each test.
 */
package com.norvedor.booster

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lorlebex.sdk.cloudscan.CloudScanListener
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.DataUtils
import com.lorlebex.sdk.data.PkgInfo
import com.lorlebex.sdk.data.Region
import com.lorlebex.sdk.stub.ScanServiceStub
import com.lorlebex.sdk.urlscan.CatType
import com.lorlebex.sdk.urlscan.UrlCategory
import com.lorlebex.sdk.urlscan.UrlInfo
import com.norvedor.booster.TestApp.idle
import com.norvedor.booster.TestApp.currentFragment
import com.norvedor.booster.TestApp.navController
import com.norvedor.booster.TestApp.waitFor
import com.norvedor.booster.utils.SaveLoadData
import com.norvedor.booster.ui.fragments.optimizations.antivirus.AntivirusAdapter
import com.norvedor.booster.ui.fragments.optimizations.antivirus.AntivirusFragment
import com.norvedor.booster.ui.fragments.optimizations.antivirus.AntivirusItem
import com.norvedor.booster.ui.fragments.optimizations.antivirus.AntivirusViewModel
import com.norvedor.booster.ui.fragments.optimizations.antivirus.AntivirusViewModel.Event
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class AntivirusScanTest {
    /**
     * Each test gets a fresh folder for the APK files, removed when it ends.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val pm = app.packageManager
    /**
     * Null when no stub runs, so stopStub then has nothing to stop.
     */
    private var stub: ScanServiceStub? = null

    @Before fun reset() {
        TestApp.reset()
    }

    @After fun stopStub() { stub?.stop() }

    /** Installs a user app whose APK is a temp file with [content]; returns the APK's md5. */
    private fun install(pkg: String, label: String, content: String = pkg, signed: Boolean = false): String {
        // The APK's bytes are just content, which defaults to the package name, so two apps get
        // different sums unless given the same content.
        val apk = tmp.newFile("$pkg.apk").apply { writeText(content) }
        shadowOf(pm).installPackage(PackageInfo().apply {
            packageName = pkg
            versionName = "1.0"
            // Only signed packages carry CERT, which the JSON test expects to find hashed into
            // cs1.
            if (signed) signatures = arrayOf(Signature(Base64.decode(CERT, Base64.DEFAULT)))
            applicationInfo = ApplicationInfo().apply {
                // sourceDir points at the temp file, so code reading the installed APK sees
                // exactly the bytes written above.
                packageName = pkg; nonLocalizedLabel = label; sourceDir = apk.path; publicSourceDir = apk.path
            }
        })
        // The shadow has no icon for the package unless one is set.
        shadowOf(pm).setApplicationIcon(pkg, ColorDrawable())
        // BigInteger(1, ...) reads the digest as positive, and toString(16) drops leading zeros,
        // so padStart restores the 32 hex digits. A digest beginning with byte 0x0a would
        // otherwise give 31.
        return BigInteger(1, MessageDigest.getInstance("MD5").digest(apk.readBytes())).toString(16).padStart(32, '0')
    }

    private fun startStub(vararg flagged: Pair<String, Int>) {
        // Each pair is an MD5 and a score, and the threat name and extra fields are built from the
        // score: 9 gives Trojan.T9, Cat9 and Sum9. All signatures are added before start().
        stub = ScanServiceStub(ScanServiceStub.DEFAULT_PORT).apply {
            flagged.forEach { (md5, score) ->
                addSignature(md5, score, "Trojan.T$score", arrayOf("c", "Cat$score"), arrayOf("s", "Sum$score"))
            }
            start()
        }
    }

    /**
     * The optimization screens live in a nested host inside the activity's current fragment, not
     * in the activity's own host.
     */
    private val MainActivity.optHost: NavHostFragment
        get() = currentFragment.childFragmentManager.findFragmentById(R.id.nav_optimizations_fragment) as NavHostFragment
    private val MainActivity.optNav: NavController get() = optHost.navController

    /** Opens the antivirus optimization from the app's start and waits for the scan's outcome. */
    private fun scan(): Triple<MainActivity, AntivirusFragment, AntivirusViewModel> {
        val activity = TestApp.launch()
        var fragment: AntivirusFragment? = null
        // Registered with recursive true, so the callback also sees fragments created in child
        // managers, where the nested host creates AntivirusFragment.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, state: Bundle?) {
                if (f is AntivirusFragment) fragment = f
            }
        }, true)
        // Goes through the main progress screen with the optimization's name as its argument.
        activity.navController.navigate(R.id.mainProgressFragment, bundleOf("optimizationName" to "ANTIVIRUS"))
        idle()
        // Uses the fragment as the store owner, so this returns the instance already stored there
        // for this class.
        val vm = ViewModelProvider(fragment!!)[AntivirusViewModel::class.java]
        // Either a result or an error ends the wait; each test then checks which one came.
        waitFor { vm.events.value is Event.Res || vm.events.value is Event.Err }
        repeat(14) { idle(500) } // the screen waits up to 80 x 70 ms for ads, which never come
        return Triple(activity, fragment!!, vm)
    }

    /**
     * Two installed apps, only one of them flagged, with score 9.
     */
    @Test fun flaggedAppIsListedAsMalwareAndUninstallingItLeadsOn() {
        val badMd5 = install("com.bad.app", "Bad App")
        install("com.good.app", "Good App")
        startStub(badMd5 to 9)
        val (activity, fragment, _) = scan()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvApks)
        assertEquals(2, list.adapter!!.itemCount) // the ad slot and the flagged app only
        // Position 1 follows the ad slot at 0.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Bad App", row.findViewById<TextView>(R.id.tvAppName).text.toString())
        assertEquals(app.getString(R.string.malware), row.findViewById<TextView>(R.id.tvDangerous).text.toString())
        // While a dangerous app is listed, the screen stays on the antivirus destination.
        assertEquals(R.id.antivirusFragment, activity.optNav.currentDestination?.id)

        row.findViewById<TextView>(R.id.btnDelete).performClick()
        // The uninstall is launched for a result; the test takes that request and answers it.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_DELETE, request.intent.action)
        assertEquals("package:com.bad.app", request.intent.dataString)
        // The package is removed before the result is delivered, as after a real uninstall.
        shadowOf(pm).deletePackage("com.bad.app")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle(100)
        // With the only flagged app gone, the flow moves on to the end screen and logs the done
        // event.
        assertEquals(R.id.endProgressFragment, activity.optNav.currentDestination?.id)
        assertTrue(Firebase.analytics.events.any { it.first == "B_USER_DONE_DOP_ANTIVIRUS" })
    }

    @Test fun nothingDangerousOrServiceDownGoesStraightOn() {
        install("com.good.app", "Good App")
        // Score 5 is one under the listing threshold, so this scan succeeds but has nothing to
        // show.
        startStub(install("com.meh.app", "Meh App") to 5) // listed only from score 6
        val (clean, _, cleanVm) = scan()
        assertEquals(R.id.endProgressFragment, clean.optNav.currentDestination?.id)
        assertEquals(0, cleanVm.showItems.value) // no dangerous app listed

        // Clearing stub keeps stopStub from stopping it twice; the next scan() launches a new
        // activity with no service running.
        stub!!.stop(); stub = null
        val (down, _, vm) = scan()
        val err = vm.events.value as Event.Err
        assertTrue(err.msg, err.msg.contains("SERVER_NOT_AVAILABLE"))
        assertEquals(R.id.endProgressFragment, down.optNav.currentDestination?.id)
        // An error result must not store that viruses were found.
        assertFalse(SaveLoadData(app).loadBoolean(AntivirusFragment.HAVE_VIRUSES)) // never taken as found
    }

    @Test fun recycledRowsShowTheAppTheyAreBoundTo() {
        install("com.risky.app", "Risky")
        fun item(pkg: String, score: Int) = AntivirusItem(AppInfo(pkg, pkg).apply { this.score = score; appName = pkg })
        val adapter = AntivirusAdapter(false)
        // Positions 1 to 3 are these items, after a leading slot at 0. One holder is rebound to
        // each in turn, as a recycled row would be, so every bind has to set both height and
        // visibility afresh.
        adapter.addItems(listOf(item("com.low.app", 3), item("com.gone.app", 9), item("com.risky.app", 7)))
        // A real RecyclerView with a layout manager gives the inflated row layout params to
        // inspect.
        val holder = adapter.onCreateViewHolder(RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }, 1)
        val row = holder.itemView
        adapter.onBindViewHolder(holder, 1) // under 6: the row takes no height
        assertEquals(0, row.layoutParams.height)
        adapter.onBindViewHolder(holder, 2) // not installed: hidden
        assertEquals(View.GONE, row.visibility)
        // Installed and scored 7, so the row is shown at full height with its own name, undoing
        // the two previous binds.
        adapter.onBindViewHolder(holder, 3)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.layoutParams.height)
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals("com.risky.app", row.findViewById<TextView>(R.id.tvAppName).text.toString())
    }

    @Test fun viewModelKeepsOneEntryPerPackageOrderedByScore() {
        // A bare view model: no fragment or scan client is involved.
        val vm = AntivirusViewModel()
        // the listener startScan hands to the scan client
        val listener = Class.forName(AntivirusViewModel::class.java.name + "\$startScan\$1")
            .getDeclaredConstructor(AntivirusViewModel::class.java).apply { isAccessible = true }
            .newInstance(vm) as CloudScanListener
        fun info(pkg: String, score: Int) = AppInfo(pkg, pkg).apply { this.score = score }
        // Five reports with b and a duplicated. One entry per package survives, sorted by
        // descending score, giving a 9, c 8, b 6.
        listener.onScanFinished(mutableListOf(info("b", 6), info("a", 9), info("b", 6), info("c", 8), info("a", 9)))
        assertEquals(listOf("a" to 9, "c" to 8, "b" to 6),
            (vm.events.value as Event.Res).apps.map { it.packageName to it.score })
    }

    @Test fun pkgInfoToJsonCertAndSizeRules() {
        // Signed, so the installed package carries CERT.
        install("com.signed.app", "Signed", signed = true)
        fun json(pkg: String, size: Long, cache: Boolean = false) =
            PkgInfo(pkg).apply { pkgSize = size; isCache = cache }.toJSON(app, false)

        // up to 300 MiB the installed certificate's SHA-1 goes into cs1, as comma-separated hex
        val small = json("com.signed.app", 300L * 1024 * 1024, cache = true)
        assertEquals(CERT_SHA1, small.getString("cs1"))
        assertEquals(true, small.getBoolean("c"))
        // over 300 MiB the hash is skipped: cs1 is empty
        assertEquals("", json("com.signed.app", 300L * 1024 * 1024 + 512 * 1024).getString("cs1"))
        // unknown package: no certificate, so no cs1 key; null md5 and false cache leave their keys out
        val unknown = json("com.missing", 10)
        assertEquals(setOf("nm", "sz", "vc"), unknown.keys().asSequence().toSet())
        // a hash already set is kept
        assertEquals("ab", PkgInfo("com.signed.app").apply { certSha1 = "ab" }.toJSON(app, false).getString("cs1"))
    }

    @Test fun urlIndexAndRegionMappings() {
        // Both UrlCategory and UrlInfo turn the string index into a CatType; these cases pin four
        // of those mappings, including UNKNOWN for "0".
        assertEquals(CatType.UNKNOWN, UrlCategory(0, "0", "u", "d").type)
        assertEquals(CatType.PHISHING, UrlCategory(0, "3", "u", "d").type)
        assertEquals(CatType.GAMBLING, UrlInfo("u", "7", "d").category)
        assertEquals(CatType.MALWARE, UrlInfo("u", "2", "d").category)

        assertEquals(Region.CHN, DataUtils.getRegionValue(app, 1)) // never saved: the default maps too
        // Each region saved is read back unchanged before the next one overwrites it.
        for (r in listOf(Region.BAIDU, Region.CHN, Region.INTL)) {
            DataUtils.saveRegionValue(app, r)
            assertEquals(r, DataUtils.getRegionValue(app, 2))
        }
        // After saving null, argument 1 gives INTL rather than the CHN it gave before anything was
        // saved.
        DataUtils.saveRegionValue(app, null)
        assertEquals(Region.INTL, DataUtils.getRegionValue(app, 1))
    }

    /**
     * install(signed = true) decodes CERT into the package signature; CERT_SHA1 is the
     * comma-separated form the JSON test expects for it.
     */
    private companion object {
        /** A self-signed EC certificate (DER, base64) and its SHA-1. */
        const val CERT = "MIIBbTCCAROgAwIBAgIUZItwMd//xgpmtMb3Nc9gwDxvt/kwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBdDAeFw0yNjEy" +
            "MTYwMTI4MjZaFw0zNjEyMTMwMTI4MjZaMAwxCjAIBgNVBAMMAXQwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAQKo3RWjZAvW77D" +
            "IknXD5rWWHZr4fntuV0phNUB4lv3h+qXqaLBKUfTb6I/zG5/aMTnqWIMkWWfN4xlAI6lYPBqo1MwUTAdBgNVHQ4EFgQU8IvFJ1As" +
            "a8nUbhYVRupyRRy1MTwwHwYDVR0jBBgwFoAU8IvFJ1Asa8nUbhYVRupyRRy1MTwwDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQD" +
            "AgNIADBFAiEA7rMtiTInHlTOklrKWWGfa64jJ+SML0hVyax6OAI3MZsCIHgWXbcpER+32XerhAMcMaBkZEHH1PZV5Z3Gs9WFyh1W"
        const val CERT_SHA1 = "b0,3a,c7,45,76,dc,9d,a1,65,28,d1,5b,a2,fb,a5,ce,9f,55,b3,cf"
    }
}
