package com.iot.fireControl.util;

import android.content.Context;

/**
 * 消防模块沿用主程序的首次定位提示标记(com.iot.util.SharedPreferenceUtil)。
 */
public class SharedPreferenceUtil {
    public static boolean isLocation(Context context) {
        return com.iot.util.SharedPreferenceUtil.isLocation(context);
    }
}
