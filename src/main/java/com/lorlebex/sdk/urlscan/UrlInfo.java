/*
 * Holds a URL together with an optional category and description. All three can be changed after
 * construction.
 */
package com.lorlebex.sdk.urlscan;

public class UrlInfo {
    private String url;
    private String desc;
    private CatType category;

    /**
     * The category and description stay null until they are set.
     */
    public UrlInfo(String url) {
        this.url = url;
    }

    public UrlInfo(String url, String category, String desc) {
        this.url = url;
        // Maps a numeric string to a CatType by position in the same way as UrlCategory, with the
        // same exceptions for text that is not a number or for an index out of range.
        this.category = CatType.values()[Integer.valueOf(category)];
        this.desc = desc;
    }

    public void setUrl(String url){
        this.url = url;
    }
    public void setDesc(String desc){
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public CatType getCategory() {
        return category;
    }

    public void setCategory(CatType category) {
        this.category = category;
    }
}
