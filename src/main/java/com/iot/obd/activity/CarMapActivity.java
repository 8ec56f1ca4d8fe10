/*
 * Shows the position of the ObdDevice passed in the intent on a Baidu map with an info window, and
 * can switch to the phone's own location or plan a walking route between the two. onCreate reads
 * the device, fixes chepoint from its coordinates and draws it through cheDingWei. It then starts
 * location() directly, or through a dialog and CarMapActivityPermissionsDispatcher. The location
 * listener stores the first fix in renpoint and stops the client; renDingWei and daohang draw
 * nothing while renpoint is null. Each redraw begins with mBaiduMap.clear(), so markers are
 * re-added after it every time.
 */
package com.iot.obd.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.iot.R;
import com.iot.bean.HomeTab;
import com.iot.obd.bean.ObdDevice;
import com.iot.obd.fragment.ObdMainIconFragment;
import com.iot.ui.activity.BaseActivity;
import com.iot.ui.adapter.MainFragmentPagerAdapter;
import com.iot.ui.fragment.DrivingRouteOverlay;
import com.iot.ui.fragment.WalkingRouteOverlay;
import com.iot.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class CarMapActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    /**
     * Panel state for show_LinearLayout: while false the next click shows LinearLayout1, and while
     * true it hides it; every click flips it.
     */
    private boolean bl=false;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    /**
     * While true the next dingwei click switches to renDingWei, and while false it returns to
     * cheDingWei; the location listener also sets it false after an automatic route.
     */
    private boolean zcbl=true;
    /**
     * Set once in onCreate from the device's latitude and longitude, then used as the marker
     * position, the info-window anchor, the reverse-geocode target and the route end.
     */
    public LatLng chepoint;
    /**
     * Null until the first location fix arrives in MyLocationListener.
     */
    public LatLng renpoint;
    @BindView(R.id.LinearLayout1)
    LinearLayout LinearLayout1;
    private BaiduMap mBaiduMap;
    @BindView(R.id.zhaoche)
    ImageButton zhaoche;
    /**
     * Doubles as a flag: it is non-null once cheDingWei has attached the info window, so later
     * calls don't add a second one.
     */
    public ViewGroup.LayoutParams params;
    @BindView(R.id.dingwei)
    ImageButton dingwei;
    /**
     * Created only by location(), so it stays null when permission is never granted; the null
     * checks in cheDingWei, renDingWei and onDestroy allow for that.
     */
    LocationClient mLocationClient;
    BitmapDescriptor bitmap = BitmapDescriptorFactory
            .fromResource(R.drawable.car);   //车的图标
    BitmapDescriptor renwu = BitmapDescriptorFactory
            .fromResource(R.drawable.car_map_renwu);   //用户的图标
    @BindView(R.id.show_LinearLayout)
    LinearLayout showLinearLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private ObdDevice obdDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_map);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("车辆信息");

        // getSerializableExtra returns null when the extra is absent, and the next line then
        // throws, so callers must always pass obdDevice.
        obdDevice= (ObdDevice) getIntent().getSerializableExtra("obdDevice");
        //车辆位置信息
        chepoint=new LatLng(Double.valueOf(obdDevice.getLatitude()),Double.valueOf(obdDevice.getLongitude()));
        mBaiduMap = mapView.getMap();
        // Hides the map view's child at index 1 only when it is an ImageView or ZoomControls; a
        // view of any other type there is left visible.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap.setBuildingsEnabled(true);    //允许3d建筑物显示
        mBaiduMap.setMyLocationEnabled(true);   //开启定位图层
        mBaiduMap.setTrafficEnabled (true); //开启交通图
        mBaiduMap.setOnMyLocationClickListener(new BaiduMap.OnMyLocationClickListener() {
            @Override
            public boolean onMyLocationClick() {
                return false;
            }
        });

        // Clearing first keeps the adapter's list to exactly the one fragment added below.
        fragmentList.clear();

        ObdMainIconFragment obdMainIconFragment = new ObdMainIconFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the same ObdDevice through its arguments, under the key obdDevice.
        bundle.putSerializable("obdDevice",obdDevice);
        obdMainIconFragment.setArguments(bundle);
        fragmentList.add(obdMainIconFragment);
        MainFragmentPagerAdapter mainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), this, fragmentList, HomeTab.getData());
        viewPager.setAdapter(mainFragmentPagerAdapter);

        // Runs before any location client exists, so its stop check is skipped and the car view is
        // the first thing shown.
        cheDingWei();
        // When SharedPreferenceUtil.isLocation returns true, a non-cancelable dialog explains the
        // request, and its confirm button goes through the dispatcher, which reaches location()
        // via next2 once both permissions are held. Otherwise location() runs only if fine and
        // coarse location are both already granted.
        if(SharedPreferenceUtil.isLocation(this))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(CarMapActivity.this);
            builder.setMessage("系统使用第三方插件为您实现定位功能，请您授予系统定位权限、访问设备电话功能，如您取消，系统将无法为您提供准确的定位服务。");
            builder.setPositiveButton("确认", (dialog, which) -> CarMapActivityPermissionsDispatcher.next2WithCheck(CarMapActivity.this));
            builder.setCancelable(false);
            builder.show();
        }
        else if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED&&ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED) {
            location();
        }else {
            Toast.makeText(this, "因应用没有赋予位置权限，应用无法定位", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.dingwei, R.id.show_LinearLayout, R.id.zhaoche})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_LinearLayout:
                // Example: bl starts false, so the first click sets it true, shows LinearLayout1
                // and sets jiantou_xia; a second click hides the panel again and sets
                // jiantou_shang.
                if (bl==true) {
                    bl = !bl;
                    LinearLayout1.setVisibility(View.GONE);
                    imageView2.setBackgroundResource(R.drawable.jiantou_shang);
                } else {
                    bl = !bl;
                    LinearLayout1.setVisibility(View.VISIBLE);
                    imageView2.setBackgroundResource(R.drawable.jiantou_xia);
                }
                break;
            case R.id.dingwei:
                // Example: zcbl starts true, so the first click shows the user view with the
                // car_rendingwei icon, and the next click goes back to cheDingWei with
                // car_chedingwei.
                if(zcbl==true){
                    zcbl = !zcbl;
                    dingwei.setBackgroundResource(R.drawable.car_rendingwei);
                    renDingWei();
                }else{
                    zcbl = !zcbl;
                    dingwei.setBackgroundResource(R.drawable.car_chedingwei);
                    cheDingWei();
                }
                break;
            case R.id.zhaoche:
                daohang();
                break;
        }
    }

    public void daohang(){

        // Without a fix there is no route start, so it stops with a toast.
        if (renpoint == null) {
            Toast.makeText(this, "未获取到当前位置", Toast.LENGTH_SHORT).show();
            return;
        }
        //路线规划
        PlanNode stcenter = PlanNode.withLocation(chepoint);    //车的位置
        PlanNode enfcenter = PlanNode.withLocation(renpoint);   //用户的位置
        //步行路线规划
        RoutePlanSearch searchwalk = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener walkresult = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
                WalkingRouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap);
                // A null or empty result leaves the map as it was. Otherwise the map is cleared,
                // the first route line is drawn, and both markers are re-added because clear()
                // removed them.
                if (walkingRouteResult.getRouteLines() != null && walkingRouteResult.getRouteLines().size() > 0) {
                    mBaiduMap.clear();
                    overlay.setData(walkingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                    MarkerOptions rentmarkerotion = new MarkerOptions().position(renpoint).icon(renwu);
                    mBaiduMap.addOverlay(rentmarkerotion);

                    MarkerOptions markerotion = new MarkerOptions().position(chepoint).icon(bitmap);
                    mBaiduMap.addOverlay(markerotion);
                }
                searchwalk.destroy();
            }
            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {


            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                if (drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size() > 0) {
                   mBaiduMap.clear();
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                    MarkerOptions rentmarkerotion = new MarkerOptions().position(renpoint).icon(renwu);
                    mBaiduMap.addOverlay(rentmarkerotion);

                    MarkerOptions markerotion = new MarkerOptions().position(chepoint).icon(bitmap);
                    mBaiduMap.addOverlay(markerotion);

                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };
        searchwalk.setOnGetRoutePlanResultListener(walkresult);
        // The walking route runs from renpoint (enfcenter) to chepoint (stcenter).
        searchwalk.walkingSearch((new WalkingRoutePlanOption())
                .from(enfcenter).to(stcenter));
    }
    /**
     * 用户定位
     */
    public void renDingWei(){
        // A running location client is stopped once a fix exists, so renpoint is not refreshed
        // while this view is shown.
        mBaiduMap.clear();
        if (renpoint != null && mLocationClient != null && mLocationClient.isStarted())
        {
            mLocationClient.stop();
        }
        // Centres on renpoint at zoom 18; the car marker is not redrawn here, because clear() has
        // just removed it.
        if (renpoint!=null){
            MarkerOptions markerotion = new MarkerOptions().position(renpoint).icon(renwu);
            mBaiduMap.addOverlay(markerotion);
            MapStatusUpdate mapstatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(renpoint).zoom(18).build());
            mBaiduMap.setMapStatus(mapstatus);
        }else{
         Toast.makeText(this, "未获取到当前位置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 车辆定位
     */
    public void cheDingWei(){
        // clear() removes overlays such as markers and routes, but the info window is added as a
        // child view with addView rather than as an overlay.
        mBaiduMap.clear();
        if (renpoint != null && mLocationClient != null && mLocationClient.isStarted())
        {
            mLocationClient.stop();
        }
        // Inflated anew on each call and filled from obdDevice; concatenating with "" turns a null
        // value into the text null.
        View bdmap_location_toast = LayoutInflater.from(this).inflate(R.layout.toast_lnfo_window, null);
        ((TextView) bdmap_location_toast.findViewById(R.id.carNo)).setText("" + obdDevice.getChildren().getCarNo());
        ((TextView) bdmap_location_toast.findViewById(R.id.deviceStatus)).setText("" + obdDevice.getDeviceStatusName());
        ((TextView) bdmap_location_toast.findViewById(R.id.updateTime)).setText("" + obdDevice.getChildren().getUpdateTime());
        ((TextView) bdmap_location_toast.findViewById(R.id.totalOil)).setText(obdDevice.getTotalOil() + " L");
        ((TextView) bdmap_location_toast.findViewById(R.id.tatalMile)).setText(obdDevice.getTatalMile() + " km");
        // The address text is filled in later, when the asynchronous reverse-geocode result for
        // chepoint arrives.
        getAdd((TextView) bdmap_location_toast.findViewById(R.id.add));
        // The view is added only on the first call, anchored at chepoint in map coordinates and
        // shifted by a yOffset of -120.
        if (params==null) {
            params = new MapViewLayoutParams.Builder()
                    .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                    .position(chepoint)
                    .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .yOffset(-120)
                    .build();
            mapView.addView(bdmap_location_toast, params);
        }
        MarkerOptions markerotion = new MarkerOptions().position(chepoint).icon(bitmap);
        mBaiduMap.addOverlay(markerotion);
        MapStatusUpdate mapstatus = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(chepoint).zoom(18).build());
        mBaiduMap.setMapStatus(mapstatus);
    }

    /**
     * Reverse-geocodes chepoint asynchronously and writes the address into the given TextView when
     * the callback runs; a null or failed result leaves the text unchanged.
     */
    public void getAdd(TextView viewById) {
        GeoCoder mSearch = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // The GeoCoder is destroyed as soon as a reverse result arrives, so each getAdd
                // call uses it for a single query.
                mSearch.destroy();
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                //获取反向地理编码结果
                ReverseGeoCodeResult.AddressComponent comp = reverseGeoCodeResult.getAddressDetail();
                // Parts are joined without separators, so province, city, district, street and
                // number run together as one string, and any null part appears as the text null.
                String address = comp.province + comp.city + comp.district + comp.street + comp.streetNumber;
                viewById.setText(address);
            }
        };
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(chepoint));
    }
    @Override
    protected void onResume() {
        //在activity执行onResume时must调用mMapView. onResume ()
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时must调用mMapView. onPause ()
        mapView.onPause();
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // The client is stopped first so no fix is handled during teardown; mapView is then set to
        // null, and the listener checks for that to ignore late callbacks.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时must调用mMapView.onDestroy()
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    /**
     * Entry point the permission dispatcher calls once fine and coarse location are held.
     */
    void next2(){
        location();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that, for request code 2, the dispatcher can call next2.
        CarMapActivityPermissionsDispatcher.onRequestPermissionsResult(this,requestCode, grantResults);
    }
    private void location() {
        // A new client is created on each call.
        mLocationClient = new LocationClient(this);
        //设置定位条件
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 是否打开GPS
        // bd09ll is Baidu's latitude/longitude coordinate system used by its map SDK.
        option.setCoorType("bd09ll"); // 设置返回定位结果坐标系，
        // A 1000 ms scan span asks for a fix every second, but the listener stops the client after
        // the first usable one.
        option.setScanSpan(1000); // 设置定位结果时间 单位为ms
        mLocationClient.setLocOption(option);


        //注册定位结果的监听函数
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // mapView is null only after onDestroy, so a fix that arrives late is dropped.
            if (location == null || mapView == null) {
                return;
            }
            renpoint=new LatLng(location.getLatitude(),location.getLongitude());

            // Stopping after one fix means renpoint keeps that first position until location() is
            // called again.
            mLocationClient.stop();

            // When the activity is launched with the extra daohang equal to "daohang", the route
            // is planned at once, and zcbl is set false so the next dingwei click returns to the
            // car view.
            if ("daohang".equals(getIntent().getStringExtra("daohang"))){
            daohang();
            zcbl=false;
            }
        }

    }
}
