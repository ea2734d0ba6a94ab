/*
 * Receives the events of one cloud scan of installed apps. CloudScanClient posts onScanStarted
 * first, then either onScanProgress per app followed by onScanFinished, or a single onScanError,
 * all through one main-looper Handler.
 */
package com.lorlebex.sdk.cloudscan;

import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

/**
 * Callbacks of a scan started with CloudScanClient. They are all delivered on the main thread.
 */
public interface CloudScanListener {

    void onScanStarted();

    /**
     * Called once per scanned app, in order; curr runs from 1 to total.
     */
    void onScanProgress(int curr, int total, AppInfo info);

    /**
     * The list is the client's own mutable copy, in scan order; the receiver may sort it.
     */
    void onScanFinished(List<AppInfo> apps);

    /**
     * errCode is one of the codes in com.lorlebex.sdk.data.Error.
     */
    void onScanError(int errCode, String message);

    void onScanCanceled();

    void onScanInterrupt();
}
