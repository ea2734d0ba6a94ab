/*
 * Holds an app's UID with its label, matched by the removal listener.
 */
package com.norvedor.booster.pushmessaging.models

data class AppUidName(val appUID:Int, val nameApp:String)
