/*
 * Keeps one app-open ad in process-wide state and drives its load, show and cleanup. loadOpen
 * requests an ad only when the network is up and no ad is stored or loading. Its callback stores
 * the ad, reports paid revenue and a load-time bucket to Firebase, and fires the pending onLoaded
 * listener once. showOpen shows the stored ad once the activity is resumed, or calls its listener
 * at once when none is stored. Dismissal or a show failure calls the listener and clears the ad
 * through cleanAppOpenAd, which reopens the load gate.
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
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.AdsEvents
import com.norvedor.booster.utils.Logger.logToFirebase
import com.norvedor.booster.utils.Utils.isNetworkConnected

object OpenManager {

    /**
     * Set by loadOpen after the request starts; the success callback invokes and then clears it,
     * and the failure callback clears it without invoking.
     */
    var appOpenLoadedListener: (() -> Unit)? = null

    var isLoading = false
    var appOpenAd: AppOpenAd? = null

    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback

    var timeAdLoadStarted: Long = 0L

    fun loadOpen(
        context: Context,
        onLoaded: (() -> Unit) = {},
    ) {
        // Without a network nothing is logged or changed, and onLoaded is never called.
        if(!isNetworkConnected(context)) return
        // A request in flight or an unshown stored ad blocks a second load; the onLoaded passed in
        // that case is dropped.
        if (isLoading || appOpenAd != null) {
            return
        }
        timeAdLoadStarted = System.currentTimeMillis()
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Each paid event is logged twice, under two event names, with the same bundle.
                ad.setOnPaidEventListener { adValue ->

                    val revenue = adValue.valueMicros / 1_000_000.0

                    // микроюниты без пересчёта
                    val micros = adValue.valueMicros

                    // валюта (строка, напр. "USD")
                    val currencyCode: String? = adValue.currencyCode

                    val bundle = Bundle().apply {
                        // For example, 1_500_000 micros gives a value of 1.5.
                        putDouble(FirebaseAnalytics.Param.VALUE, revenue)
                        putLong("valueMicros", micros)
                        putString(FirebaseAnalytics.Param.CURRENCY, currencyCode)
                        // Custom keys sit beside the standard Firebase value and currency params.
                        putInt("precision", adValue.precisionType) // 0..3 оценка точности
                    }

                    Firebase.analytics.logEvent("ad_ltv", bundle)
                    Firebase.analytics.logEvent("ad_ltv_open", bundle)
                }
                logToFirebase(AdsEvents.APP_OPEN_LOADED.name)
                appOpenLoadedListener?.invoke()
                appOpenLoadedListener = null
                OpenManager.appOpenAd = ad
                isLoading = false

                // Integer division truncates, so 5999 ms gives 5 and lands in the up-to-5 bucket,
                // while 6000 ms gives 6.
                val loadTime =
                    (System.currentTimeMillis() - timeAdLoadStarted) / 1000

                // Each range maps to a suffixed event name; for example, 9 seconds logs the 10
                // bucket, and 13 seconds or more falls to the 888 suffix.
                when (loadTime) {
                    in 0..5 -> {
                        // APP_OPEN_LOADED_UP_TO_5_SECONDS
                        logToFirebase(AdsEvents.APP_OPEN_LOADED_UP_TO_.name + "5" + "_SECONDS")
                    }

                    in 6..7 -> {
                        // APP_OPEN_LOADED_UP_TO_7_SECONDS
                        logToFirebase(AdsEvents.APP_OPEN_LOADED_UP_TO_.name + "7" + "_SECONDS")
                    }

                    in 8..10 -> {
                        // APP_OPEN_LOADED_UP_TO_10_SECONDS
                        logToFirebase(AdsEvents.APP_OPEN_LOADED_UP_TO_.name + "10" + "_SECONDS")
                    }

                    in 11..12 -> {
                        // APP_OPEN_LOADED_UP_TO_12_SECONDS
                        logToFirebase(AdsEvents.APP_OPEN_LOADED_UP_TO_.name + "12" + "_SECONDS")
                    }

                    else -> {
                        logToFirebase(AdsEvents.APP_OPEN_LOADED_UP_TO_.name + "888" + "_SECONDS")
                    }
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                logToFirebase(AdsEvents.APP_OPEN_FAILED_TO_LOAD.name)
                appOpenLoadedListener = null
                // Also detaches and drops any ad still stored.
                cleanAppOpenAd()
                isLoading = false
            }
        }

        logToFirebase(AdsEvents.APP_OPEN_REQUESTED.name)
        // Set before load is called, so a repeated call meanwhile hits the gate above.
        isLoading = true
        val adUnitId = context.getString(R.string.APP_OPEN_AD_ID)

        AppOpenAd.load(
            context, adUnitId, AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback
        )
        // Assigned after the request is issued; the callback reads this field only when it runs.
        appOpenLoadedListener = onLoaded
    }

    fun showOpen(
        activity: FragmentActivity,
        listener: () -> Unit = {},
    ) {
        // With no stored ad, the listener runs immediately so the caller can carry on.
        OpenManager.appOpenAd?.let {
            it.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    logToFirebase(AdsEvents.APP_OPEN_DISMISSED.name)
                    listener()
                    cleanAppOpenAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    logToFirebase(AdsEvents.APP_OPEN_FAILED_TO_SHOW.name)
                    listener()
                    cleanAppOpenAd()
                }

                override fun onAdShowedFullScreenContent() {
                    logToFirebase(AdsEvents.APP_OPEN_SHOWED.name)
                    // A shown ad increments both counters.
                    AdsFirst10Counter.incrementAndLog(activity)
                    AdsFirst10Counter.incrementIOAndLog(activity)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    logToFirebase(AdsEvents.APP_OPEN_CLICKED.name)
                }

            }
            // Suspends until the activity is resumed and is cancelled if its lifecycle is
            // destroyed first.
            activity.lifecycleScope.launchWhenResumed {
                it.show(activity)
            }
        } ?: listener()
    }

    /**
     * Detaches the callback before dropping the reference, so the old ad stops calling back here;
     * afterwards loadOpen may load again.
     */
    fun cleanAppOpenAd() {
        appOpenAd?.fullScreenContentCallback = null
        appOpenAd = null
    }
}
