/*
 * Drives the real app under Robolectric through one user path and saves a screenshot at each
 * stage. start first registers storage figures and a battery broadcast, then launches MainActivity
 * with TestApp.launch. It taps through the permission dialog, consent and start button, waits for
 * firstFragment, starts an optimization, confirms its dialog and waits for resultFragment. Between
 * taps it moves the main looper's clock with idle, because delays and animations advance only when
 * that clock does. screenshot draws the activity window and every showing dialog, found by
 * dialogs, into one numbered PNG.
 */
package com.norvedor.booster

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.BatteryManager
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvedor.booster.TestApp.idle
import com.norvedor.booster.TestApp.launch
import com.norvedor.booster.TestApp.navController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/**
 * The README's start command (not part of the test run): Robolectric starts MyApp and MainActivity from the
 * manifest as Android would, a user goes through the splash into the first screen and one optimization, and a
 * PNG of each screen reached is written to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {
    /**
     * Counts the screenshots taken; it prefixes each file name, so target/screens lists the files
     * in capture order (1-splash-..., 2-...).
     */
    private var shot = 0

    @Test
    fun start() {
        // the device: 24 GB free of 64 GB, battery at 80 %
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16_000_000, 6_000_000, 6_000_000)
        // A sticky broadcast, so a later registerReceiver for ACTION_BATTERY_CHANGED gets this
        // intent at once, with level 80 of scale 100.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val activity = launch()
        idle(500)
        screenshot(activity, "splash-notification-permission")
        // Closes each showing dialog through its btnDismiss; ?. skips dialogs without that button,
        // and the loop does nothing when no dialog shows.
        activity.dialogs().forEach { it.requireDialog().findViewById<View>(R.id.btnDismiss)?.performClick() }
        idle(500)
        screenshot(activity, "splash-consent")
        activity.findViewById<View>(R.id.checkb).performClick()
        activity.findViewById<View>(R.id.start_button).performClick()
        idle(2000)
        screenshot(activity, "splash-progress")
        // Moves the clock 500 ms at a time until the graph's current destination is firstFragment;
        // the splash progress takes many such steps.
        while (activity.navController.currentDestination?.id != R.id.firstFragment) idle(500)
        idle(2000)
        screenshot(activity, "first")
        activity.findViewById<View>(R.id.goNextScreen).performClick()
        idle(5000)
        screenshot(activity, "optimization-apply")
        activity.dialogs().forEach { it.requireDialog().findViewById<View>(R.id.btnYes)?.performClick() }
        while (activity.navController.currentDestination?.id != R.id.resultFragment) idle(500)
        idle(1000)
        screenshot(activity, "result")
    }

    /**
     * Finds showing DialogFragments anywhere in the fragment tree. all() adds each fragment's
     * children recursively, because dialogs can sit under nested fragments, as ApplyOptDialog does
     * under EndProgressFragment.
     */
    private fun MainActivity.dialogs(): List<DialogFragment> {
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        return supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<DialogFragment>()
            .filter { it.dialog?.isShowing == true }
    }

    /** Draws the activity's window and every dialog window over it (centred, as dialogs are) into a PNG. */
    private fun screenshot(activity: MainActivity, name: String) {
        val w = activity.resources.displayMetrics.widthPixels
        val h = activity.resources.displayMetrics.heightPixels
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val roots = listOf(activity.window.decorView) + activity.dialogs().map { it.requireDialog().window!!.decorView }
        roots.forEachIndexed { i, root ->
            // the activity fills the screen; a dialog window takes 90 % of its width, as on a phone
            root.measure(View.MeasureSpec.makeMeasureSpec(if (i == 0) w else w * 9 / 10, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, if (i == 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            // Makes drawables show their current state without a transition, so a checked or
            // pressed look is not caught halfway.
            root.jumpDrawablesToCurrentState()
            canvas.save()
            // Example: at w360dp xxhdpi, w is 1080 and a dialog is 972 wide, so it shifts by (1080
            // - 972) / 2 = 54 px; the full-width activity root shifts by 0.
            canvas.translate((w - root.width) / 2f, (h - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/${++shot}-$name.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
