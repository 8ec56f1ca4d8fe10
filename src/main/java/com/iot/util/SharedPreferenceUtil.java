/*
 * Keeps the logged-in user, the chosen devices, the city and the prompt flags in the private
 * preferences file "iot". Objects go through putObject and getObject as fastjson strings, and
 * booleans are stored directly. The prompt flags work in three ways. once() answers true a single
 * time and clears itself on that read. The bracelet and obd flags stay true until confirmed. The
 * date flag is first-time until any choice is saved. Every write uses apply, so a new value reads
 * back at once while the disk write finishes later.
 */
package com.iot.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.iot.bean.Device;
import com.iot.bean.UserData;
import com.iot.obd.bean.ObdDevice;

/**
 * 本地保存的用户、默认设备和各种提示标记。对象以 JSON（fastjson）存放，null 表示清除。
 */
public class SharedPreferenceUtil {
    private static final String NAME = "iot";
    private static final String USER_DATA = "userData";
    private static final String SHOW_DEVICE = "showDevice";
    private static final String SHOW_OBD_DEVICE = "showObdDevice";
    private static final String AGREE = "agree";
    private static final String REMEMBER_PASSWORD = "rememberPassword";
    private static final String FIRST_TIME = "firstTime";
    private static final String LOCATION = "location";
    private static final String CAMERA = "camera";
    private static final String BRACELET = "bracelet";
    private static final String DATE = "date";
    private static final String OBD = "obd";
    private static final String CITY = "city";

    /**
     * Every key lives in the same file, which is opened by name on each call.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removing the key instead of storing "null" makes getObject return null, so saving null
     * clears the stored value.
     */
    private static void putObject(Context context, String key, Object object) {
        if (object == null) {
            sp(context).edit().remove(key).apply();
        } else {
            sp(context).edit().putString(key, JSON.toJSONString(object)).apply();
        }
    }

    /**
     * A missing key gives null without parsing; a stored string is mapped onto clazz by field
     * name.
     */
    private static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = sp(context).getString(key, null);
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    /**
     * 首次调用返回 true 并记下已提示过，以后返回 false（提示框只在第一次弹出）
     */
    private static boolean once(Context context, String key) {
        // A missing key defaults to true, and the first call writes false. Reading therefore has a
        // side effect: a second call for the same prompt returns false.
        boolean first = sp(context).getBoolean(key, true);
        if (first) {
            sp(context).edit().putBoolean(key, false).apply();
        }
        return first;
    }

    /**
     * 登录用户，未登录过为 null
     */
    public static UserData getUserData(Context context) {
        return getObject(context, USER_DATA, UserData.class);
    }

    public static void setUserData(Context context, UserData userData) {
        putObject(context, USER_DATA, userData);
    }

    /**
     * 首页展示的默认设备，未选择为 null
     */
    public static Device getShowDevice(Context context) {
        return getObject(context, SHOW_DEVICE, Device.class);
    }

    public static void setShowDevice(Context context, Device device) {
        putObject(context, SHOW_DEVICE, device);
    }

    /**
     * 车辆模块当前展示的 obd 设备，未选择为 null
     */
    public static ObdDevice getShowObdDevice(Context context) {
        return getObject(context, SHOW_OBD_DEVICE, ObdDevice.class);
    }

    public static void setShowObdDevice(Context context, ObdDevice obdDevice) {
        putObject(context, SHOW_OBD_DEVICE, obdDevice);
    }

    /**
     * 是否同意服务协议和隐私政策
     */
    public static boolean isAgree(Context context) {
        return sp(context).getBoolean(AGREE, false);
    }

    public static void setAgree(Context context, boolean agree) {
        sp(context).edit().putBoolean(AGREE, agree).apply();
    }

    /**
     * 是否记住密码
     */
    public static boolean isRememberPassword(Context context) {
        return sp(context).getBoolean(REMEMBER_PASSWORD, false);
    }

    public static void setRememberPassword(Context context, boolean remember) {
        sp(context).edit().putBoolean(REMEMBER_PASSWORD, remember).apply();
    }

    /**
     * 存储权限提示：仅第一次返回 true
     */
    public static boolean isFirstTime(Context context) {
        return once(context, FIRST_TIME);
    }

    /**
     * 定位权限提示：仅第一次返回 true
     */
    public static boolean isLocation(Context context) {
        return once(context, LOCATION);
    }

    /**
     * 相机权限提示：仅第一次返回 true
     */
    public static boolean isCamera(Context context) {
        return once(context, CAMERA);
    }

    /**
     * 手环数据收集提示：确认（setBracelet）之前为 true
     */
    public static boolean isBraceletFirstTime(Context context) {
        // A stored false or a missing key means not yet confirmed; setBracelet(false) brings the
        // prompt back.
        return !sp(context).getBoolean(BRACELET, false);
    }

    public static void setBracelet(Context context, boolean bracelet) {
        sp(context).edit().putBoolean(BRACELET, bracelet).apply();
    }

    /**
     * 日历权限提示：还没有选择过（setDate）时为 true
     */
    public static boolean isDateFirstTime(Context context) {
        // Checks whether the key exists, not its value. setDate(false) also ends the first-time
        // state, and isDate then tells which choice was made.
        return !sp(context).contains(DATE);
    }

    /**
     * 日历权限提示上的选择：确认 true，取消 false
     */
    public static boolean isDate(Context context) {
        return sp(context).getBoolean(DATE, false);
    }

    public static void setDate(Context context, boolean date) {
        sp(context).edit().putBoolean(DATE, date).apply();
    }

    /**
     * 车辆数据收集提示：确认（setObd）之前为 true
     */
    public static boolean isObdFirstTime(Context context) {
        // Same pattern as the bracelet flag: true until setObd(true).
        return !sp(context).getBoolean(OBD, false);
    }

    public static void setObd(Context context, boolean obd) {
        sp(context).edit().putBoolean(OBD, obd).apply();
    }

    /**
     * 定位得到的当前城市，未定位为 null
     */
    public static String isCity(Context context) {
        // Null until setCity is called; Android treats putString with null as remove, so
        // setCity(null) makes this null again.
        return sp(context).getString(CITY, null);
    }

    public static void setCity(Context context, String city) {
        sp(context).edit().putString(CITY, city).apply();
    }
}
