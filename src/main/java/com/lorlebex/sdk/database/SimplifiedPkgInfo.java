/*
 * Holds the descriptive fields of one app package and renders them as text or JSON. Only the
 * single-path constructor reads anything from disk: it records the APK file's size in bytes and in
 * megabytes. The other constructors leave both sizes at zero. Every field except the sizes can be
 * changed later through a setter, but changing the path does not recompute the size. Neither
 * toString nor toJSON includes the size fields.
 */
package com.lorlebex.sdk.database;

import android.util.Log;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SimplifiedPkgInfo {
    private boolean isSystemAp; //flag for System App
    private int versionCode; //version code for App        
    private String versionName; //string version for App
    private String apkPath; //the path to App apk    
    private String appName; //the App display name    
    private String packageName;    
    private String md5; // md5 for App
    private String certSha1;

    private long apkSize;

    private float apkSizeInMb;

    public SimplifiedPkgInfo() {
    }

    /**
     * File.length() returns 0 for a missing file, so a wrong path gives size 0 rather than an
     * error. For example, 5,242,880 bytes divides twice by 1024 to 5.0 MB.
     */
    public SimplifiedPkgInfo(String apkPath) {
        this.apkPath = apkPath;
        if(apkPath != null && !apkPath.isEmpty()) {
            apkSize = new File(apkPath).length();
            apkSizeInMb = (apkSize / 1024.0f / 1024.0f);
        } else {
            apkSize = 0;
            apkSizeInMb = 0f;
        }

    }

    /**
     * This constructor sets neither md5 nor the sizes, so md5 stays null and both sizes stay 0
     * unless a setter is called.
     */
    public SimplifiedPkgInfo(String certSha1, boolean isSystemAp,
                   int versionCode, String versionName, String apkPath, String appName, String packageName) {
        this.isSystemAp = isSystemAp;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkPath = apkPath;
        this.appName = appName;
        this.packageName = packageName;
        this.certSha1 = certSha1;
    }


    public long getApkSize() {
        return apkSize;
    }

    public float getApkSizeInMb() {
        return apkSizeInMb;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isSystemAp() {
        return isSystemAp;
    }

    public void setSystemAp(boolean systemAp) {
        isSystemAp = systemAp;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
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

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String name) {
        this.appName = name;
    }



    public String getCertSha1() {
        return certSha1;
    }

    public void setCertSha1(String certSha1) {
        this.certSha1 = certSha1;
    }

    @Override
    public String toString() {
        // The text starts with "{," because the first field is also prefixed by a comma. Null
        // fields print as "null".
        return "SimplifiedPkgInfo{" +
                ", isSystemAp=" + isSystemAp +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", apkPath='" + apkPath + '\'' +
                ", appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", md5='" + md5 + '\'' +
                ", certSha1='" + certSha1 + '\'' +
                '}';
    }

    /**
     * In org.json, putting a null value removes the key, so fields that are null are absent from
     * the result rather than mapped to null.
     */
    public JSONObject toJSON(){
        JSONObject obj = new JSONObject();
        try{
            obj.put("isSystemAp", isSystemAp);
            obj.put("packageName", packageName);
            obj.put("appName", appName);
            obj.put("md5", md5);
            obj.put("versionCode",versionCode);
            obj.put("versionName",versionName);
            obj.put("apkPath",apkPath );
            obj.put("certSha1", certSha1);

        }catch(JSONException e){
            Log.e("TL", "toJSON JSONException: " + e.getMessage());

        }
        return obj;

    }
}
