/*
 * Writes info-level messages to logcat under the fixed tag "iot".
 */
package com.iot.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "iot";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
