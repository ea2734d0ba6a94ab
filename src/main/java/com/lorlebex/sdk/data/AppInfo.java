/*
 * Carries one app's package facts and its cloud verdict from PkgInfo.toAppInfo to the listener.
 * Package name and md5 are fixed at construction; everything else is filled by setters. The
 * verdict fields stay at their defaults unless the service returns a result for the app's md5.
 */
package com.lorlebex.sdk.data;

/**
 * Scan result for one installed app. PkgInfo.toAppInfo fills the package fields; the scan client
 * adds score, virus name, category and summary from the service's answer. An app the service does
 * not list keeps score 0 and null verdict fields. fromStatic is false for every cloud result.
 */
public class AppInfo {
    private String packageName;
    private String appName;
    private String md5;
    private String apkPath;
    private long sizeInBytes;
    private boolean systemApp;
    /**
     * There is no getter for this field, so the certificate hash is carried here without being
     * read back.
     */
    private String certSha1;
    /**
     * Defaults to 0, the same value an app absent from the results keeps.
     */
    private int score;
    private String virusName;
    /**
     * The setters keep the given array reference and the getters return it, so a change to the
     * array is seen by every holder.
     */
    private String[] category;
    private String[] summary;
    private boolean fromStatic;

    /**
     * There are no setters for these two fields. md5 may be null when the APK could not be read.
     */
    public AppInfo(String packageName, String md5) {
        this.packageName = packageName;
        this.md5 = md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getMd5() {
        return md5;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setSizeInBytes(long sizeInBytes) {
        this.sizeInBytes = sizeInBytes;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    /**
     * Higher is worse; the app treats 8 and up as malware and 6 to 7 as risk.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getVirusName() {
        return virusName;
    }

    public void setVirusName(String virusName) {
        this.virusName = virusName;
    }

    /**
     * Two entries as sent by the service; the app shows the one at index 1.
     */
    public String[] getCategory() {
        return category;
    }

    public void setCategory(String[] category) {
        this.category = category;
    }

    /**
     * Two entries as sent by the service; the app shows the one at index 1.
     */
    public String[] getSummary() {
        return summary;
    }

    public void setSummary(String[] summary) {
        this.summary = summary;
    }

    public boolean isFromStatic() {
        return fromStatic;
    }
}
