package com.norvedor.booster.data.repository

// 2 hours
internal const val MINUTES_INTERVAL = 120
internal const val TIME = "_TIME"
