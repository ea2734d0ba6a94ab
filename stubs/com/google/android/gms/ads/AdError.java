// Stand-in for Google Mobile Ads (not served by any registry): just lets the app's code run.
package com.google.android.gms.ads;

/**
 * Holds a message only, unlike the SDK's AdError, which also has a code and a domain.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
