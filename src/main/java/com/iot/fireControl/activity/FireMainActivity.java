/*
 * Hosts a four-tab screen: a bottom bar of four layouts, each with an icon and a label, switches
 * one content container between four fragments created once in onCreate. Every tab click first
 * resets all four tabs to their gray, unselected look, then highlights the clicked one in blue and
 * replaces the container's fragment in a fresh transaction. A static reference to the live
 * activity lets other classes reach it, for example to call checkMessage, which opens the xx tab
 * as if it had been tapped. Releasing the back key finishes the activity.
 */
package com.iot.fireControl.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.iot.R;
import com.iot.fireControl.fragment.DeviceListFragment;
import com.iot.fireControl.fragment.MainFragment;
import com.iot.fireControl.fragment.MessageListFragment;
import com.iot.fireControl.fragment.MineFragment;

public class FireMainActivity extends FragmentActivity implements View.OnClickListener {
    private static final int REQUEST_CONTACTS = 1000;
    private static final String[] PERMISSIONS_CONTACT = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"};
    /**
     * Bottom-bar views, looked up in initBottomBar; they stay null until onCreate has run it, so
     * neither click handling nor a checkMessage call can work earlier.
     */
    private LinearLayout sy_layout, sb_layout, xx_layout, wd_layout;
    private ImageView sy_iv, sb_iv, xx_iv, wd_iv,sys;
    private TextView sy_tv, sb_tv, xx_tv, wd_tv;

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Each tab's fragment is built once in onCreate and reused, so switching away and back shows
     * the same instance rather than a new one.
     */
    private MainFragment mMainFragment;
    private DeviceListFragment mDeviceListFragment;
    private MessageListFragment mMessageListFragment;
    private MineFragment mMineFragment;
    /**
     * Set to the most recently created instance in onCreate so other classes can reach this
     * activity. onDestroy clears it if it still refers to that activity.
     */
    public static FireMainActivity instance = null;
    private LocationClient client = null;
    private LocationClientOption mOption, DIYoption;
    private LatLng latLng;
    private SharedPreferences sp;
    private ViewGroup father_view;
    private long firstTime;

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * True from onCreate until onDestroy.
     */
    private boolean isRun = false;

    /**
     * Fires the xx tab's click listener through callOnClick, so it runs the same onClick branch as
     * a tap: it resets the bar, highlights that tab and shows the message list fragment. Needs
     * onCreate to have run, since xx_layout is assigned there.
     */
    public void checkMessage() {
        xx_layout.callOnClick();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts on key release, not press; the activity is finished and the event is still handed
        // on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.firecontrol_activity_main);
        father_view = (ViewGroup) findViewById(R.id.father_view);
        isRun = true;
        // Mode 0 is MODE_PRIVATE.
        sp = getSharedPreferences("elevator", 0);
        // Must follow setContentView, because it looks the bar's views up in the inflated layout.
        initBottomBar();
        mMainFragment = new MainFragment();
        mDeviceListFragment = new DeviceListFragment();
        mMessageListFragment = new MessageListFragment();
        mMineFragment = new MineFragment();

        fragmentManager = getSupportFragmentManager();
        // Shows the main fragment in the content container at start, the same fragment the sy tab
        // selects.
        transaction = fragmentManager.beginTransaction(); // 开启一个事务
        transaction.replace(R.id.content, mMainFragment);// 加载内容区域

        transaction.commit();// 提交事务
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRun = false;
        // The identity check keeps a newer activity's reference in place when an older activity is
        // torn down after the newer one was created.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化底部的图标、文字
     */
    private void initBottomBar() {
        sy_layout = (LinearLayout) findViewById(R.id.sy_layout);
        sy_layout.setOnClickListener(this);
        sy_iv = (ImageView) findViewById(R.id.sy_iv);
        sy_tv = (TextView) findViewById(R.id.sy_tv);


        sb_layout = (LinearLayout) findViewById(R.id.sb_layout);
        sb_layout.setOnClickListener(this);
        sb_iv = (ImageView) findViewById(R.id.sb_iv);
        sb_tv = (TextView) findViewById(R.id.sb_tv);

        xx_layout = (LinearLayout) findViewById(R.id.xx_layout);
        xx_layout.setOnClickListener(this);
        xx_iv = (ImageView) findViewById(R.id.xx_iv);
        xx_tv = (TextView) findViewById(R.id.xx_tv);

        wd_layout = (LinearLayout) findViewById(R.id.wd_layout);
        wd_layout.setOnClickListener(this);
        wd_iv = (ImageView) findViewById(R.id.wd_iv);
        wd_tv = (TextView) findViewById(R.id.wd_tv);

    }

    /**
     * 将所有tab重置为未选中状态的图片、文字
     */
    private void setSelectedRes() {
        sy_iv.setImageResource(R.mipmap.sy);
        sy_tv.setTextColor(getResources().getColor(R.color.gray));
        sb_iv.setImageResource(R.mipmap.sb);
        sb_tv.setTextColor(getResources().getColor(R.color.gray));
        xx_iv.setImageResource(R.mipmap.xx);
        xx_tv.setTextColor(getResources().getColor(R.color.gray));
        wd_iv.setImageResource(R.mipmap.wd);
        wd_tv.setTextColor(getResources().getColor(R.color.gray));

    }

    @Override
    public void onClick(View v) {
        // Every branch keeps the same order: reset all tabs, highlight the clicked one, then
        // replace the content. A new transaction is begun each time because a FragmentTransaction
        // can be committed only once. Clicks from views other than the four tab layouts fall
        // through with no effect.
        switch (v.getId()) {
            case R.id.sy_layout:
                setSelectedRes();
                sy_iv.setImageResource(R.mipmap.sy_on);
                sy_tv.setTextColor(getResources().getColor(R.color.blue));
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content, mMainFragment);
                transaction.commit();
                break;
            case R.id.sb_layout:
                setSelectedRes();
                sb_iv.setImageResource(R.mipmap.sb_on);
                sb_tv.setTextColor(getResources().getColor(R.color.blue));
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content, mDeviceListFragment);
                transaction.commit();
                break;
            case R.id.xx_layout:
                setSelectedRes();
                xx_iv.setImageResource(R.mipmap.xx_on);
                xx_tv.setTextColor(getResources().getColor(R.color.blue));
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content, mMessageListFragment);
                transaction.commit();
                break;
            case R.id.wd_layout:
                setSelectedRes();
                wd_iv.setImageResource(R.mipmap.wd_on);
                wd_tv.setTextColor(getResources().getColor(R.color.blue));
                transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content, mMineFragment);
                transaction.commit();
                break;
        }
    }


}
