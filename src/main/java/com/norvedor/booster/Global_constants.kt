/*
 * Shared top-level numeric constants for the app's progress timing and list sizes.
 */
package com.norvedor.booster

const val PROGRESS_TIME_SECONDS = 8L

const val OPTS_TO_GET_MAIN = 4
const val TOP_LIST_COUNT = 6
