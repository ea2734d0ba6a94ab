/*
 * Comparators that sort items by one boolean flag, placing false before true.
 */
package com.norvedor.booster.ui.fragments.main

import java.util.Comparator

/**
 * Example: an unoptimized item compared with an optimized one returns -1, so pending items come
 * first in an ascending sort.
 */
val optStateComparator = Comparator<MainOptimizationModel> { first, second ->
    when {
        first.isOptimized && !second.isOptimized -> 1
        first.isOptimized == second.isOptimized -> 0
        !first.isOptimized && second.isOptimized -> -1
        else -> 0
    }
}

/**
 * Items without permission sort ahead of items that have it.
 */
val permStateComparator = Comparator<MainOptimizationModel> { first, second ->
    when {
        first.hasPermission && !second.hasPermission -> 1
        first.hasPermission == second.hasPermission -> 0
        !first.hasPermission && second.hasPermission -> -1
        else -> 0
    }
}
