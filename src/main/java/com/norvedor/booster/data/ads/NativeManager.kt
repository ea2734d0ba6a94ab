/*
 * Loads one native ad with the Google Mobile Ads AdLoader and publishes it in a LiveData, so
 * screens can observe it and call showNativeAd. Each stage is logged through Logger.logToFirebase
 * with an AdsEvents name. Call order is load, then show (any number of times), then cleanAd, which
 * destroys the ad and clears the LiveData.
 */
package com.norvedor.booster.data.ads

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.AdsEvents
import com.norvedor.booster.utils.Logger
import com.norvedor.booster.utils.Utils

/**
 * Holds the last loaded native ad; null while none is loaded.
 */
object NativeManager {

    /**
     * Starts as null so observers see an empty state before the first load finishes.
     */
    val nativeAdLiveData = MutableLiveData<NativeAd?>(null)

    fun loadNativeAd(context: Context) {
        // Offline there is no request and no REQUESTED event; the LiveData keeps its current
        // value.
        if (!Utils.isNetworkConnected(context)) return
        Logger.logToFirebase(AdsEvents.NATIVE_REQUESTED.name)
        AdLoader.Builder(context, context.getString(R.string.NATIVE_AD_ID))
            .forNativeAd { ad ->
                Logger.logToFirebase(AdsEvents.NATIVE_LOADED.name)
                // A new ad simply replaces the previous value, and observers are notified with it.
                nativeAdLiveData.value = ad
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Logger.logToFirebase(AdsEvents.NATIVE_FAILED_TO_LOAD.name)
                }

                override fun onAdClicked() {
                    Logger.logToFirebase(AdsEvents.NATIVE_CLICKED.name)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Puts the ad into the frame; with no ad the frame is left empty.
     */
    fun showNativeAd(frame: FrameLayout, context: Context, nativeAd: NativeAd? = nativeAdLiveData.value) {
        // The frame is cleared first, so it never keeps a stale ad, and a null ad leaves it empty.
        frame.removeAllViews()
        if (nativeAd == null) return
        val adView = NativeAdView(context)
        adView.headlineView = TextView(context).apply { text = nativeAd.headline }
        // The headline view is registered and added before setNativeAd, so it is in place when the
        // ad is bound to the view.
        adView.addView(adView.headlineView)
        adView.setNativeAd(nativeAd)
        frame.addView(adView)
        Logger.logToFirebase(AdsEvents.NATIVE_SHOWED.name)
    }

    fun cleanAd() {
        // The ad is destroyed before the value is cleared, so observers receive null only after
        // the ad is released.
        nativeAdLiveData.value?.destroy()
        nativeAdLiveData.value = null
    }
}
