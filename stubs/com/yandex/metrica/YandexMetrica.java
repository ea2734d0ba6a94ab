// Stand-in for Yandex AppMetrica (not served by any registry): keeps the config it was activated with
// and its tracking switches, and sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public class YandexMetrica {
    public static YandexMetricaConfig activatedConfig;
    public static boolean activityAutoTracking;
    public static boolean locationTracking = true;

    public static void activate(Context context, YandexMetricaConfig config) {
        // This only stores the config, whereas AppMetrica starts collecting data here.
        activatedConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
        activityAutoTracking = true;
    }

    public static void setLocationTracking(boolean enabled) {
        locationTracking = enabled;
    }
}
