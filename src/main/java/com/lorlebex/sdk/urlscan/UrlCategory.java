/*
 * Holds one URL categorisation result, fixed at construction: an error code, a category, the URL
 * and a description.
 */
package com.lorlebex.sdk.urlscan;

public class UrlCategory {

    private int errorCode;
    private CatType type;
    private String url;
    private String desc;

    public UrlCategory(int error, String type, String url, String desc) {
        this.errorCode = error;
        // The type string is parsed as a decimal number and used as an index into the CatType
        // constants, so "2" selects the third constant. Text that is not a number throws
        // NumberFormatException, and an out-of-range index throws ArrayIndexOutOfBoundsException.
        this.type = CatType.values()[Integer.valueOf(type)];
        this.url = url;
        this.desc = desc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public CatType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "\nerrorcode = " + errorCode
                + "\ncategory = " + type.name()
                + "\nurl = " + url
                + "\ndesc = " + desc;
    }
}
