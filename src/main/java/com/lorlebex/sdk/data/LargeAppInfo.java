/*
 * Mutable pair of an MD5 string and a key string. The constructor sets both, and either can be
 * replaced later through its setter without any null check.
 */
package com.lorlebex.sdk.data;

public class LargeAppInfo {

    private String md5;
    private String key;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public LargeAppInfo(String md5, String key) {
        this.md5 = md5;
        this.key = key;
    }
}
