/*
 * Lets the user place a circular fence for the OBD device stored in shared preferences, either
 * creating a new fence or editing one passed in the intent, and posts it to the server. onCreate
 * picks the mode from the intent and builds a locate runnable. That runnable checks location
 * permission, creates one location client, wires the save button, and runs once; next() can run it
 * again. Each location fix, map tap, seek-bar move or car-button press clears the map and redraws
 * a marker and circle through initMap, cheDingWei or addMapFlag. These handlers share piont_type,
 * radius and mLatLng, and the save methods read mLatLng and radius as the fence centre and size.
 */
package com.iot.obd.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Enclosure;
import com.iot.obd.bean.ObdDevice;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.BaiduMapUtil;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;

public class OBDEnclosureActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.father_view)
    LinearLayout fatherView;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.seek_num)
    TextView seekNum;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.seek_num1)
    TextView seekNum1;
    @BindView(R.id.location2)
    ImageView location2;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.seek_num2)
    TextView seekNum2;
    @BindView(R.id.enclosure_name)
    EditText enclosureName;
    @BindView(R.id.enter_btn)
    CheckBox enterBtn;
    @BindView(R.id.out_btn)
    CheckBox outBtn;

    /**
     * Read from shared preferences in onCreate; its latitude and longitude strings decide whether
     * a car position exists.
     */
    private ObdDevice obdDevice;



    /**
     * Taken from mapView in onCreate; every drawing method clears it or adds overlays to it.
     */
    private BaiduMap mBaiduMap = null;
    /**
     * Created by the first locate run that passes the permission check and stays null if
     * permission is missing, which is why onDestroy checks it.
     */
    private LocationClient client = null;
    /**
     * Cached by getDefaultLocationClientOption, so repeated calls share one option object.
     */
    private LocationClientOption mOption;

    /**
     * Written by onCreate, the locate and car buttons and map taps; the seek-bar listeners and
     * addMapFlag read it to pick which centre and icon to draw.
     */
    private String piont_type = "2";//1定位点 2车定位点 3设置点
    /**
     * Loaded from the enclosure in edit mode to set the checkboxes, then recomputed from the
     * checkboxes when saving.
     */
    private String warnType = "701"; //701进入；702离开；703进入和离开；704不进入不离开
    /**
     * Fence radius in metres; moving the seek bar keeps it a multiple of 200, and both save
     * methods send it as text.
     */
    private int radius = 200;
    /**
     * Read from the intent extra; a missing extra means add mode.
     */
    private boolean isAdd = true;
    /**
     * Car position parsed from the device; null when either coordinate string is null or empty.
     */
    LatLng chepoint;
    /**
     * Centre that addEnclosure and changeEnclosure save; replaced by each fix in add mode, by map
     * taps, by cheDingWei and by the locate button in edit mode.
     */
    private LatLng mLatLng;
    /**
     * Last phone fix in edit mode, kept separate so that receiving a fix does not move the stored
     * fence centre.
     */
    private LatLng mLatLng2;
    /**
     * Fence being edited, taken from the intent; it is set only in edit mode.
     */
    private Enclosure enclosure;
    /**
     * Holds the permission check and location setup for the current mode, so next() can run the
     * same code again.
     */
    private Runnable locate;

    /**
     * 全局 bitmap 信息
     */
    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.car);

    /**
     * Person icon that addMapFlag draws when the centre is the phone's own fix (type 1); the car
     * icon above is used for type 2.
     */
    BitmapDescriptor renwu = BitmapDescriptorFactory.fromResource(R.drawable.car_map_renwu);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obd_enclosure);
        ButterKnife.bind(this);

        obdDevice = SharedPreferenceUtil.getShowObdDevice(this);
        // Both coordinates must be non-null and non-empty to count as a car position, and they are
        // then parsed with Double.valueOf, e.g. "31.2" gives 31.2. Without a car position the
        // first fix is drawn as the phone's own point (type 1).
        if (obdDevice.getLatitude() != null && !obdDevice.getLatitude().equals("") && obdDevice.getLongitude() != null && !obdDevice.getLongitude().equals("")) {
            double lat = Double.valueOf(obdDevice.getLatitude());
            double lon = Double.valueOf(obdDevice.getLongitude());
            chepoint = new LatLng(lat, lon);
        } else {
            piont_type = "1";
        }


        // 地图初始化
        mBaiduMap = mapView.getMap();

        // 隐藏地图的子控件
        View child = mapView.getChildAt(1);
        // Only the map view's second child is hidden, and only when it is an ImageView or
        // ZoomControls, so any other view at that index stays visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        title.setText("围栏");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");


        // On the first visit, a dialog that back and outside touches cannot dismiss records the
        // user's choice. Confirming stores true; cancelling stores false and closes the screen.
        // Later visits close at once when isDate reports false. finish() does not return from
        // onCreate, so the setup below still runs before the activity closes.
        if (SharedPreferenceUtil.isDateFirstTime(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("系统将通过使用日历权限为您完成设备超出围栏定时提醒的设置，请您授予系统使用该权限，如您取消，系统将违法为您提供超出活动范围的定时提醒功能。");
            builder.setPositiveButton("确认", (dialog, which) -> SharedPreferenceUtil.setDate(this, true));
            builder.setNegativeButton("取消", (dialog, which) -> {
                SharedPreferenceUtil.setDate(this, false);
                finish();
            });
            builder.setCancelable(false);
            builder.show();
        } else {
            if (!SharedPreferenceUtil.isDate(this)) {
                finish();
            }
        }

        isAdd = getIntent().getBooleanExtra("isAdd", true);

        if (isAdd) {
            //首次定位时弹框提示并申请权限
            if (SharedPreferenceUtil.isLocation(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("系统使用第三方插件为您实现定位功能，请您授予系统定位权限、访问设备电话功能，如您取消，系统将无法为您提供准确的定位服务。");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    OBDEnclosureActivityPermissionsDispatcher.nextWithCheck(this);
                });
                builder.setCancelable(false);
                builder.show();
            }
            // 定位和保存的设置：这里运行一次，首次定位提示确认并授权后由 next() 再运行
            locate = () -> {
                // Both fine and coarse location must be granted; if either is missing, the toast
                // is the only effect and nothing is set up, not even the save button.
                if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "因应用没有赋予位置权限，应用无法定位", Toast.LENGTH_SHORT).show();
                } else {
                    // The null check makes a rerun from next() skip setup that is already done, so
                    // the save listener and the location listener are each registered once per
                    // activity.
                    if (client == null) {
                        rightText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addEnclosure();
                            }
                        });
                        client = new LocationClient(this);
                        client.setLocOption(getDefaultLocationClientOption());
                        // A fix is ignored if it is null or a server error. Otherwise the map is
                        // redrawn around it and mLatLng becomes the fix, even if the user had
                        // tapped a point (type 3).
                        client.registerLocationListener(new BDAbstractLocationListener() {
                            @Override
                            public void onReceiveLocation(BDLocation location) {
                                if (location == null || location.getLocType() == BDLocation.TYPE_SERVER_ERROR) {
                                    return;
                                }

                                mBaiduMap.clear();
                                mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                                if (piont_type.equals("1")) {
                                    initMap(mLatLng);
                                } else if (piont_type.equals("2")) {
                                    if (obdDevice.getLatitude() != null && !obdDevice.getLatitude().equals("") && obdDevice.getLongitude() != null && !obdDevice.getLongitude().equals("")) {
                                        cheDingWei();
                                    } else {
                                        addMapFlag(mLatLng, radius);
                                    }
                                } else if (piont_type.equals("3")) {
                                    initMap(mLatLng);
                                }

                                // The seek-bar listener is installed on each fix, so moving the
                                // bar changes nothing before the first fix arrives.
                                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() { //拖动监听
                                    @Override
                                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                        // Progress maps to 200 m steps: progress 0 gives 200 m and
                                        // progress 4 gives 1000 m.
                                        radius = (i + 1) * 200;
                                        seekNum.setText(radius + "m");
                                        mBaiduMap.clear();
                                        // Redraws around the centre that matches the current type;
                                        // type 2 uses the car point when the device has one.
                                        if (piont_type.equals("1")) {
                                            addMapFlag(mLatLng, radius);
                                        } else if (piont_type.equals("2")) {
                                            if (obdDevice.getLatitude() != null && !obdDevice.getLatitude().equals("") && obdDevice.getLongitude() != null && !obdDevice.getLongitude().equals("")) {
                                                addMapFlag(chepoint, radius);
                                            } else {
                                                addMapFlag(mLatLng, radius);
                                            }
                                        } else if (piont_type.equals("3")) {
                                            addMapFlag(mLatLng, radius);
                                        }
                                    }

                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                    }

                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                    }
                                });

                            }
                        });
                    }
                    // Reassigned on each locate run. Pressing it switches to the phone's own point
                    // and asks the client for a new fix, which arrives through onReceiveLocation.
                    location.setOnClickListener(view -> {
                        piont_type = "1";
                        client.requestLocation(); //定位图标点击事件
                    });
                    // Starts the client on every run that passes the permission check; fixes are
                    // delivered to the listener above.
                    client.start();
                }
            };
            locate.run();
        } else {
            // Edit mode starts with the saved centre as the chosen point (type 3).
            piont_type = "3";
            enclosure = (Enclosure) getIntent().getSerializableExtra("enclosure");
            // coreXY is "latitude,longitude": for "31.2,121.5", cx[0] is latitude 31.2 and cx[1]
            // is longitude 121.5. latLng keeps the saved centre for changeEnclosure, while mLatLng
            // starts equal to it and may change.
            String cx[] = enclosure.getCoreXY().split(",");
            LatLng latLng = new LatLng(Double.valueOf(cx[0]), Double.valueOf(cx[1]));
            mLatLng = new LatLng(Double.valueOf(cx[0]), Double.valueOf(cx[1]));
            // The radius is set before any seek-bar listener exists, so setProgress does not
            // overwrite it. A saved 600 gives progress 2, which maps back to 600. A saved 500
            // gives progress 1, and the radius stays 500 until the bar is moved.
            radius = Integer.valueOf(enclosure.getrMeter());
            seekBar.setEnabled(true);
            seekBar.setProgress((radius / 200 - 1));
            seekNum.setText(radius + "m");

            //首次定位时弹框提示并申请权限
            if (SharedPreferenceUtil.isLocation(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("系统使用第三方插件为您实现定位功能，请您授予系统定位权限、访问设备电话功能，如您取消，系统将无法为您提供准确的定位服务。");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    OBDEnclosureActivityPermissionsDispatcher.nextWithCheck(this);
                });
                builder.setCancelable(false);
                builder.show();
            }
            // 定位和保存的设置：这里运行一次，首次定位提示确认并授权后由 next() 再运行
            locate = () -> {
                if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "因应用没有赋予位置权限，应用无法定位", Toast.LENGTH_SHORT).show();
                } else {
                    if (client == null) {
                        // In edit mode the save button updates the existing fence by its id and
                        // passes the saved centre as a fallback.
                        rightText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                changeEnclosure(enclosure.getwLId(), enclosure.getDeviceId(), latLng);
                            }
                        });
                        client = new LocationClient(this);
                        client.setLocOption(getDefaultLocationClientOption());
                        client.registerLocationListener(new BDAbstractLocationListener() {
                            @Override
                            public void onReceiveLocation(BDLocation location) {
                                if (location == null || location.getLocType() == BDLocation.TYPE_SERVER_ERROR) {
                                    return;
                                }

                                mLatLng2 = new LatLng(location.getLatitude(), location.getLongitude());
                                // The fix is only stored here; the map is re-centred on mLatLng,
                                // the saved or last chosen centre, and initMap installs the tap
                                // listener again.
                                initMap(mLatLng);
                                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    @Override
                                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                        radius = (i + 1) * 200;
                                        seekNum.setText(radius + "m");
                                        mBaiduMap.clear();
                                        // Type 1 draws around the last fix and type 3 around the
                                        // chosen centre; type 2 draws nothing when the device has
                                        // no car position, so the map stays cleared.
                                        if (piont_type.equals("1")) {
                                            addMapFlag(mLatLng2, radius);
                                        } else if (piont_type.equals("2")) {
                                            if (obdDevice.getLatitude() != null && !obdDevice.getLatitude().equals("") && obdDevice.getLongitude() != null && !obdDevice.getLongitude().equals("")) {
                                                addMapFlag(chepoint, radius);
                                            }
                                        } else if (piont_type.equals("3")) {
                                            addMapFlag(mLatLng, radius);
                                        }
                                    }

                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                    }

                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                    }
                                });

                            }
                        });
                    }
                    location.setVisibility(View.VISIBLE);
                    // In edit mode the button does not request a new fix; it redraws around the
                    // last fix held in mLatLng2, and does nothing before the first fix.
                    location.setOnClickListener(view -> {
                        if (mLatLng2 == null) {
                            return;
                        }
                        piont_type = "1";
                        mBaiduMap.clear();
                        mLatLng = mLatLng2;
                        initMap(mLatLng2);
                    }); //定位图标点击事件
                    client.start();
                }
            };
            locate.run();

            // Maps the stored warn code back onto the two checkboxes; any other code leaves them
            // as the layout set them.
            warnType = enclosure.getWarnType();
            if (warnType.equals("701")) {
                enterBtn.setChecked(true);
                outBtn.setChecked(false);
            } else if (warnType.equals("702")) {
                enterBtn.setChecked(false);
                outBtn.setChecked(true);
            } else if (warnType.equals("703")) {
                enterBtn.setChecked(true);
                outBtn.setChecked(true);
            } else if (warnType.equals("704")) {
                enterBtn.setChecked(false);
                outBtn.setChecked(false);
            }
            enclosureName.setEnabled(true);
            enclosureName.setText(enclosure.getName());
        }
    }

    /**
     * Reruns the stored locate runnable. onCreate assigns it in both modes before returning, and
     * dialog buttons cannot be pressed until then, so it is set whenever this is called.
     */
    void next() {
        locate.run();
    }

    /**
     * 默认的定位参数
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and reused. "bd09ll" asks for coordinates in the map SDK's own lat/lng system
        // so fixes line up with the map, and a scan span of 0 requests a single fix rather than
        // periodic updates.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(0);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setNeedDeviceDirect(false);
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setIsNeedLocationPoiList(true);
            mOption.SetIgnoreCacheException(false);
            mOption.setIsNeedAltitude(false);
        }
        return mOption;
    }

    /**
     * 初始化地图
     */
    private void initMap(LatLng latLng) {
        // Zooms to four levels below the map's maximum around the point before drawing the flag.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, mBaiduMap.getMaxZoomLevel() - 4));
        addMapFlag(latLng, radius);

        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(msu);

        // A tap or POI tap replaces the fence centre with the tapped point and switches to type 3,
        // so the seek bar and save then use that point.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                mBaiduMap.clear();
                mLatLng = point;
                piont_type = "3";
                addMapFlag(point, radius);
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                mBaiduMap.clear();
                mLatLng = mapPoi.getPosition();
                piont_type = "3";
                addMapFlag(mLatLng, radius);
                return false;
            }
        });
    }

    /**
     * 定位车位置
     */
    LocationClient mLocationClient;

    /**
     * Draws the car marker and a fence at the current radius around chepoint. Every caller shown
     * first checks that the device has coordinates, so chepoint is set.
     */
    public void cheDingWei() {
        mBaiduMap.clear();
        // Stops mLocationClient if it exists and is running; the client field that delivers fixes
        // is not touched here.
        if (mLocationClient != null) {
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        }

        // The car's position becomes the centre used for saving.
        mLatLng = chepoint;
        OverlayOptions option = new MarkerOptions()
                .position(chepoint)
                .icon(bitmap);

        CircleOptions circleOptions = new CircleOptions().fillColor(0x384D73B3).center(chepoint)
                .stroke(new Stroke(3, 0x784D73B3)).radius(radius);
        mBaiduMap.addOverlay(circleOptions);

        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        // Centres on the car at four levels below the maximum zoom, matching initMap.
        MapStatus mMapStatus = new MapStatus.Builder().target(chepoint)
                .zoom(mBaiduMap.getMaxZoomLevel() - 4)// 地图缩放级别
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        // Same tap handling as initMap: a tap moves the centre off the car to the tapped point as
        // type 3.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                mBaiduMap.clear();
                mLatLng = point;
                piont_type = "3";
                addMapFlag(point, radius);
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                mBaiduMap.clear();
                mLatLng = mapPoi.getPosition();
                piont_type = "3";
                addMapFlag(mLatLng, radius);
                return false;
            }
        });

        // The info window shows car number, status, update time, fuel in litres and mileage in km.
        // Its address line and the address field are both filled by reverse geocoding chepoint.
        View view = LayoutInflater.from(this).inflate(R.layout.toast_lnfo_window, null);
        TextView hao = view.findViewById(R.id.carNo);
        hao.setText("" + obdDevice.getChildren().getCarNo());
        TextView zhuang = view.findViewById(R.id.deviceStatus);
        zhuang.setText("" + obdDevice.getDeviceStatusName());
        TextView updataTime = view.findViewById(R.id.updateTime);
        updataTime.setText("" + obdDevice.getChildren().getUpdateTime());
        TextView youyuan = view.findViewById(R.id.totalOil);
        youyuan.setText(obdDevice.getTotalOil() + " L");
        TextView lichheng = view.findViewById(R.id.tatalMile);
        lichheng.setText(obdDevice.getTatalMile() + " km");
        TextView add = view.findViewById(R.id.add);
        BaiduMapUtil.getGeoAddress(chepoint, add);
        InfoWindow mInfoWindow = new InfoWindow(view, chepoint, -130);
        // 显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
        BaiduMapUtil.getGeoAddress(chepoint, address);
    }

    /**
     * 在地图上添加可视区域
     */
    private void addMapFlag(LatLng latLng, int radiuss) {

        // Centres the map on the point and then only adds overlays; callers clear the map first
        // where earlier overlays must go.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(msu);

        OverlayOptions option1 = new MarkerOptions()
                .position(latLng) //必传参数
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon));

        mBaiduMap.addOverlay(option1);

        //设置circleoptions的属性
        CircleOptions circleOptions = new CircleOptions().fillColor(0x384D73B3).center(latLng).stroke(new Stroke(3, 0x784D73B3)).radius(radiuss);

        // Type 1 adds the person icon and type 2 the car icon over the default marker; type 3
        // keeps only the default marker.
        if (piont_type.equals("1")) {
            OverlayOptions option2 = new MarkerOptions()
                    .position(latLng)
                    .icon(renwu);
            mBaiduMap.addOverlay(option2);
        } else if (piont_type.equals("2")) {
            OverlayOptions option2 = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap);
            mBaiduMap.addOverlay(option2);
        } else if (piont_type.equals("3")) {

        }
        //在地图上添加circle
        mBaiduMap.addOverlay(circleOptions);
        // Fills the address field with the reverse-geocoded address of each newly drawn centre.
        BaiduMapUtil.getGeoAddress(latLng, address);
    }

    /**
     * ButterKnife routes the back arrow and the car-locate button here.
     */
    @OnClick({R.id.back, R.id.location2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.location2:
                // The car button does nothing when the device has no coordinates; otherwise it
                // switches to type 2 and redraws around the car through cheDingWei.
                if (obdDevice.getLatitude() != null && !obdDevice.getLatitude().equals("") && obdDevice.getLongitude() != null && !obdDevice.getLongitude().equals("")) {
                    piont_type = "2";
                    cheDingWei();
                }
                break;
        }
    }

    private void addEnclosure() {
        // The name must be non-empty before anything else is checked.
        if (enclosureName.getText() == null || enclosureName.getText().toString().equals("")) {
            Toast.makeText(this, "请输入围栏名称名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The two checkboxes give one of four codes: only enter checked gives 701, and both
        // checked give 703.
        if (enterBtn.isChecked() && outBtn.isChecked()) {
            warnType = "703";
        } else if (!enterBtn.isChecked() && !outBtn.isChecked()) {
            warnType = "704";
        } else if (enterBtn.isChecked() && !outBtn.isChecked()) {
            warnType = "701";
        } else if (!enterBtn.isChecked() && outBtn.isChecked()) {
            warnType = "702";
        }

        // mLatLng is null until the first fix, a map tap or the car button; saving before then
        // only shows a prompt.
        if (mLatLng == null) {
            Toast.makeText(this, "请先选择位置", Toast.LENGTH_SHORT).show();
            return;
        }
        Enclosure enclosure = new Enclosure();
        enclosure.setName(enclosureName.getText().toString());
        // The device id is read again from preferences rather than taken from obdDevice.
        enclosure.setDeviceId(SharedPreferenceUtil.getShowObdDevice(this).getDeviceid());
        // Centre and radius are sent as text, e.g. "31.2,121.5" and "600", together with the fixed
        // area type 601.
        enclosure.setCoreXY(mLatLng.latitude + "," + mLatLng.longitude);
        enclosure.setrMeter(radius + "");
        enclosure.setAreaType("601");
        enclosure.setWarnType(warnType);
        // Return code "1" means success and closes the screen; any other code shows the server's
        // message; an IOException is ignored and the screen stays open.
        HttpService.createHttpService(this).okHttpPost("https://api.example:9091/iot/app/addEnclosure", enclosure, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    Toast.makeText(OBDEnclosureActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(OBDEnclosureActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }


    /**
     * Updates the fence identified by wLId. Unlike addEnclosure it has no mLatLng null check,
     * because the saved centre passed as latLng is used when mLatLng is null.
     */
    private void changeEnclosure(String wLId, String deviceId, LatLng latLng) {
        if (enclosureName.getText() == null || enclosureName.getText().toString().equals("")) {
            Toast.makeText(this, "请输入围栏名称名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (enterBtn.isChecked() && outBtn.isChecked()) {
            warnType = "703";
        } else if (!enterBtn.isChecked() && !outBtn.isChecked()) {
            warnType = "704";
        } else if (enterBtn.isChecked() && !outBtn.isChecked()) {
            warnType = "701";
        } else if (!enterBtn.isChecked() && outBtn.isChecked()) {
            warnType = "702";
        }

        Enclosure enclosure = new Enclosure();
        enclosure.setName(enclosureName.getText().toString());
        enclosure.setDeviceId(deviceId);
        enclosure.setwLId(wLId);
        if (mLatLng != null) {
            enclosure.setCoreXY(mLatLng.latitude + "," + mLatLng.longitude);
        } else {
            enclosure.setCoreXY(latLng.latitude + "," + latLng.longitude);
        }
        enclosure.setrMeter(radius + "");
        enclosure.setAreaType("601");
        enclosure.setWarnType(warnType);
        // Same result handling as addEnclosure, with its own success message.
        HttpService.createHttpService(this).okHttpPost("https://api.example:9091/iot/app/modifyEnclosureByWLId", enclosure, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    Toast.makeText(OBDEnclosureActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(OBDEnclosureActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view receives the activity's destroy, resume and pause calls so it can pause and
        // release its resources; the location client is stopped only if locate created it.
        mapView.onDestroy();
        if (client != null) {
            client.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the generated dispatcher that nextWithCheck used, so it
        // can act on the user's answer.
        OBDEnclosureActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
