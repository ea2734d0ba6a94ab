package com.norvedor.booster.ui.dialogs

/**
 * Number of times the [ActivityResultContracts.RequestPermission] contract has been
 * opened in the current installation.
 */
private const val SYSTEM_PERMISSION_TIMES_OPENED_KEY = "SYSTEM_PERMISSION_TIMES_OPENED_KEY"
