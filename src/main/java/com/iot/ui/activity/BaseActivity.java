/*
 * Keeps a static registry of every live activity built on this base so that all of them can be
 * finished at once, and runs background checks each time one stops. Subclasses must call
 * super.onCreate and super.onDestroy for the registry to stay accurate.
 */
package com.iot.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.iot.util.AntiHijackingUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Static, so it outlives any single activity; onCreate adds entries and onDestroy removes
     * them.
     */
    private static List<Activity> activityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityList == null) {
            activityList = new ArrayList<>();
        }
        activityList.add(this);
    }

    @Override
    protected void onDestroy() {
        if (activityList.contains(this)) {
            activityList.remove(this);
        }
        super.onDestroy();
    }

    /**
     * 退出并清空所有Activity
     */
    public static void CLEAR_ALL_ACTIVITY() {
        if (activityList == null) {
            return;
        }
        // Finishes every registered activity, then clears the list itself; their later onDestroy
        // calls find nothing left to remove.
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The AntiHijackingUtil checks run on a new thread started at each stop, so they run off
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AntiHijackingUtil.checkActivity(getApplicationContext());
                AntiHijackingUtil.isHome(getApplicationContext());
                AntiHijackingUtil.isReflectScreen(getApplicationContext());
            }
        }).start();
    }
}
