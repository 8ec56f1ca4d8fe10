/*
 * Small static Android helpers that keep no state: dp-to-pixel scaling, the installed versionCode,
 * a connectivity check, and finding the nth comma in a string.
 */
package com.iot.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Tool {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, int dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 is 28.0, cast to 28.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * dp 转 px（同 dip2px）
     */
    public static int convertDipOrPx(Context context, int dip) {
        return dip2px(context, dip);
    }

    /**
     * 已安装的版本号（versionCode），取不到为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 第 n 个逗号的位置（从 1 数起），没有则为 0。
     * 例："latitude: 45.7, longitude: 126.6" 中 getPosition(s, 1) 为 16，s.substring(9, 15) 即纬度。
     */
    public static int getPosition(String s, int n) {
        // Starting at -1 makes the first search begin at index 0; in "a,b,c" n=2 finds the comma
        // at index 3 and returns 4, n=3 finds none and returns 0, and n <= 0 skips the loop and
        // also returns 0.
        int index = -1;
        for (int i = 0; i < n; i++) {
            index = s.indexOf(',', index + 1);
            if (index < 0) {
                return 0;
            }
        }
        return index + 1;
    }
}
