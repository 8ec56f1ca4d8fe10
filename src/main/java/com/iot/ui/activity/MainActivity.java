/*
 * Hosts the main tabbed screen. onCreate picks four or five tabs from the stored customer type,
 * builds a custom view for each and swaps the matching fragment into R.id.content on selection; it
 * also starts a single Baidu location request that saves the city. On first launch two dialogs are
 * chained that request storage and then contacts permission through
 * MainActivityPermissionsDispatcher; granted storage leads to update, which fetches version data
 * for UpdateManager, and granted contacts leads to addContact. An EventBus subscription lets other
 * screens switch to the device tab, and a static instance field exposes the running activity.
 */
package com.iot.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.iot.R;
import com.iot.bean.AppVersion;
import com.iot.bean.BaseBean;
import com.iot.bean.MessageEvent;
import com.iot.servcie.HttpService;
import com.iot.servcie.UpdateManager;
import com.iot.ui.fragment.HomeFragment;
import com.iot.ui.fragment.MessageFragment;
import com.iot.ui.fragment.NewHomeFragment;
import com.iot.ui.fragment.OrderFragment;
import com.iot.ui.fragment.UserFragment;
import com.iot.util.LogUtil;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    private String[] tabTitles;
    /**
     * Default icon list; onCreate replaces it in both branches so it lines up index for index with
     * tabTitles.
     */
    private int[] imageResId = new int[]{R.drawable.bottom_index_selector,R.drawable.bottom_intelligence_selector, R.drawable.bottom_me_selector};

    /**
     * Indexed by tab position; onTabSelected shows the fragment at the selected index.
     */
    private Fragment[] baseFragments;

    private FragmentManager fragmentManager;
    /**
     * Reassigned by each replaceFragment call, since a committed transaction cannot be reused.
     */
    private FragmentTransaction transaction;
    HomeFragment homeFragment = new HomeFragment();
    /**
     * Used only for the first content commit in onCreate; later tab switches use the instances in
     * baseFragments.
     */
    NewHomeFragment newHomeFragment = new NewHomeFragment();

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this activity, so
     * destroying an older instance does not clear a newer one.
     */
    public static MainActivity instance;
    private AppVersion appVersion;
    LocationClientOption mOption;



    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Two back presses within 5000 ms close the activity. Example: firstTime starts at 0, so
        // the first press always shows the hint and records its time; a second press 3000 ms later
        // finishes, while one 6000 ms later shows the hint again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 5000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                // Returning true consumes the key, so the default back handling does not also
                // close the screen.
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Time of the last back press that showed the exit hint.
     */
    private long firstTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Must be registered before Event can receive messages; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Customer type "701" gets four tabs without OrderFragment, and every other type gets
        // five. In both layouts index 1 holds HomeFragment, which Event relies on.
        if(SharedPreferenceUtil.getUserData(this).getCustType().equals("701")){
            tabTitles = new String[]{"首页","设备", "消息", "我的"};
            imageResId = new int[]{R.drawable.bottom_index_selector, R.drawable.bottom_product_selector, R.drawable.bottom_intelligence_selector, R.drawable.bottom_me_selector};
            baseFragments = new Fragment[]{new NewHomeFragment(),new HomeFragment(),new MessageFragment(), new UserFragment()};
        }else {
            tabTitles = new String[]{"首页","设备", "工单", "消息", "我的"};
            imageResId = new int[]{R.drawable.bottom_index_selector, R.drawable.bottom_product_selector, R.drawable.bottom_single_selector, R.drawable.bottom_intelligence_selector, R.drawable.bottom_me_selector};
            baseFragments = new Fragment[]{new NewHomeFragment(),new HomeFragment(), new OrderFragment(),new MessageFragment(), new UserFragment()};
        }
        // The listener ignores null results and server-error fixes, and stores the city only when
        // one is returned.
        if (client == null) {
            client = new LocationClient(this);
            client.setLocOption(getDefaultLocationClientOption());
            client.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                        // 获取经纬度数据
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        String regionString = location.getCity();
                        LogUtil.i("regionString" + regionString);
                        if(regionString != null){
                            //记录地区
                            SharedPreferenceUtil.setCity(MainActivity.this,regionString);
                        }
                    }
                }
            });
        }
        // Without a network connection at this point, no location request is started for this
        // activity.
        if (Tool.isNetworkConnected(this)) {
            client.start();
        }


        // Each index reads both tabTitles and imageResId in getTabView, so the two arrays must
        // have the same length.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(tabTitles[i]);
            tab.setCustomView(getTabView(i));
            tabLayout.addTab(tab);
        }
        // Marks the first custom view selected, so its selector drawables show the active state
        // before any tap.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Only onTabSelected acts; tapping the current tab again changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                replaceFragment(baseFragments[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        fragmentManager = getSupportFragmentManager();
        // The first screen is committed directly because the listener is added after the tabs and
        // so is not triggered for the initial tab.
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content, newHomeFragment);
        transaction.commit();

        // First launch shows an uncancellable dialog whose button starts the storage permission
        // request; later launches call update directly only when neither storage permission is
        // denied.
        if(SharedPreferenceUtil.isFirstTime(this)){
            AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("请赋予应用读取、写入SD卡权限，否则应用将无法正常检测更新应用！");
            builder.setPositiveButton("确认", (dialog, which) -> {
                MainActivityPermissionsDispatcher.updatePermissionWithCheck(MainActivity.this);
            });
            builder.setCancelable(false);
            builder.show();
        }else if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                && ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
            update();
        }

        Toast.makeText(MainActivity.this, "您当前正通过IPV6网络使用本应用!", Toast.LENGTH_SHORT).show();
    }

    private void replaceFragment(Fragment fragment) {
        // A fresh transaction is begun on each call, as a committed one cannot be committed again.
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    public View getTabView(int position) {
        // Returns a custom_tab view with the title and selector icon at the same index.
        View v = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        TextView tv = v.findViewById(R.id.tv);
        tv.setText(tabTitles[position]);
        ImageView img = v.findViewById(R.id.iv);
        img.setImageResource(imageResId[position]);
        return v;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and stopping the location client keep callbacks from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (client != null) {
            client.stop();
        }
        if (instance == this) {
            instance = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Only the message matching the second tab's title is handled; selecting tab 1 fires
        // onTabSelected, which swaps in its fragment.
        if (messageEvent.getMessage().equals("设备")) {
            tabLayout.getTabAt(1).select();
        }
    }

    /* 
         *定位client
         * */
    private LocationClient client = null;

    /*
          *
          *获取定位参数
          * */
    public LocationClientOption getDefaultLocationClientOption() {
        // The option is built once and reused. Scan span 0 asks for a single fix, and address
        // output must be on for getCity in the listener to return a value.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setCoorType("bd09ll"); // 可选，设置返回经纬度坐标类型，默认gcj02
            // gcj02：国测局坐标；
            // bd09ll：百度经纬度坐标；
            // bd09：百度墨卡托坐标；
            // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            mOption.setScanSpan(0);// 可选，设置发起定位请求的间隔，int类型，单位ms
            // 如果设置为0，则代表单次定位，即仅定位一次，默认为0
            // 如果设置非0，需设置1000ms以上才有效


            mOption.setIsNeedAddress(true);
            // 可选，设置是否需要地址信息，默认为不需要，即参数为false
            // 如果开发者需要获得当前点的地址信息，此处必须为true

            mOption.setIsNeedLocationDescribe(true);
            // 可选，设置是否需要地址描述
            mOption.setNeedDeviceDirect(false);

            mOption.setLocationNotify(false); // 可选，默认false，设置是否当GPS有效时按照1S1次频率输出GPS结果

            mOption.setIgnoreKillProcess(true);
            // 可选，默认true，定位SDK内部是一个service，并放到了独立进程。
            // 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

            mOption.setIsNeedLocationDescribe(true);
            // 可选，默认false，设置是否需要位置语义化结果，
            // 可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”

            mOption.setIsNeedLocationPoiList(true);
            // 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            mOption.SetIgnoreCacheException(false);
            // 可选，默认false，设置是否收集CRASH信息，默认收集，即参数为false

            mOption.setIsNeedAltitude(false);
            // 设置定位结果是否包含海拔信息。默认为false，不包含。
        }
        return mOption;
    }

    //添加联系人
    public void addContact(String name, String starNo) {
        ContentResolver resolver = this.getContentResolver();
        // Deletes raw contacts with the same display name first, so repeated calls leave one entry
        // rather than duplicates.
        resolver.delete(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.Data.DISPLAY_NAME + "=?",new String[]{name});

        ContentValues values = new ContentValues();
        // An empty raw contact is inserted only to get an id; the name and phone rows below attach
        // to it through RAW_CONTACT_ID.
        Uri rawContactUri = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, values);
        // parseId reads the numeric id at the end of the returned URI.
        long rawContactId = ContentUris.parseId(rawContactUri);
        // values is reused for each row, so it is cleared first to keep the previous row's columns
        // out.
        values.clear();

        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        // 设置联系人名字
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
        // 向联系人URI添加联系人名字
        this.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();

        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        // 设置联系人的电话号码
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, starNo);
        // 设置电话类型
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        // 向联系人电话号码URI添加电话号码
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();
    }

    private void update() {
        // apkType "1" is the only parameter; the third argument, false, is passed through to
        // HttpService.
        Map<String, String> params = new HashMap<String, String>();
        params.put("apkType", "1");

        HttpService.createHttpService(this).okHttpPost("https://www.app.vendor.example:8810/iot/app/getVersion", params, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A return code of "1" hands the parsed version and the handler to UpdateManager;
                // any other code, or a network failure, sends message 0 to the handler.
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    appVersion = ((AppVersion) baseBean.getResponseObj(AppVersion.class));
                    UpdateManager.getInstance(MainActivity.this, appVersion, handler).isUpdate();
                } else {
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFail(IOException e) {
                handler.sendEmptyMessage(0);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both message codes, 0 and 1, break without further work.
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    break;
            }
        }
    };

    /**
     * Runs only once both storage permissions are granted: it checks for updates, then shows an
     * uncancellable dialog that starts the contacts permission request, chaining the two prompts.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void updatePermission() {
        update();
        AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("请赋予应用读取、写入通讯录权限，否则应用将无法正常使用服务电话！");
        builder.setPositiveButton("确认", (dialog, which) -> {
            MainActivityPermissionsDispatcher.contactsPermissionWithCheck(MainActivity.this);
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the dispatcher, which calls updatePermission or contactsPermission
        // when the matching request is granted.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS})
    void contactsPermission() {
        // Adds the service number as a contact; addContact first removes any contact with this
        // name, so granting again does not duplicate it.
        addContact("示例科技报警电话", "02000000000");
    }
}
