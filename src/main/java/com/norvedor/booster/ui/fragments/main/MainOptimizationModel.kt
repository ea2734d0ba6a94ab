/*
 * One optimization card's data; only isOptimized can be changed after creation.
 */
package com.norvedor.booster.ui.fragments.main

import com.norvedor.booster.data.enums.Optimizations

data class MainOptimizationModel(
    val id: Optimizations,
    val name: String,
    val image: Int,
    var isOptimized: Boolean = false,
    val hasPermission: Boolean
)
