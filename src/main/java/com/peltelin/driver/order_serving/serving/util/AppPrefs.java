/*
 * A lazily created singleton over the SharedPreferences file order_serving_prefs. It holds no
 * values itself and fetches the file through AppConfig's context on each call, so
 * DriverApp.onCreate must have run first. Writes use apply, which updates memory at once and the
 * disk later, so a write right before the process dies can be lost.
 */
package com.peltelin.driver.order_serving.serving.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltelin.driver.app.AppConfig;

/**
 * Order-serving preferences, kept in one SharedPreferences file of the application.
 */
public final class AppPrefs {

    private static final String FILE_NAME = "order_serving_prefs";
    private static final String KEY_ORDER_CACHE = "order_cache";

    private static volatile AppPrefs instance;

    public static AppPrefs getInstance() {
        // Double-checked locking on the volatile field yields one instance even when first calls
        // race.
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppConfig.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** The order cache as JSON, or null when nothing was stored. */
    public String getCachedOrderJson() {
        return prefs().getString(KEY_ORDER_CACHE, null);
    }

    public void putCachedOrderJson(String json) {
        prefs().edit().putString(KEY_ORDER_CACHE, json).apply();
    }
}
