/*
 * Turns bytes into lowercase hex and streams a file through MD5. getApkMd5 gives the APK hash that
 * CloudScanClient sends and matches results on. formatHexComma gives a comma-joined hex form. Both
 * share appendHex, so the letter case is the same in both outputs.
 */
package com.lorlebex.sdk.cloudscan;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing and hex helpers for package files and certificates.
 */
public class PkgUtils {

    /**
     * Each byte as two lowercase hex digits, joined by commas: {0x0a, (byte) 0xff} gives "0a,ff".
     * An empty array gives "".
     */
    public static String formatHexComma(byte[] bytes) {
        // No trailing comma is written, because the separator goes before every byte except the
        // first.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            appendHex(sb, bytes[i]);
        }
        return sb.toString();
    }

    /**
     * MD5 of the file at apkPath as 32 lowercase hex digits, or null if the file cannot be read
     * (missing, a directory, no permission).
     */
    public static String getApkMd5(String apkPath) {
        // try-with-resources closes the stream on every path, including a failed read.
        try (InputStream in = new FileInputStream(apkPath)) {
            // MD5 is available on every Java and Android runtime. NoSuchAlgorithmException is
            // caught only because it is a checked exception.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            // The 16-byte digest gives 32 characters. Leading zeros are kept because every byte
            // always writes two digits.
            for (byte b : md.digest()) {
                appendHex(sb, b);
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    private static void appendHex(StringBuilder sb, byte b) {
        // The shift sign-extends negative bytes, and the mask keeps only the high nibble. For
        // (byte) 0xff, -1 >> 4 is -1, and & 0xf gives 15, which is 'f'. Character.forDigit returns
        // lowercase letters.
        sb.append(Character.forDigit((b >> 4) & 0xf, 16));
        sb.append(Character.forDigit(b & 0xf, 16));
    }
}
