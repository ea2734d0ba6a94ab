/*
 * Chooses the service region; CloudScanClient sends the constant's name, such as "INTL".
 */
package com.lorlebex.sdk.data;

/**
 * Service region of the client. DataUtils stores it as an int: INTL 0, CHN 1, BAIDU 2.
 */
public enum Region {
    INTL,
    CHN,
    BAIDU
}
