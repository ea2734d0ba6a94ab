/*
 * Mutable holder that pairs an app's MD5 string and package name with a LegitState value. The
 * constructor sets all three fields, and each field can be replaced later through its own setter.
 */
package com.lorlebex.sdk.data;

public class AppLegit {
    private String md5;
    private String pkgName;
    /**
     * May be null: neither the constructor nor the setter checks what is passed in.
     */
    private LegitState legitState;

    public AppLegit(String md5, String pkgName, LegitState legitState) {
        this.md5 = md5;
        this.pkgName = pkgName;
        this.legitState = legitState;
    }

    public void setLegitState(LegitState legitState) {
        this.legitState = legitState;
    }

    public LegitState getLegitState() {
        return legitState;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
