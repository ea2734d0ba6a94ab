/*
 * Loads, caches and shows one interstitial ad at a time, with analytics logged at each stage.
 * loadAd fills interstitialAd, showAd consumes it, and cleanInterstitialAd empties it, which is
 * what allows the next loadAd to request a new one. Paid events are turned into revenue analytics,
 * and each show updates the AdsFirst10Counter counters.
 */
package com.norvedor.booster.data.ads

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.AdsEvents
import com.norvedor.booster.utils.Logger
import com.norvedor.booster.utils.Utils

object InterManager {

    /**
     * Non-null means an ad is loaded and not yet shown or failed. Only this object can assign it.
     */
    var interstitialAd: InterstitialAd? = null
        private set
    /**
     * Called once after the next load either succeeds or fails, then cleared so it cannot fire
     * twice.
     */
    private var interLoadedListener: (() -> Unit)? = null

    fun loadAd(context: Context) {
        // Returns without requesting when offline or when an ad is already cached, so there is
        // never more than one ad in flight or in cache.
        if (!Utils.isNetworkConnected(context)) return
        if (interstitialAd != null) return
        val adRequest: AdRequest = AdRequest.Builder().build()

        Logger.logToFirebase(AdsEvents.INTER_REQUESTED.name)
        InterstitialAd.load(
            context,
            context.getString(R.string.INTER_AD_ID),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.log("MyTag", adError.message)
                    interLoadedListener?.invoke()
                    interLoadedListener = null
                    Logger.logToFirebase(AdsEvents.INTER_FAILED_TO_LOAD.name)
                    // Leaves the cache empty so a later loadAd can retry.
                    interstitialAd = null

                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    ad.setOnPaidEventListener { adValue ->
                        val value = adValue.valueMicros / 1000000.0
                        val bundle = Bundle().apply {
                            putDouble("value", value)
                            putLong("valueMicros", adValue.valueMicros)
                            putString("currency", adValue.currencyCode)
                            putInt("precision", adValue.precisionType)
                        }
                        Firebase.analytics.logEvent("ad_ltv_inter", bundle)
                        Firebase.analytics.logEvent("ad_ltv", bundle)
                    }
                    // The waiting listener runs before interstitialAd is assigned, so it still
                    // sees the previous null value.
                    interLoadedListener?.invoke()
                    interLoadedListener = null
                    Logger.logToFirebase(AdsEvents.INTER_LOADED.name)
                    interstitialAd = ad

                }
            }
        )
    }

    /**
     * The listener always runs exactly once: after dismissal, after a show failure, or right away
     * when no ad is cached.
     */
    fun showAd(activity: FragmentActivity, listener: () -> Unit = {}) {
        interstitialAd?.let {
            it.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Logger.logToFirebase(AdsEvents.INTER_DISMISSED.name)
                    listener.invoke()
                    // Clearing after the listener lets a later loadAd fetch a fresh ad, since a
                    // shown interstitial cannot be reused.
                    cleanInterstitialAd()

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Logger.logToFirebase(AdsEvents.INTER_FAILED_TO_SHOW.name)
                    listener.invoke()
                    cleanInterstitialAd()
                }

                override fun onAdClicked() {
                    Logger.logToFirebase(AdsEvents.INTER_CLICKED.name)
                }

                override fun onAdShowedFullScreenContent() {
                    Logger.logToFirebase(AdsEvents.INTER_SHOWED.name)
                    AdsFirst10Counter.incrementAndLog(activity)
                    AdsFirst10Counter.incrementIOAndLog(activity)
                }
            }

            // Delays the show until the activity is resumed, so an ad is not shown while the
            // activity is in the background.
            activity.lifecycleScope.launchWhenResumed {
                it.show(activity)
            }
        } ?: listener.invoke()

    }

    fun cleanInterstitialAd() {
        interstitialAd = null
    }
}
