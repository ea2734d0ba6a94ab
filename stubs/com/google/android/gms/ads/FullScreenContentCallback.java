// Stand-in for Google Mobile Ads (not served by any registry): just lets the app's code run.
package com.google.android.gms.ads;

/**
 * Has no onAdImpression, which the SDK class has.
 */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
