/*
 * Sets the static field in onCreate, so getContext returns null until the application has been
 * created.
 */
package com.eltevio.dgc;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application's context for the classes that have no other way to reach it
 * (ApiClient, CacheHelper, DeviceInfo).
 */
public class DgcApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
