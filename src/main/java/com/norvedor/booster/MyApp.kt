/*
 * Exposes the running Application through a static reference set during onCreate.
 */
package com.norvedor.booster

import android.app.Application

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * Reading this before onCreate runs throws, because it is lateinit.
         */
        lateinit var instance: MyApp
            private set
    }
}
