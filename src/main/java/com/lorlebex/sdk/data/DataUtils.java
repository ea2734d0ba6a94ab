/*
 * Static helpers that each read or write a single typed value in one private SharedPreferences
 * file, opened by the same fixed name on every call. Saves go through commit, so each write is
 * synchronous. Reads return the caller's default when the key is absent. The region is stored as
 * an int under client_region, so saveRegionValue and getRegionValue must agree on the 0/1/2
 * mapping.
 */
package com.lorlebex.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

public class DataUtils {

    /**
     * Maps CHN to 1, BAIDU to 2, and every other Region, including null, to 0. Since
     * getRegionValue reads 0 back as INTL, any other region round-trips as INTL.
     */
    public static void saveRegionValue(Context context, Region region) {
        int v = 0;
        if (Region.CHN == region) {
            v = 1;
        } else if (Region.BAIDU == region) {
            v = 2;
        }
        saveIntValue(context, "client_region", v);
    }

    public static void saveIntValue(Context context, String key, int value) {
        SharedPreferences sh = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sh.edit();

        editor.putInt(key, value);
        // commit writes to disk before returning, so calling any save method on the main thread
        // blocks that thread for the duration of the write.
        editor.commit();
    }

    public static void saveLongValue(Context context, String key, long value) {
        SharedPreferences sh = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sh.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * value must be non-null, because it is unboxed to a primitive float for putFloat.
     */
    public static void saveFloatValue(Context context, String key, Float value) {
        SharedPreferences sh = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sh.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void saveStringValue(Context context, String key, String value) {
        SharedPreferences sh = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sh.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        SharedPreferences sh = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sh.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    /**
     * A stored value other than 1 or 2 yields INTL. When the key is missing, defValue goes through
     * the same mapping: on a fresh store, defValue 2 returns BAIDU, while defValue 0 or 5 returns
     * INTL.
     */
    public static Region getRegionValue(Context context, int defValue) {
        int v = getIntValue(context, "client_region", defValue);
        if (v == 1) {
            return Region.CHN;
        } else if (v == 2) {
            return Region.BAIDU;
        }
        return Region.INTL;
    }

    /**
     * Reading a key that was stored with a different type makes SharedPreferences throw
     * ClassCastException, so each key must be read with the getter matching its save method.
     */
    public static int getIntValue(Context context, String key, int defValue) {
        SharedPreferences sh = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", context.MODE_PRIVATE);
        return sh.getInt(key, defValue);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        SharedPreferences sh = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", context.MODE_PRIVATE);
        return sh.getString(key, defValue);
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        SharedPreferences sh = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", context.MODE_PRIVATE);
        return sh.getBoolean(key, defValue);
    }

    public static long getLongValue(Context context, String key, long defValue) {
        SharedPreferences sh = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", context.MODE_PRIVATE);
        return sh.getLong(key, defValue);
    }

    public static float getFloatValue(Context context, String key, float defValue) {
        SharedPreferences sh = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", context.MODE_PRIVATE);
        return sh.getFloat(key, defValue);
    }
}
