/*
 * Shows the home screen for one OBD device, refreshed on every onResume: getDevice posts to the
 * equipment endpoint, keeps the first device in the reply, saves it through SharedPreferenceUtil
 * and passes control to initView. initView builds a one-page ViewPager, shows the device id and,
 * when a car is bound, its plate number and image. When the device also has coordinates, initMap
 * draws a static map with a marker and an info window, whose address text getAdd fills later from
 * a reverse geocode. The fields obdDevice, obdCar and point are shared state: getDevice must set
 * them before initView and initMap read them. Taps on the map, the header buttons and the popup
 * menu only start other activities.
 */
package com.iot.obd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.activity.AddCarActivity;
import com.iot.obd.activity.CarAdministrationActivity;
import com.iot.obd.activity.CarMapActivity;
import com.iot.obd.activity.ChooseDeviceTypeActivity;
import com.iot.obd.activity.ObdDeviceListActivity;
import com.iot.obd.bean.ObdCar;
import com.iot.obd.bean.ObdDevice;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.MainFragmentPagerAdapter;
import com.iot.ui.fragment.BaseFragment;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PopupMenu.OnMenuItemClickListener so the menu opened from the add button sends its
 * item clicks to onMenuItemClick.
 */
public class ObdMainFragment extends BaseFragment implements PopupMenu.OnMenuItemClickListener {

    /**
     * unbinder holds the binding made in setContentView, and unbinder1 holds the one made in
     * onCreateView; onDestroyView releases both.
     */
    Unbinder unbinder;
    @BindView(R.id.car_GridView_layout)
    LinearLayout car_GridView_layout;
    Unbinder unbinder1;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.car_map_button)
    LinearLayout carMapButton;
    @BindView(R.id.car_num)
    TextView carNum;
    @BindView(R.id.device_id)
    TextView deviceId;
    @BindView(R.id.device_set)
    TextView deviceSet;
    @BindView(R.id.car_set)
    TextView carSet;
    @BindView(R.id.car_icon)
    ImageView carIcon;


    /**
     * Pages for the ViewPager. initView clears this list before adding, so repeated resumes keep
     * one page instead of piling up more.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaiduMap mBaiduMap;
    /**
     * The current device's coordinate. initMap sets it and getAdd reads it, so getAdd is only
     * meaningful after initMap has assigned it.
     */
    private LatLng point;
    private ObdDevice obdDevice;
    private ObdCar obdCar;
    /**
     * Kept so the next initMap can remove the previous info window before adding a new one;
     * without this, every resume would stack another window on the map.
     */
    private View infoView;


    @Override
    protected View setContentView() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.car_main_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 设置中心点和添加marker
     */
    private void initMap() {
        // clear() drops the marker from any earlier call, so only the current device's marker is
        // shown.
        mBaiduMap = mapView.getMap();
        mBaiduMap.clear();
        // Hides the map view's child at index 1 only if it is an ImageView or ZoomControls; the
        // null check covers a map with fewer children.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        // With every gesture off, the map is a fixed preview and a tap is the only input it
        // handles.
        uiSettings.setScrollGesturesEnabled(false);//设置手势操作
        uiSettings.setAllGesturesEnabled(false);//禁止所有手势操作
        uiSettings.setOverlookingGesturesEnabled(false);//禁止俯视
        uiSettings.setZoomGesturesEnabled(false);//禁用缩放
        // A plain tap and a POI tap do the same thing: open CarMapActivity with the current device
        // and an empty "daohang" extra. REORDER_TO_FRONT brings an existing instance forward
        // instead of stacking a new one.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(ObdMainFragment.this.getActivity(), CarMapActivity.class);
                intent.putExtra("obdDevice", obdDevice);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("daohang", "");
                startActivity(intent);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                Intent intent = new Intent(ObdMainFragment.this.getActivity(), CarMapActivity.class);
                intent.putExtra("obdDevice", obdDevice);
                intent.putExtra("daohang", "");
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                return false;
            }
        });
        // Latitude and longitude arrive as strings. initView calls initMap only when both are
        // non-null and non-empty, but they must also be numeric text for Double.valueOf.
        point = new LatLng(Double.valueOf(obdDevice.getLatitude()), Double.valueOf(obdDevice.getLongitude()));
        //定义Maker坐标点
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.car);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mBaiduMap.addOverlay(markerOptions);
        // Centres the camera 0.004 degrees north of the car, so the marker sits below the middle
        // of the map at zoom 16. For example, a car at latitude 30.000 gives a centre at 30.004,
        // leaving room for the info window above the marker.
        LatLng mapPoint = new LatLng((point.latitude + 0.004), point.longitude);
        MapStatusUpdate mapstatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(mapPoint)
                .zoom(16)
                .build());
        mBaiduMap.setMapStatus(mapstatusUpdate);
        // Removes the window added by the previous call before inflating a fresh one.
        if (infoView != null) {
            mapView.removeView(infoView);
        }
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.toast_lnfo_window, null);
        TextView deviceStatus = (TextView) infoView.findViewById(R.id.deviceStatus);
        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        deviceStatus.setText("" + obdDevice.getDeviceStatusName());
        TextView carNo = (TextView) infoView.findViewById(R.id.carNo);
        // getChildren() is non-null here because initView reaches initMap only when obdCar, which
        // is obdDevice.getChildren(), is non-null.
        carNo.setText("" + obdDevice.getChildren().getCarNo());
        TextView updateTime = (TextView) infoView.findViewById(R.id.updateTime);
        updateTime.setText("" + obdDevice.getChildren().getUpdateTime());
        TextView totalOil = (TextView) infoView.findViewById(R.id.totalOil);
        totalOil.setText("" + obdDevice.getTotalOil() + " L");
        TextView tatalMile = (TextView) infoView.findViewById(R.id.tatalMile);
        tatalMile.setText("" + obdDevice.getTatalMile() + " km");
        TextView add = (TextView) infoView.findViewById(R.id.add);
        // getAdd fills this TextView asynchronously when the reverse geocode returns; until then
        // it keeps the layout's own text.
        getAdd(add);
        // mapMode ties the window to the car's coordinate, so it moves with the map, and yOffset
        // -120 shifts it upward above the marker.
        MapViewLayoutParams layoutParams = new MapViewLayoutParams.Builder()
                .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                .position(point)
                .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .yOffset(-120)
                .build();
        mapView.addView(infoView, layoutParams);
    }

    /**
     * Starts a reverse geocode of point and writes province, city, district, street and street
     * number, joined without separators, into the given TextView. On a null result or an error the
     * text is left unchanged. The GeoCoder is destroyed in the callback in every case, so each
     * call creates its own instance.
     */
    public void getAdd(final TextView add) {
        //创建地理编码检索实例
        final GeoCoder gc = GeoCoder.newInstance();
        gc.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            // Only reverse geocoding is requested, so this forward-geocode callback has nothing to
            // do.
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult mReverseGeoCodeResult) {
                if (mReverseGeoCodeResult != null && mReverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    ReverseGeoCodeResult.AddressComponent component = mReverseGeoCodeResult.getAddressDetail();
                    String value = component.province + component.city + component.district
                            + component.street + component.streetNumber;
                    add.setText(value);
                }
                gc.destroy();
            }
        });
        //发起反地理编码请求(经纬度->地址信息)
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        //设置反地理编码位置坐标
        reverseGeoCodeOption.location(point);
        // Asynchronous; the result arrives in onGetReverseGeoCodeResult above.
        gc.reverseGeoCode(reverseGeoCodeOption);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before the unbinds because unbind sets mapView to null.
        mapView.onDestroy();
        unbinder.unbind();
        unbinder1.unbind();
    }

    /**
     * Loading is driven from onResume instead, so nothing happens here.
     */
    @Override
    protected void lazyLoad() {


    }

    /**
     * Asks the server for the device to show. The request includes the id of the previously stored
     * device when one exists, and asks for deviceType "102".
     */
    public void getDevice() {
        Map<String, String> params = new HashMap<>();
        if (SharedPreferenceUtil.getShowObdDevice(getActivity()) != null) {
            params.put("deviceid", SharedPreferenceUtil.getShowObdDevice(getActivity()).getDeviceid());
        }
        params.put("deviceType", "102");
        // Clears the stored device before the request. Until onSuccess saves a new one, nothing is
        // stored, and if the call fails or returns no devices, nothing stays stored.
        SharedPreferenceUtil.setShowObdDevice(getActivity(), null);
        HttpService service = HttpService.createHttpService(getActivity());
        service.okHttpPost("https://app.example:9091/iot/app/getEquipment", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only a return code of "1" counts as success; any other code shows the server's
                // message in a toast.
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    List<ObdDevice> obdDevices = (ArrayList<ObdDevice>) baseBean.getResponseList(new TypeReference<ArrayList<ObdDevice>>() {
                    });
                    // An empty list means no device exists: the host activity is closed and the
                    // device-type chooser is opened instead.
                    if (obdDevices.size() > 0) {
                        // Only the first device is shown. A null getChildren() means no car is
                        // bound, which initView handles.
                        obdDevice = obdDevices.get(0);
                        obdCar = obdDevice.getChildren();
                        //保存当前的设备
                        SharedPreferenceUtil.setShowObdDevice(getActivity(), obdDevice);
                        initView();
                    } else {
                        getActivity().finish();
                        startActivity(new Intent(getActivity(), ChooseDeviceTypeActivity.class));
                    }
                } else {
                    Toast.makeText(getActivity(), "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                // Network or IO failure only shows a toast; the screen keeps whatever it showed
                // before.
                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Rebuilds the screen from obdDevice and obdCar, so getDevice must have set them first.
     */
    private void initView() {
        fragmentList.clear();
        //创建Fragment
        ObdMainIconFragment mMainFragment = new ObdMainIconFragment();
        // The child gets the device twice: directly through its public fields and as a
        // serializable argument in the bundle.
        mMainFragment.bl = true;
        mMainFragment.obdDevice = obdDevice;
        Bundle bundle = new Bundle();
        bundle.putSerializable("obdDevice", obdDevice);
        mMainFragment.setArguments(bundle);
        fragmentList.add(mMainFragment);
        // A new adapter is created on each refresh, replacing the pager's previous one.
        MainFragmentPagerAdapter mAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(),
                ObdMainFragment.this.getActivity(),
                fragmentList);
        //设置ViewPager的适配器
        viewPager.setAdapter(mAdapter);
        deviceId.setText(obdDevice.getDeviceid());
        // Without a bound car, the plate text becomes a prompt and the map is hidden, so initMap
        // does not run.
        if (obdCar == null) {
            carNum.setText("请绑定车辆");
            mapView.setVisibility(View.INVISIBLE);
        } else {
            mapView.setVisibility(View.VISIBLE);
            carNum.setText(obdCar.getCarNo());
            // placeholder and error both use the launcher icon. Concatenating with "" turns a null
            // image URL into the text "null".
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .skipMemoryCache(false) //启用内存缓存
                    .dontAnimate();
            Glide.with(getActivity())
                    .load("" + obdCar.getImageUrl())
                    .apply(requestOptions)
                    .into(carIcon);

            // The map and its button appear only when both coordinate strings are non-null and
            // non-empty; otherwise the button is removed from the layout with GONE.
            if (obdDevice.getLatitude() != null && !obdDevice.getLatitude().equals("") && obdDevice.getLongitude() != null && !obdDevice.getLongitude().equals("")) {
                carMapButton.setVisibility(View.VISIBLE);
                initMap();
            } else {
                carMapButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields a second time, to the view returned by the base class, keeping that
        // binding in unbinder1.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * One handler serves all four bound buttons and switches on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.add, R.id.device_set, R.id.car_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.add:
                PopupMenu popupMenu = new PopupMenu(getActivity(), view);
                MenuInflater inflater = popupMenu.getMenuInflater();
                inflater.inflate(R.menu.menu_obd, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(this);
                popupMenu.show();
                break;
            case R.id.device_set:
                startActivity(new Intent(getActivity(), ObdDeviceListActivity.class));
                break;
            case R.id.car_set:
                // Car settings need the stored device and do nothing without it, for example while
                // getDevice's request is still pending after it cleared the store.
                ObdDevice showDevice = SharedPreferenceUtil.getShowObdDevice(getActivity());
                if (showDevice == null) {
                    break;
                }
                Intent intent2 = new Intent(getActivity(), CarAdministrationActivity.class);
                intent2.putExtra("deviceid", "" + showDevice.getDeviceid());
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the device each time the fragment returns to the foreground, so changes made in
        // the screens opened from here are shown.
        getDevice();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_car:
                startActivity(new Intent(getActivity(), AddCarActivity.class));
                break;
            case R.id.add_device:
                startActivity(new Intent(getActivity(), ChooseDeviceTypeActivity.class));
                break;
        }
        // Returns false after starting the chosen activity, whichever item was picked.
        return false;
    }

}
