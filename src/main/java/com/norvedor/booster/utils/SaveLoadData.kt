/*
 * Thin typed wrapper over one private SharedPreferences file. Every instance, opened with any
 * context, reads and writes the same store, so values saved through one instance are seen by the
 * others.
 */
package com.norvedor.booster.utils

import android.content.Context

/**
 * The app's preferences. A key never stored loads as -1 (int), 0 (long) or false.
 */
class SaveLoadData(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * apply() updates the in-memory store at once and writes to disk in the background, so a load
     * straight after sees the new value.
     */
    fun saveInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun loadInt(key: String): Int = prefs.getInt(key, -1)

    fun saveLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun loadLong(key: String): Long = prefs.getLong(key, 0L)

    fun saveBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun loadBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    companion object {
        private const val PREFS_NAME = "booster_prefs"
    }
}
