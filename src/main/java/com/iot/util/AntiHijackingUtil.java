/*
 * Checks whether the app is still in the foreground after one of its screens stops, and shows a
 * warning toast when it is not. No toast appears if the top screen is the launcher or the lock
 * screen. checkActivity reads the process importance and consults isHome and isReflectScreen only
 * when the app is in the background. The toast is posted to the main looper, so the check can run
 * on a worker thread.
 */
package com.iot.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.List;

/**
 * 防界面劫持：界面 onStop 后（子线程）检查应用是否被别的界面盖住
 */
public class AntiHijackingUtil {

    /**
     * 应用是否仍在前台。已不在前台、又不是回到桌面或锁屏时，提示用户
     */
    public static boolean checkActivity(Context context) {
        // Starts true, so if the process list is null or has no entry named after the package, the
        // app counts as foreground and no toast appears.
        boolean foreground = true;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (context.getPackageName().equals(process.processName)) {
                    // Each matching entry overwrites the flag, so the last match decides.
                    foreground = process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        if (!foreground && !isHome(context) && !isReflectScreen(context)) {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, "应用已进入后台运行，请注意当前界面是否安全", Toast.LENGTH_LONG).show());
        }
        return foreground;
    }

    /**
     * 最上层是否是桌面
     */
    public static boolean isHome(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for the top task only; a null or empty answer counts as not home.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return false;
        }
        String top = tasks.get(0).topActivity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Every app that answers the HOME intent counts as a launcher, so any installed home app
        // on top returns true.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            if (top.equals(info.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否锁屏（锁屏也会让界面 onStop）
     */
    public static boolean isReflectScreen(Context context) {
        KeyguardManager manager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard restricts input, i.e. while the screen is locked.
        return manager != null && manager.inKeyguardRestrictedInputMode();
    }
}
