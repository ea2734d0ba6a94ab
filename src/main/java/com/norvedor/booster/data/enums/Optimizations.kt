/*
 * Lists the optimization kinds, with ALL_DONE as a closing marker rather than a real optimization.
 */
package com.norvedor.booster.data.enums

enum class Optimizations {
    BOOSTER,
    BATTERY,
    JUNK,
    CPU,
    IMPROVE_APP,
    GAME_BOOSTER,
    ANTIVIRUS,
    DELETE_APPS,
    DOUBLE_PHOTOS,
    BIG_FILES,
    ANTISPAM,
    ALL_DONE,
}

/**
 * The 12 entries minus ALL_DONE give 11.
 */
val ALL_OPTIMIZATIONS_COUNT = Optimizations.values().size - 1 // all except ALL_DONE
