/*
 * Carries the issuer, validity window and serial number of one signing certificate. It has setters
 * only and no logic of its own.
 */
package com.lorlebex.sdk.data;

/**
 * Details of one signing certificate of a package. The dates are in seconds since the epoch and
 * the serial number is lowercase hex, as PkgInfo fills them.
 */
public class AppCertificate {
    private String pemIssuer;
    /**
     * Both dates stay 0 until their setters are called.
     */
    private long pemStartDate;
    private long pemExpiredDate;
    private String pemSerialNumber;

    public void setPemIssuer(String pemIssuer) {
        this.pemIssuer = pemIssuer;
    }

    public void setPemStartDate(long pemStartDate) {
        this.pemStartDate = pemStartDate;
    }

    public void setPemExpiredDate(long pemExpiredDate) {
        this.pemExpiredDate = pemExpiredDate;
    }

    public void setPemSerialNumber(String pemSerialNumber) {
        this.pemSerialNumber = pemSerialNumber;
    }
}
