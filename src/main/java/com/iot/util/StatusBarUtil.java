/*
 * Switches the status bar's icons between dark and light by setting or clearing one system UI flag
 * on the window's decor view, keeping all other flags, and compares two day-only date strings.
 */
package com.iot.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class StatusBarUtil {

    /**
     * 浅色状态栏：深色字体
     */
    public static void StatusBarLightMode(Activity activity) {
        // Below API 23 (M) the light-status-bar flag does not exist, so both modes do nothing
        // there, as they do for a null activity.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 深色状态栏：白色字体
     */
    public static void StatusBarDarkMode(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 比较两个日期（yyyy-M-d）：1 第一个晚于第二个，2 相同，3 第一个早于第二个，0 无法解析
     */
    public static int getTimeCompareSize(String first, String second) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        try {
            // M and d accept one or two digits, so a zero-padded and an unpadded form of the same
            // day parse to the same instant and give 2; only a ParseException is turned into 0.
            long a = format.parse(first).getTime();
            long b = format.parse(second).getTime();
            return a > b ? 1 : a == b ? 2 : 3;
        } catch (ParseException e) {
            return 0;
        }
    }
}
