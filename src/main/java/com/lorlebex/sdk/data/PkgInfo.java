/*
 * Describes one package and turns it into a JSON object or an AppInfo. toJSON writes the identity
 * fields. When no certificate SHA-1 is stored yet and the package is at most 300 MB, toJSON fills
 * the hash in by reading signatures through PackageManager, either from the installed package or
 * from the archive at pkgPath. The hash is stored in certSha1, so later toJSON calls reuse it
 * instead of parsing certificates again. Fields such as intents, features, hmc and vect are only
 * stored and exposed through getters.
 */
package com.lorlebex.sdk.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.lorlebex.sdk.cloudscan.PkgUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PkgInfo {
    private String appName;
    private String pkgName;
    private String pkgPath;
    private String md5;
    /**
     * Size in bytes. toJSON divides it by 1024 twice to compare against the 300 MB limit.
     */
    private long pkgSize;
    private String pkgSource;
    /**
     * Null or empty counts as not yet known, so toJSON tries again to compute the hash on every
     * call until one is stored.
     */
    private String certSha1;
    private int versionCode;
    private String versionName;
    private boolean systemApp;
    private String intents;
    private String features;
    private String providers;
    private String hmc;
    private String appPermissions;
    private String networks;
    private int deepScan;
    private int deepScanFinished;
    private String vect;
    /**
     * Written to the JSON only when true, so false leaves the c key out.
     */
    private boolean cache;

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    /**
     * Has the same effect as setSystemApp: both setters write the systemApp field.
     */
    public void setIsSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public PkgInfo(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgPath() {
        return pkgPath;
    }

    public void setPkgPath(String pkgPath) {
        this.pkgPath = pkgPath;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getPkgSize() {
        return pkgSize;
    }

    public void setPkgSize(long pkgSize) {
        this.pkgSize = pkgSize;
    }

    public String getPkgSource() {
        return pkgSource;
    }

    public void setPkgSource(String pkgSource) {
        this.pkgSource = pkgSource;
    }

    public String getCertSha1() {
        return certSha1;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Builds the payload with short keys. buildTimeCheck chooses the signature source: false looks
     * up the installed package by name, true parses the APK at pkgPath. This method can change
     * certSha1 on the object. A JSONException is logged, and the partly filled object is still
     * returned.
     */
    public JSONObject toJSON(Context context, boolean buildTimeCheck) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("nm", pkgName);
            jo.put("md5", md5);
            jo.put("sz", pkgSize);
            jo.put("src", pkgSource);
            jo.put("vc", versionCode);
            jo.put("vn", versionName);
            // if app size is greater than 300 mb, discard cs1 value
            if (certSha1 == null || "".equals(certSha1)) {
                // The size is converted to MB in float arithmetic. For example, 209715200 bytes
                // gives 200, so certificates are parsed; 419430400 bytes gives 400, so certSha1 is
                // set to the empty string.
                if (pkgSize / 1024f / 1024f <= 300) {
                    // Writes this object's certSha1 through the setter. If parsing fails, the
                    // field stays null, and JSONObject.put with a null value leaves cs1 out of the
                    // output.
                    populateCertSha1(context, this, buildTimeCheck);
                } else {
                    certSha1 = "";
                }
            }
            jo.put("cs1", certSha1);
            if (cache) {
                jo.put("c", cache);
            }
        } catch (JSONException e) {
            Log.e("TL", "toJSON JSONException: " + e.getMessage());
        }
        return jo;
    }

    /**
     * Parses each signature as an X.509 certificate and records its issuer, its validity dates as
     * epoch seconds and its hex serial in an AppCertificate. It then sets pi's certSha1 to the
     * formatted SHA-1 of the encoded certificate. With several signatures each pass overwrites
     * certSha1, so the last signature's hash is kept. Exceptions are logged, and any hash already
     * set stays in place.
     */
    private static void populateCertSha1(Context context, PkgInfo pi, boolean buildTimeCheck) {
        String pkgName = pi.getPkgName();
        List<AppCertificate> list = new ArrayList<>();
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X509");

            X509Certificate cert = null;
            PackageInfo packageInfo;
            PackageManager pm = context.getPackageManager();

            // getPackageArchiveInfo returns null when the file cannot be parsed, and the null
            // check below then leaves certSha1 untouched.
            if (!buildTimeCheck) {
                packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            } else {
                packageInfo = pm.getPackageArchiveInfo(pi.getPkgPath(), PackageManager.GET_SIGNATURES);
            }

            if (packageInfo != null) {
                for (Signature signature : packageInfo.signatures) {
                    byte[] cert_bytes = signature.toByteArray();
                    InputStream is = new ByteArrayInputStream(cert_bytes);
                    cert = (X509Certificate) cf.generateCertificate(is);
                    AppCertificate ac = new AppCertificate();
                    String pemIssuerDN = cert.getIssuerDN().toString();
                    ac.setPemIssuer(pemIssuerDN);

                    // Milliseconds are truncated to whole epoch seconds; for example, 1500 ms
                    // becomes 1.
                    long pemStartDate = cert.getNotBefore().getTime() / 1000;
                    ac.setPemStartDate(pemStartDate);

                    long pemExpiredDate = cert.getNotAfter().getTime() / 1000;
                    ac.setPemExpiredDate(pemExpiredDate);

                    // Radix 16 gives lowercase hex without leading zeros; for example, serial 255
                    // becomes ff.
                    String pemSerialNumber = cert.getSerialNumber().toString(16);
                    ac.setPemSerialNumber(pemSerialNumber);

                    list.add(ac);
                    MessageDigest md = MessageDigest.getInstance("SHA1");
                    md.update(cert.getEncoded());
                    // The SHA-1 digest is 20 bytes; turning it into text is left to
                    // PkgUtils.formatHexComma.
                    String pemCertSha1 = PkgUtils.formatHexComma(md.digest());
                    pi.setCertSha1(pemCertSha1);
                    is.close();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TL", "Package name not found");
        } catch (CertificateException e) {
            Log.e("TL", "certificate error");
        } catch (Exception e) {
            Log.e("TL", "populateSha1 Exception: " + e.getMessage());

        }
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public String getIntents() {
        return intents;
    }

    public void setIntents(String intents) {
        this.intents = intents;
    }

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getProviders() {
        return providers;
    }

    public void setProviders(String providers) {
        this.providers = providers;
    }

    public String getAppPermissions() {
        return appPermissions;
    }

    public void setAppPermissions(String appPermissions) {
        this.appPermissions = appPermissions;
    }

    public String getHmc() {
        return hmc;
    }

    public void setHmc(String hmc) {
        this.hmc = hmc;
    }

    public String getNetworks() {
        return networks;
    }

    public void setNetworks(String networks) {
        this.networks = networks;
    }

    public int getDeepScan() {
        return deepScan;
    }

    public void setDeepScan(int deepScan) {
        this.deepScan = deepScan;
    }

    public int getDeepScanFinished() {
        return deepScanFinished;
    }

    public void setDeepScanFinished(int deepScanFinished) {
        this.deepScanFinished = deepScanFinished;
    }

    public String getVect() {
        return vect;
    }

    public void setVect(String vect) {
        this.vect = vect;
    }

    @Override
    public String toString() {
        // Includes only identity, path, size, source and name, for logging. Certificate and scan
        // fields are left out.
        return "PkgInfo{" +
                "pkgName='" + pkgName + '\'' +
                ", pkgPath='" + pkgPath + '\'' +
                ", md5='" + md5 + '\'' +
                ", pkgSize=" + pkgSize +
                ", pkgSource='" + pkgSource + '\'' +
                ", appName='" + appName + '\'' +
                '}';
    }

    /**
     * Copies the fields AppInfo needs without parsing any certificate, so certSha1 is whatever
     * toJSON or setCertSha1 last stored, possibly null.
     */
    public AppInfo toAppInfo() {
        AppInfo ai = new AppInfo(pkgName, md5);
        ai.setApkPath(pkgPath);
        ai.setSizeInBytes(pkgSize);
        ai.setSystemApp(systemApp);
        ai.setCertSha1(certSha1);
        ai.setAppName(appName);
        return ai;
    }
}
