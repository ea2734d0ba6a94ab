/*
 * Activates the AppMetrica SDK with the API key taken from the string resources. It also turns on
 * automatic activity tracking and turns off location tracking.
 */
package com.norvedor.booster.utils

import android.app.Application

import com.norvedor.booster.R
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

fun setupAppMetrics(application: Application) {
    val apiKey = application.getString(R.string.APP_METRICS_KEY)
    val config = YandexMetricaConfig.newConfigBuilder(apiKey).build()
    YandexMetrica.activate(application, config)
    YandexMetrica.enableActivityAutoTracking(application)
    YandexMetrica.setLocationTracking(false)
}
