/*
 * Scan service protocol (JSON over HTTP, UTF-8).
 *
 * The service address is the app manifest's meta-data "com.lorlebex.sdk.SCAN_SERVICE_URL".
 * The client sends one POST with Content-Type application/json:
 *
 *   {"region": "INTL",
 *    "apps": [{"nm": "com.example", "md5": "0123...", "sz": 12345, "vc": 3, "vn": "1.2",
 *              "cs1": "ab,cd,..."}, ...]}
 *
 * region is the name of the saved Region; each entry of apps is PkgInfo.toJSON(context, false),
 * so keys with a null value (md5 of an unreadable APK, for example) are absent.
 *
 * The service answers HTTP 200 with:
 *
 *   {"results": [{"md5": "0123...", "score": 9, "virus_name": "Trojan.Example",
 *                 "category": ["...", "..."], "summary": ["...", "..."]}, ...]}
 *
 * Results are keyed by md5. "md5" and "score" are required in each result; "virus_name",
 * "category" and "summary" may be left out. An app whose md5 is not in results scores 0 and
 * keeps a null virus name, category and summary.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.DataUtils;
import com.lorlebex.sdk.data.Error;
import com.lorlebex.sdk.data.PkgInfo;
import com.lorlebex.sdk.data.Region;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scans the installed apps with the scan service. Build it with Builder; every listener callback
 * is posted to the main looper.
 */
public class CloudScanClient {

    /**
     * Manifest meta-data key for the service address. readServiceUrl looks it up, and the
     * HOST_NOT_DEFINED error message names it.
     */
    private static final String META_SCAN_SERVICE_URL = "com.lorlebex.sdk.SCAN_SERVICE_URL";

    private final Context context;
    private final int connectionTimeout;
    private final int socketTimeout;
    /**
     * The Handler is bound to the main looper, so post() moves every callback to the main thread
     * whatever thread calls it. The Handler queue is first-in first-out, so callbacks arrive in
     * the order they were posted: onScanStarted, then progress, then finished or error.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only the timeouts and the context are copied. The region is not a field; quickScan reads it
     * from DataUtils on every scan, so the last setRegion call on any Builder wins.
     */
    private CloudScanClient(Builder builder) {
        this.context = builder.context;
        this.connectionTimeout = builder.connectionTimeout;
        this.socketTimeout = builder.socketTimeout;
    }

    /**
     * Returns at once. The scan runs on a new thread: onScanStarted, then either one
     * onScanProgress per installed app followed by onScanFinished, or a single onScanError.
     */
    public void startQuickScan(final CloudScanListener listener) {
        // Each call starts its own thread. Two overlapping calls run two independent scans, and
        // their callbacks interleave on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                quickScan(listener);
            }
        }, "lorlebex-quick-scan").start();
    }

    /**
     * Runs on the worker thread and ends with exactly one final callback. Each error branch posts
     * onScanError and returns at once. The success path posts onScanFinished only after every
     * progress post. Because onScanStarted is posted first, an error always follows a start.
     */
    private void quickScan(final CloudScanListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onScanStarted();
            }
        });

        // A null and an empty value both count as not defined. The scan stops here before any app
        // is hashed or any network call is made.
        String serviceUrl = readServiceUrl();
        if (serviceUrl == null || serviceUrl.isEmpty()) {
            postError(listener, Error.HOST_NOT_DEFINED, "no " + META_SCAN_SERVICE_URL + " in the manifest");
            return;
        }

        // Every APK is hashed on this thread before the request is built, so the time this takes
        // grows with the size of all installed packages. An empty list reports INVALID_INPUT
        // without contacting the service.
        List<PkgInfo> pkgs = collectInstalledApps();
        if (pkgs.isEmpty()) {
            postError(listener, Error.INVALID_INPUT, "no apps to scan");
            return;
        }

        final List<AppInfo> apps = new ArrayList<>();
        try {
            // region.name() sends the constant's own name, so INTL is sent as "INTL". The stored
            // int form stays inside DataUtils.
            Region region = DataUtils.getRegionValue(context, 0);
            JSONArray ja = new JSONArray();
            for (PkgInfo pkg : pkgs) {
                // The entries keep the order of pkgs. toJSON must run before toAppInfo further
                // down, as the comment there explains.
                ja.put(pkg.toJSON(context, false));
            }
            JSONObject request = new JSONObject();
            request.put("region", region.name());
            request.put("apps", ja);

            // A null answer means only that the status was not 200. Timeouts, refused connections
            // and other transport failures arrive as exceptions and are sorted by the catch blocks
            // below.
            String answer = postJson(serviceUrl, request.toString());
            if (answer == null) {
                postError(listener, Error.SERVER_NOT_AVAILABLE, "scan service answered with an error status");
                return;
            }

            // A missing or non-array "results" throws JSONException, which is reported as
            // JSON_EXCEPTION. No progress is posted, because apps is only delivered after this
            // block succeeds.
            JSONArray results = new JSONObject(answer).getJSONArray("results");
            Map<String, JSONObject> byMd5 = new HashMap<>();
            for (int i = 0; i < results.length(); i++) {
                JSONObject r = results.getJSONObject(i);
                // HashMap.put replaces earlier entries, so if two results share an md5 the later
                // one wins. Two installed apps with identical APKs share one md5 and both receive
                // the same result. A result without "md5" makes getString throw, which fails the
                // whole scan.
                byMd5.put(r.getString("md5"), r);
            }
            for (PkgInfo pkg : pkgs) {
                // toAppInfo comes after toJSON, so it carries the certificate hash toJSON filled.
                AppInfo info = pkg.toAppInfo();
                // An app whose md5 is null never matches: every key came from getString, so no key
                // is null, and the app keeps score 0.
                JSONObject r = byMd5.get(pkg.getMd5());
                if (r != null) {
                    // getInt throws when "score" is missing. One bad result therefore turns the
                    // whole scan into a JSON_EXCEPTION error instead of skipping that app.
                    info.setScore(r.getInt("score"));
                    info.setVirusName(r.has("virus_name") ? r.getString("virus_name") : null);
                    // optJSONArray yields null when the key is absent or holds a non-array value.
                    // toStringArray then passes that null through, leaving category unset.
                    info.setCategory(toStringArray(r.optJSONArray("category")));
                    info.setSummary(toStringArray(r.optJSONArray("summary")));
                }
                apps.add(info);
            }
        } catch (JSONException e) {
            // SocketTimeoutException and the three connection exceptions are subclasses of
            // IOException, so they must be caught before it. Java rejects the reverse order as
            // unreachable code.
            postError(listener, Error.JSON_EXCEPTION, e.getMessage());
            return;
        } catch (SocketTimeoutException e) {
            postError(listener, Error.SOCKET_TIMEOUT_EXCEPTION, e.getMessage());
            return;
        } catch (ConnectException | NoRouteToHostException | UnknownHostException e) {
            postError(listener, Error.SERVER_NOT_AVAILABLE, e.getMessage());
            return;
        } catch (IOException e) {
            postError(listener, Error.IO_EXCEPTION, e.getMessage());
            return;
        }

        // Progress is a replay of results that are already complete, not live network progress.
        // For three apps the calls are (1,3), (2,3) and (3,3), followed by onScanFinished.
        final int total = apps.size();
        for (int i = 0; i < total; i++) {
            // Fresh final locals for each iteration let every anonymous Runnable capture its own
            // position and AppInfo.
            final int curr = i + 1;
            final AppInfo info = apps.get(i);
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onScanProgress(curr, total, info);
                }
            });
        }
        post(new Runnable() {
            @Override
            public void run() {
                // This is the same list the progress callbacks drew from. After this post the
                // worker thread no longer touches it.
                listener.onScanFinished(apps);
            }
        });
    }

    /**
     * The service address from the manifest meta-data, or null when it is not set.
     */
    private String readServiceUrl() {
        try {
            // GET_META_DATA is required; without it ApplicationInfo.metaData is null.
            // Bundle.getString returns null when the stored value is not a String, so a non-string
            // value is treated as unset.
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(META_SCAN_SERVICE_URL);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * One PkgInfo per installed package, in the order the package manager lists them.
     */
    private List<PkgInfo> collectInstalledApps() {
        PackageManager pm = context.getPackageManager();
        List<PkgInfo> pkgs = new ArrayList<>();
        // With flags 0 the PackageInfo carries no signatures or permissions. On recent Android
        // versions the list holds only the packages this app is allowed to see.
        for (PackageInfo pi : pm.getInstalledPackages(0)) {
            ApplicationInfo ai = pi.applicationInfo;
            // applicationInfo may be null for packages that are not apps; there is nothing to hash.
            if (ai == null) {
                continue;
            }
            PkgInfo pkg = new PkgInfo(pi.packageName);
            pkg.setAppName(ai.loadLabel(pm).toString());
            pkg.setPkgPath(ai.sourceDir);
            // getApkMd5 yields null for an unreadable file. File.length() yields 0 for a missing
            // file, so such an app is still sent, just without md5.
            pkg.setMd5(PkgUtils.getApkMd5(ai.sourceDir));
            pkg.setPkgSize(new File(ai.sourceDir).length());
            pkg.setVersionCode(pi.versionCode);
            pkg.setVersionName(pi.versionName);
            // FLAG_SYSTEM is one bit of the flags mask; any non-zero result of the AND means a
            // system app.
            pkg.setSystemApp((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
            pkgs.add(pkg);
        }
        return pkgs;
    }

    /**
     * POSTs body as JSON and returns the answer, or null if the status is not 200.
     */
    private String postJson(String serviceUrl, String body) throws IOException {
        // openConnection does not connect yet, so the timeouts and method set below still take
        // effect.
        HttpURLConnection conn = (HttpURLConnection) new URL(serviceUrl).openConnection();
        try {
            // Both values are in milliseconds, and HttpURLConnection treats 0 as waiting forever.
            conn.setConnectTimeout(connectionTimeout);
            conn.setReadTimeout(socketTimeout);
            conn.setRequestMethod("POST");
            // setDoOutput(true) is what allows getOutputStream to be used to send a request body.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The body stream is closed before getResponseCode, so the whole request is sent
            // before the status is read.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, including other 2xx codes, returns null without reading
            // the body. The caller reports this as SERVER_NOT_AVAILABLE.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Bytes are gathered first and decoded once at the end, so a multi-byte UTF-8
                // character split across two reads still decodes correctly.
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    bytes.write(buf, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on every exit path: a normal return, the null return and thrown exceptions.
            conn.disconnect();
        }
    }

    /**
     * A null array gives back null rather than an empty array, so an absent key stays
     * distinguishable from an empty list.
     */
    private static String[] toStringArray(JSONArray ja) throws JSONException {
        if (ja == null) {
            return null;
        }
        String[] arr = new String[ja.length()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = ja.getString(i);
        }
        return arr;
    }

    /**
     * This only queues the error callback. Every caller returns right after it, so no further
     * callback follows.
     */
    private void postError(final CloudScanListener listener, final int errCode, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onScanError(errCode, message);
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    /**
     * Timeouts are in milliseconds; left unset they are 0, which HttpURLConnection takes as no
     * timeout.
     */
    public static class Builder {
        private final Context context;
        private int connectionTimeout;
        private int socketTimeout;

        /**
         * Keeps the application context, so a client held past an activity does not hold it.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Saves the region right away with DataUtils; every client of the app reads it from there.
         */
        public Builder setRegion(Region region) {
            // The value is written at once, even if build() is never called, and it affects every
            // client of the app.
            DataUtils.saveRegionValue(context, region);
            return this;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public Builder setSocketTimeout(int socketTimeout) {
            this.socketTimeout = socketTimeout;
            return this;
        }

        /**
         * The values are not checked; a negative timeout only fails when postJson applies it.
         */
        public CloudScanClient build() {
            return new CloudScanClient(this);
        }
    }
}
