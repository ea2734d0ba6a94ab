/*
 * Three-way verdict on whether an app is genuine, with UNKNOWN when nothing is decided.
 */
package com.lorlebex.sdk.data;

/**
 * Whether an app, identified in AppLegit by its MD5 and package name, is known to be genuine.
 */
public enum LegitState {
    UNKNOWN,
    LEGIT,
    NOT_LEGIT
}
