package com.norvedor.booster.data.enums

val ALL_OPTIMIZATIONS_COUNT = Optimizations.values().size - 1 // all except ALL_DONE
