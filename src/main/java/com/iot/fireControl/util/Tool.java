package com.iot.fireControl.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.iot.fireControl.bean.BaseResultBean;
import com.iot.ui.activity.LoginActivity;

/**
 * 消防模块工具类：密码摘要与主程序相同(com.iot.util.MD5)。
 */
public class Tool {
    public static String MD5(String s) {
        return com.iot.util.MD5.MD5(s);
    }

    /**
     * "1" 成功返回 true；"2" 登录超时，回到登录页；其它显示服务器错误信息。
     */
    public static boolean checkResult(Context context, BaseResultBean result) {
        if (result != null && result.getIsSuccess() != null) {
            if (result.getIsSuccess().equals("1")) {
                return true;
            } else if (result.getIsSuccess().equals("2")) {
                Toast.makeText(context, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                context.startActivity(new Intent(context, LoginActivity.class));
            } else {
                Toast.makeText(context, result.getErrorText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
