/*
 * Holds one named statistic. The field name is set at construction and the value stays null until
 * setStatValue is called; both can be replaced through their setters.
 */
package com.lorlebex.sdk.data;

public class StatInfo {
    private String statField;
    private String statValue;

    public StatInfo(String statField) {
        this.statField = statField;
    }

    public String getStatField() {
        return statField;
    }

    public void setStatField(String statField){
        this.statField = statField;
    }


    public String getStatValue() {
        return statValue;
    }

    public void setStatValue(String statValue) {
        this.statValue = statValue;
    }
}
