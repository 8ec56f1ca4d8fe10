/*
 * Shows a map screen for creating a new place, or for viewing and then editing an existing one.
 * The intent's isAdd flag, which defaults to true, picks the mode in onCreate. In add mode, a map
 * tap or POI tap sets mLatLng, drops a single marker and reverse-geocodes the point into the
 * region field, and a one-shot device location may also run. Detail mode loads a serialized Place
 * and locks the map and the fields until the edit label is tapped. mLatLng and regionString are
 * shared state: taps, geocoding and location callbacks write them, and addPlace or updatePlace
 * read them when building the request. onDestroy stops location, destroys the geocoder and then
 * the map view.
 */
package com.iot.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Place;
import com.iot.bean.UserData;
import com.iot.servcie.HttpService;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;

/**
 * Fields marked with BindView are filled by ButterKnife.bind in onCreate, so they are null before
 * that call.
 */
public class PlaceActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.place_name)
    EditText placeName;
    @BindView(R.id.region_code)
    EditText regionCode;
    @BindView(R.id.place_addr)
    EditText placeAddr;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.father_view)
    RelativeLayout fatherView;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.device)
    LinearLayout device;
    @BindView(R.id.person)
    LinearLayout person;

    /**
     * Map controller taken from mapView in onCreate; every marker, gesture setting and camera
     * change in this class goes through it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Built on the first call to getDefaultLocationClientOption and returned again on later calls.
     */
    LocationClientOption mOption;
    /**
     * The currently chosen point. In add mode it stays null until a tap or a location fix arrives,
     * which addPlace checks before submitting. It is overwritten by each later tap or fix.
     */
    private LatLng mLatLng;
    /**
     * 定义父容器
     */
    private ViewGroup father_view;
    /**
     * True when creating a place, false when showing and editing the Place passed in the intent;
     * read only in onCreate to choose which listeners and views to set up.
     */
    private Boolean isAdd;
    /**
     * In detail mode this is the place from the intent, which updatePlace edits in place. In add
     * mode addPlace creates it and then replaces it with the object returned by the server.
     */
    private Place mPlace;

    /**
     * Created on the first location() call, reused on later calls, and stopped in onDestroy.
     */
    private LocationClient client = null;
    /**
     * Province, city and district joined by commas, for example "P,C,D". Set by reverse geocoding
     * or by a location fix, and null until one of them succeeds.
     */
    private String regionString;
    /**
     * Created on the first reverse geocode and reused; destroyed and set to null in onDestroy.
     */
    private GeoCoder geoCoder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place);
        // Must come after setContentView, because binding looks up the views in the inflated
        // layout.
        ButterKnife.bind(this);
        father_view = (ViewGroup) findViewById(R.id.father_view);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBaiduMap = mapView.getMap();
        // Hides the map view's child at index 1, but only when that child is an image or a zoom
        // control.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // A missing extra means add mode.
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        if (isAdd) {
            title.setText("添加场所");
            person.setVisibility(View.GONE);
            device.setVisibility(View.GONE);
            commit.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            // In add mode, a plain tap or a POI tap moves the single marker to that point and
            // starts a reverse geocode that later fills the region field.
            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    mLatLng = latLng;
                    addMapFlag(latLng);
                    searchPostion();

                }

                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    mLatLng = mapPoi.getPosition();
                    addMapFlag(mapPoi.getPosition());
                    searchPostion();
                    return false;
                }
            });

            // If SharedPreferenceUtil.isLocation is true, a non-cancelable explanation dialog
            // comes first, and the permission check or request runs only after confirm. Otherwise
            // location starts only when both location permissions are already granted (0 is
            // PackageManager.PERMISSION_GRANTED); if not, a toast is shown and no location is
            // attempted.
            if (SharedPreferenceUtil.isLocation(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("系统使用第三方插件为您实现定位功能，请您授予系统定位权限、访问设备电话功能，如您取消，系统将无法为您提供准确的定位服务。");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    PlaceActivityPermissionsDispatcher.next2WithCheck(this);
                });
                builder.setCancelable(false);
                builder.show();
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                location();
            } else {
                Toast.makeText(this, "因应用没有赋予位置权限，应用无法定位", Toast.LENGTH_SHORT).show();
            }
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPlace();
                }
            });
        } else {
            title.setText("场所详情");
            // Detail mode expects a Place under the "mPlace" extra. Its latitude and longitude are
            // strings parsed by Double.valueOf, so a non-numeric value throws
            // NumberFormatException here.
            mPlace = (Place) getIntent().getSerializableExtra("mPlace");
            //地图不可编辑
            UiSettings uiSettings = mBaiduMap.getUiSettings();
            uiSettings.setScrollGesturesEnabled(false);  //拖动手势
            uiSettings.setAllGesturesEnabled(false); // 所有手势
            uiSettings.setOverlookingGesturesEnabled(false); // 俯仰
            uiSettings.setZoomGesturesEnabled(false); // 缩放手势
            mLatLng = new LatLng(Double.valueOf(mPlace.getLatitude()), Double.valueOf(mPlace.getLongitude()));
            // Centers on the place two levels below the map's maximum zoom; for example, a maximum
            // of 21 gives zoom 19.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(mLatLng, mBaiduMap.getMaxZoomLevel() - 2);
            mBaiduMap.setMapStatus(mapStatusUpdate);
            addMapFlag(mLatLng);
            placeName.setEnabled(false);
            placeName.setText(mPlace.getPlaceName());
            placeAddr.setEnabled(false);
            placeAddr.setText(mPlace.getPlaceAddr());
            remark.setEnabled(false);
            remark.setText(mPlace.getRemark());
            regionCode.setText(mPlace.getRegionCode());
            person.setVisibility(View.VISIBLE);
            // Opens the contact list for this place, passing its id as "placeId".
            person.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PlaceActivity.this, PersonListActivity.class);
                    intent.putExtra("placeId", mPlace.getPalceId());
                    startActivity(intent);
                }
            });
            device.setVisibility(View.VISIBLE);
            // Opens the device list, passing the by-place-id list type and the place id.
            device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PlaceActivity.this, DeviceListActivity.class);
                    intent.putExtra("type", DeviceListActivity.BY_PLACEID);
                    intent.putExtra("placeId", mPlace.getPalceId());
                    PlaceActivity.this.startActivity(intent);
                }
            });
            commit.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText("编辑");
            // The edit label unlocks the text fields and map gestures and reinstalls the tap
            // listeners. It then hides itself and shows the commit button, which now calls
            // updatePlace instead of addPlace.
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rightText.getVisibility() == View.VISIBLE) {
                        placeName.setEnabled(true);
                        placeAddr.setEnabled(true);
                        remark.setEnabled(true);
                        UiSettings uiSettings = mBaiduMap.getUiSettings();
                        uiSettings.setScrollGesturesEnabled(true);  //拖动手势
                        uiSettings.setAllGesturesEnabled(true); // 所有手势
                        uiSettings.setOverlookingGesturesEnabled(true); // 俯仰
                        uiSettings.setZoomGesturesEnabled(true); // 缩放手势
                        // Map taps are only handled once editing starts, because no map click
                        // listener is set in detail mode before this.
                        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                            @Override
                            public void onMapClick(LatLng latLng) {
                                mLatLng = latLng;
                                addMapFlag(latLng);
                                searchPostion();

                            }

                            @Override
                            public boolean onMapPoiClick(MapPoi mapPoi) {
                                mLatLng = mapPoi.getPosition();
                                addMapFlag(mapPoi.getPosition());
                                searchPostion();
                                return false;
                            }
                        });
                        commit.setVisibility(View.VISIBLE);
                        commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updatePlace();
                            }
                        });
                        rightText.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    /**
     * Clears every overlay before adding the new one, so the map shows only one marker at a time.
     * The marker click listener returns false and does nothing else.
     */
    private void addMapFlag(LatLng latLng) {
        mBaiduMap.clear();
        //创建OverlayOptions属性
        OverlayOptions option5 = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon));
        mBaiduMap.addOverlay(option5);
        //设置Marker覆盖物的点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                return false;
            }
        });
    }

    /**
     * Rejects an empty name or address with a toast. Otherwise it copies the form and the current
     * point into the existing mPlace and posts it. mPlace is changed before the request, so after
     * a failed post the local object already holds the edits.
     */
    private void updatePlace() {
        if (placeName.getText() == null || placeName.getText().toString().equals("")) {
            Toast.makeText(PlaceActivity.this, "请填写场所名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (placeAddr.getText().toString() == null || placeAddr.getText().toString().equals("")) {
            Toast.makeText(PlaceActivity.this, "请填写地址", Toast.LENGTH_SHORT).show();
            return;
        }
        mPlace.setPlaceName(placeName.getText().toString());
        mPlace.setPlaceAddr(placeAddr.getText().toString());
        // Coordinates are stored as strings by concatenating with "", so 39.9 becomes "39.9".
        mPlace.setLatitude("" + mLatLng.latitude);
        mPlace.setLongitude("" + mLatLng.longitude);
        // Keeps the previous region when no geocode or location fix has produced a new one during
        // this edit.
        mPlace.setRegionCode(regionString != null ? regionString : mPlace.getRegionCode());
        mPlace.setRemark(remark.getText().toString());
        HttpService.createHttpService(this).okHttpPost("https://api.example:8810/iot/app/updateSence", mPlace, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean response) {
                // Only a return code of "1" counts as success. Success locks the form and map
                // again and restores the edit label. Any other code shows the server's message,
                // and a null message shows as "null" through the + "" concatenation.
                if (response.getReturnCode() != null && response.getReturnCode().equals("1")) {
                    commit.setVisibility(View.GONE);
                    rightText.setVisibility(View.VISIBLE);
                    rightText.setText("编辑");
                    placeName.setEnabled(false);
                    placeName.setText(mPlace.getPlaceName());
                    placeAddr.setEnabled(false);
                    placeAddr.setText(mPlace.getPlaceAddr());
                    remark.setEnabled(false);
                    UiSettings uiSettings = mBaiduMap.getUiSettings();
                    uiSettings.setScrollGesturesEnabled(false);  //拖动手势
                    uiSettings.setAllGesturesEnabled(false); // 所有手势
                    uiSettings.setOverlookingGesturesEnabled(false); // 俯仰
                    uiSettings.setZoomGesturesEnabled(false); // 缩放手势
                    // Installs the same edit handler again as onCreate does, so the label can
                    // start another edit after a save.
                    rightText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (rightText.getVisibility() == View.VISIBLE) {
                                placeName.setEnabled(true);
                                placeAddr.setEnabled(true);
                                remark.setEnabled(true);
                                UiSettings uiSettings = mBaiduMap.getUiSettings();
                                uiSettings.setScrollGesturesEnabled(true);  //拖动手势
                                uiSettings.setAllGesturesEnabled(true); // 所有手势
                                uiSettings.setOverlookingGesturesEnabled(true); // 俯仰
                                uiSettings.setZoomGesturesEnabled(true); // 缩放手势
                                mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                                    @Override
                                    public void onMapClick(LatLng latLng) {
                                        mLatLng = latLng;
                                        addMapFlag(latLng);
                                        searchPostion();
                                    }

                                    @Override
                                    public boolean onMapPoiClick(MapPoi mapPoi) {
                                        mLatLng = mapPoi.getPosition();
                                        addMapFlag(mapPoi.getPosition());
                                        searchPostion();
                                        return false;
                                    }
                                });
                                commit.setVisibility(View.VISIBLE);
                                commit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updatePlace();
                                    }
                                });
                                rightText.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    Toast.makeText(PlaceActivity.this, response.getReturnMsg() + "", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFail(IOException e) {
                // Network errors show a generic toast and leave the form editable, so the user can
                // commit again.
                Toast.makeText(PlaceActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Requires a name, an address and a chosen point, then builds a new Place. The owner's name,
     * phone and customer id come from the stored UserData. regionString can still be null here if
     * neither geocoding nor location has filled it.
     */
    private void addPlace() {
        if (placeName.getText() == null || placeName.getText().toString().equals("")) {
            Toast.makeText(PlaceActivity.this, "请填写场所名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (placeAddr.getText().toString() == null || placeAddr.getText().toString().equals("")) {
            Toast.makeText(PlaceActivity.this, "请填写地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mLatLng == null) {
            Toast.makeText(PlaceActivity.this, "请在地图上选择位置", Toast.LENGTH_SHORT).show();
            return;
        }
        UserData userData = SharedPreferenceUtil.getUserData(PlaceActivity.this);
        mPlace = new Place();
        mPlace.setPlaceName(placeName.getText().toString());
        mPlace.setPlaceAddr(placeAddr.getText().toString());
        mPlace.setManager(userData.getCustName());
        mPlace.setManagerPhone(userData.getTel());
        mPlace.setCustId(userData.getCustId());
        mPlace.setLatitude("" + mLatLng.latitude);
        mPlace.setLongitude("" + mLatLng.longitude);
        mPlace.setRegionCode(regionString);
        mPlace.setRemark(remark.getText().toString());
        HttpService.createHttpService(this).okHttpPost("https://api.example:8810/iot/app/insertSence", mPlace, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getReturnCode() != null && response.getReturnCode().equals("1")) {
                    // Replaces the local place with the server's copy, so the id sent to the
                    // contact list comes from the response.
                    mPlace = (Place) response.getResponseObj(Place.class);
                    // Both buttons finish this screen; the positive one first opens the contact
                    // list for the new place.
                    AlertDialog.Builder builder = new AlertDialog.Builder(PlaceActivity.this, 5);
                    builder.setMessage("是否添加联系人？");
                    builder.setPositiveButton("添加", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(PlaceActivity.this, PersonListActivity.class);
                            intent.putExtra("placeId", mPlace.getPalceId());
                            startActivity(intent);
                            finish();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    builder.show();
                } else {
                    Toast.makeText(PlaceActivity.this, response.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(PlaceActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Creates the option set once and returns the same object afterwards. It asks for bd09ll
     * coordinates and one fix per start, and requests address data so onReceiveLocation can read
     * province, city and district.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setCoorType("bd09ll"); //设置定位结果的坐标系类型
            mOption.setScanSpan(0);   //设置发起定位请求的间隔，单位ms，0表示单次定位
            mOption.setIsNeedAddress(true); //设置是否需要地址信息
            mOption.setIsNeedLocationDescribe(true);  //设置是否需要地址描述
            mOption.setNeedDeviceDirect(false);  //设置是否需要设备方向
            mOption.setLocationNotify(false); //设置是否当GPS有效时按照1s/1次频率输出GPS结果
            mOption.setIgnoreKillProcess(true);  //设置是否在stop的时候不杀死定位进程
            mOption.setIsNeedLocationDescribe(true);  //设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
            mOption.setIsNeedLocationPoiList(true);  //设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            mOption.SetIgnoreCacheException(false);
            mOption.setIsNeedAltitude(false); //设置定位时是否需要海拔信息
        }
        return mOption;
    }

    /**
     * 逆向地理编码
     */
    private void searchPostion() {
        // The result arrives later in this callback, so regionString and the field change only
        // then. A null result or a null address detail leaves the previous region in place.
        OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                geoCodeResult.getLocation();
                geoCodeResult.getAddress();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.getAddressDetail() == null) {
                    return;
                }
                regionString = reverseGeoCodeResult.getAddressDetail().province + "," +
                        reverseGeoCodeResult.getAddressDetail().city + "," +
                        reverseGeoCodeResult.getAddressDetail().district;
                // The region comes out as province, city and district joined by commas.
                regionCode.setText(regionString);
            }
        };
        // One geocoder is reused across taps; each call replaces its listener and then starts a
        // new reverse lookup of mLatLng.
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
        //经纬度转换地址
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(mLatLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);

    }

    /**
     * Called by PlaceActivityPermissionsDispatcher once both location permissions are held.
     */
    void next2() {
        location();

    }

    /**
     * Forwards the grant result, so the dispatcher can call next2 when the location request was
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PlaceActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //定位到我
    private void location() {
        // The client and its listener are set up only on the first call; later calls only call
        // start again.
        if (client == null) {
            client = new LocationClient(this);
            client.setLocOption(getDefaultLocationClientOption());
            client.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // A null fix, or one whose type is 167, is ignored and leaves the map and
                    // region unchanged.
                    if (bdLocation == null || bdLocation.getLocType() == 167) {
                    } else {
                        // 设置地图中心点以及地图级别
                        mLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(mLatLng, mBaiduMap.getMaxZoomLevel() - 2);
                        mBaiduMap.setMapStatus(mapStatusUpdate);
                        addMapFlag(mLatLng);
                        // Overwrites any region already set by reverse geocoding with the one from
                        // this fix.
                        regionString = bdLocation.getProvince() + "," + bdLocation.getCity() + "," + bdLocation.getDistrict();
                        regionCode.setText(regionString);
                    }
                }
            });
        }

        client.start();

    }

    /**
     * Releases location and geocoding before the map view, and calls super last.
     */
    @Override
    protected void onDestroy() {
        if (client != null) {
            client.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        // The map view's destroy must be forwarded from the activity lifecycle explicitly.
        mapView.onDestroy();
        super.onDestroy();
    }
}
