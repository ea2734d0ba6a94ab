/*
 * Hosts the app's single layout and holds list state shared across screens in its companion
 * object. On creation it hands itself to detectPushAndNavigate after setting the layout, and on
 * destruction it drops the cached open, interstitial and native ads held by the ad managers.
 */
package com.norvedor.booster

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norvedor.booster.data.ads.InterManager
import com.norvedor.booster.data.ads.NativeManager
import com.norvedor.booster.data.ads.OpenManager
import com.norvedor.booster.ui.fragments.optimizations.opimize_app.AppItem
import com.norvedor.booster.utils.detectPushAndNavigate

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Runs after setContentView, so navigation triggered here has the layout in place.
        detectPushAndNavigate(this)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the references here stops the singleton managers from keeping ads loaded for a
        // destroyed activity.
        OpenManager.cleanAppOpenAd()
        InterManager.cleanInterstitialAd()
        NativeManager.cleanAd()
    }

    /**
     * These lists and the flag live in the companion object, so they outlive any single activity
     * instance and are shared by every caller in the process.
     */
    companion object {
        var checkedAppsList: MutableList<AppItem> = ArrayList()

        var improvedAppsList: MutableList<AppItem> = ArrayList()

        var isProgressSaved = false
    }

}
