/*
 * Describes one detection by name. It also carries a generic description, description and category
 * strings with Zh and En suffixes, and an integer score. The constructor sets only the name, so
 * the other strings stay null and the score stays 0 until their setters run.
 */
package com.lorlebex.sdk.data;

public class VirusDesc {
    /**
     * The fields are package-private, so other classes in com.lorlebex.sdk.data can read and write
     * them directly, bypassing the setters.
     */
    String name;
    String desc;
    String descZh;
    String descEn;
    String categoryZh;
    String categoryEn;
    /**
     * Defaults to 0 when never set; the class places no range limit on it.
     */
    int score;

    public VirusDesc(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescZh() {
        return descZh;
    }

    public void setDescZh(String descZh) {
        this.descZh = descZh;
    }

    public String getDescEn() {
        return descEn;
    }

    public void setDescEn(String descEn) {
        this.descEn = descEn;
    }

    public String getCategoryZh() {
        return categoryZh;
    }

    public void setCategoryZh(String categoryZh) {
        this.categoryZh = categoryZh;
    }

    public String getCategoryEn() {
        return categoryEn;
    }

    public void setCategoryEn(String categoryEn) {
        this.categoryEn = categoryEn;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
