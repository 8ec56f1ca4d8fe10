package com.iot.fireControl.util;

/**
 * 消防模块工具类：密码摘要与主程序相同(com.iot.util.MD5)。
 */
public class Tool {
    public static String MD5(String s) {
        return com.iot.util.MD5.MD5(s);
    }
}
