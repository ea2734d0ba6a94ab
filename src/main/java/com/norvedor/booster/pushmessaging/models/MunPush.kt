/*
 * Pairs a push id with its drawable and string resource IDs.
 */
package com.norvedor.booster.pushmessaging.models

data class MunPush (
    val id:Int,
    val icon: Int,
    val title:Int,
    val btnText:Int
)
