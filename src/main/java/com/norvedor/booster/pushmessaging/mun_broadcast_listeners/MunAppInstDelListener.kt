/*
 * Shows a notification naming an app when one is installed or fully removed, then calls
 * MunService.getAppsAsync in both cases. Install pushes must pass the frequency gate from the
 * helpers, and the send is recorded afterwards. Removal pushes skip that gate and take the app's
 * label from the list cached in MunService.companionAppList.
 */
package com.norvedor.booster.pushmessaging.mun_broadcast_listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvedor.booster.pushmessaging.MunPushCreator
import com.norvedor.booster.pushmessaging.MunService
import com.norvedor.booster.pushmessaging.helpers.freqPushSent
import com.norvedor.booster.pushmessaging.helpers.isFreqPushAllowed
import com.norvedor.booster.pushmessaging.models.AppUidName
import com.norvedor.booster.pushmessaging.models.MunData

class MunAppInstDelListener : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                // A missing UID extra yields -1, which skips the push but still reaches
                // getAppsAsync.
                val uid : Int = intent.getIntExtra(Intent.EXTRA_UID, -1)
                if (uid != -1) {
                    try {
                        val packageManager = context.packageManager
                        val name : String? = packageManager.getNameForUid(uid)
                        val nameApp : String = if (name != null) {
                            // getNameForUid gives a package name that is resolved to its visible
                            // label; a null name leaves the label empty.
                            packageManager.getApplicationLabel(packageManager.getApplicationInfo(name, 0)).toString()
                        } else ""
                        // freqPushSent is called only after create returns, so a skipped or failed
                        // push records nothing.
                        if (isFreqPushAllowed(context)) {
                            MunPushCreator.create(context, MunData.pushTrig[3], nameApp)
                            freqPushSent(context)
                        }
                    } catch (e : Exception) {
                        // Any lookup failure, such as getApplicationInfo throwing
                        // NameNotFoundException, is printed and drops the push.
                        e.printStackTrace()
                    }
                }
                MunService.getAppsAsync(context)
            }
            Intent.ACTION_PACKAGE_FULLY_REMOVED -> {
                val uid : Int = intent.getIntExtra(Intent.EXTRA_UID, -1)
                val nameApp : String = if (uid != -1) {
                    // The removed package can no longer be queried, so its label comes from the
                    // cached list, and this lookup runs before getAppsAsync is called; a UID not
                    // in the list gives an empty name.
                    val nameAndUid : AppUidName? = if (MunService.companionAppList.isNotEmpty()) {
                        MunService.companionAppList.find {
                            it.appUID == uid
                        }
                    } else {
                        null
                    }
                    nameAndUid?.nameApp ?: ""
                } else {
                    ""
                }
                MunPushCreator.create(context, MunData.pushTrig[4], nameApp)
                MunService.getAppsAsync(context)
            }
        }
    }
}
