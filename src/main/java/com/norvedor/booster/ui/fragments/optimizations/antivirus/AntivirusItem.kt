/*
 * Wraps one app's scan data with a card expansion flag the adapter toggles.
 */
package com.norvedor.booster.ui.fragments.optimizations.antivirus

import com.lorlebex.sdk.data.AppInfo

data class AntivirusItem(val info: AppInfo, var isExpanded: Boolean = false){

}
