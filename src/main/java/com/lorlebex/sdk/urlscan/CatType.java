/*
 * URL verdict categories; each constant's ordinal is its index, so SAFE is 1 and GAMBLING 7.
 */
package com.lorlebex.sdk.urlscan;

/**
 * Category of a scanned URL. UrlCategory and UrlInfo map a decimal index into values(), so the
 * declaration order is the wire format: "0" is UNKNOWN. New constants go at the end.
 */
public enum CatType {
    UNKNOWN,
    SAFE,
    MALWARE,
    PHISHING,
    FRAUD,
    SPAM,
    ADULT,
    GAMBLING
}
