// Stand-in for Google Mobile Ads (not served by any registry): just lets the app's code run.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /**
     * Holds a message only; the SDK's LoadAdError also carries a code, a domain and response info.
     */
    public LoadAdError(String message) {
        super(message);
    }

    /** The stand-in never fills: every load reports "no fill" on the main thread, as the real SDK calls back there. */
    public static void noFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError("No fill.")));
    }
}
