/*
 * Stand-in for the outside library com.waychel.tools, which can't be had: only the member that
 * the app calls, handing on to android.util.Log.
 */
package com.waychel.tools.utils;

import android.util.Log;

public class LogUtil {

    public static void error(String message, Throwable throwable) {
        Log.e("LogUtil", message, throwable);
    }
}
