/*
 * Lets the signed-in user register a new place by picking a point on a Baidu map, or letting the
 * device location fill it in, and then submitting a name and address to the server. Map taps,
 * point-of-interest taps and location fixes all write the shared mLatLng field. Each of them
 * re-centres the map and redraws the single marker. They also update regionString as
 * "city,district", from either reverse geocoding or the location fix. addPlace reads these fields
 * when it builds the request, so it sends whichever point was set last. Location tracking starts
 * only once both location permissions are held, either directly in onCreate or through
 * NewPlaceActivityPermissionsDispatcher calling next().
 */
package com.iot.fireControl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.iot.R;
import com.iot.ui.activity.BaseActivity;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Place;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.fireControl.util.SharedPreferenceUtil;
import com.iot.ui.activity.LoginActivity;

public class NewPlaceActivity extends BaseActivity {
    private static final int REQUEST_CONTACTS = 1000;
    private static final String[] PERMISSIONS_CONTACT = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"};
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    private SharedPreferences sp;
    private ViewGroup father_view;
    private ImageView back;
    /**
     * Created by location() the first time it runs and stopped in onDestroy; null means location
     * was never started.
     */
    private LocationClient client = null;
    /**
     * mOption is built once by getDefaultLocationClientOption and reused on later calls.
     */
    private LocationClientOption mOption, DIYoption;
    private TextView ok, place_region, place_manager;
    private TextView manager_phone;
    /**
     * Point the new place will be saved at; it stays null until the user taps the map or a
     * location fix arrives, and while null addPlace sends no coordinates or region.
     */
    private LatLng mLatLng = null;
    private EditText place_name, place_addr;
    /**
     * Written as "city,district" by the reverse-geocode callback or by the location listener,
     * whichever finishes last; it is sent as the region code only when mLatLng is set.
     */
    private String regionString;
    /**
     * Current reverse geocoder; it is replaced on each search and released in onDestroy.
     */
    private GeoCoder mSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firecontrol_activity_new_place);
        sp = getSharedPreferences("firecontrol", Context.MODE_PRIVATE);
        father_view = findViewById(R.id.father_view);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mMapView = (MapView) findViewById(R.id.mapView);
        mBaiduMap = mMapView.getMap();
        // Taps on empty map and on points of interest take the same path: store the point, zoom to
        // it, replace the marker and start a reverse geocode that fills the region line.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                mLatLng = latLng;
                initMap(latLng);
                addMapFlag(latLng);
                searchPostion();
            }

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                mLatLng = poi.getPosition();
                initMap(poi.getPosition());
                addMapFlag(poi.getPosition());
                searchPostion();
                return false;
            }
        });


        // When SharedPreferenceUtil.isLocation returns true, a dialog that cannot be dismissed
        // asks for location permission. Its confirm button hands the check to the dispatcher,
        // which either calls next() or requests the permissions.
        if (SharedPreferenceUtil.isLocation(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("请赋予应用地图位置权限，否则应用将无法正常展示地图和创建场所!");
            builder.setPositiveButton("确认", (dialog, which) -> {
                NewPlaceActivityPermissionsDispatcher.nextWithCheck(NewPlaceActivity.this);
            });
            builder.setCancelable(false);
            builder.show();

        } else {
            // Otherwise location starts at once only if fine and coarse location are both already
            // granted; if either is missing, nothing starts and the map waits for a tap.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                location();
            }

        }
        ok = findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPlace();
            }
        });

        place_region = findViewById(R.id.place_region);
        place_manager = findViewById(R.id.place_manager);
        manager_phone = findViewById(R.id.manager_phone);
        // The manager name and phone shown here come from the login stored in preferences, the
        // same values addPlace sends.
        place_manager.setText(sp.getString("loginName", ""));
        manager_phone.setText(sp.getString("loginNo", ""));
        place_name = findViewById(R.id.place_name);
        place_addr = findViewById(R.id.place_addr);
    }

    private void initMap(LatLng centerPoint) {
        // Zoom is eight levels below the map's maximum, so a maximum of 21 gives a zoom of 13.
        float zoom = mBaiduMap.getMaxZoomLevel() - 8f;
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(centerPoint, zoom);
        mBaiduMap.setMapStatus(update);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(com.baidu.mapapi.map.Marker marker) {
                return false;
            }
        });
    }

    private void addMapFlag(LatLng latLng) {
        // Clearing every overlay first keeps a single marker on the map, placed at the latest
        // point.
        mBaiduMap.clear();
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon));
        mBaiduMap.addOverlay(markerOptions);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
    }

    private void addPlace() {
        // Name and address are both required; an empty field shows a toast and no request is sent.
        if (place_name.getText() == null || place_name.getText().toString().equals("")) {
            Toast.makeText(this, "请填写场所名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (place_addr.getText().toString() == null || place_addr.getText().toString().equals("")) {
            Toast.makeText(this, "请填写地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request is built from the current fields and stored login values, posted with
        // PostManager.ADD_PLACE, and its result is handled in onPost.
        new AsyncTaskService(NewPlaceActivity.this, father_view) {
            @Override
            public BaseResultBean doInBack() {
                Place place = new Place();
                place.setPlaceName(place_name.getText().toString());
                place.setPlaceAddr(place_addr.getText().toString());
                place.setManager(sp.getString("loginName", ""));
                place.setManagerPhone(sp.getString("loginNo", ""));
                // The login number serves as both the manager phone and the customer id.
                place.setCustId(sp.getString("loginNo", ""));
                // Without a chosen point, the place is sent with no latitude, longitude or region
                // code.
                if (mLatLng != null) {
                    place.setLatitude(mLatLng.latitude + "");
                    place.setLongitude(mLatLng.longitude + "");
                    place.setRegionCode(regionString);
                }
                place.setToken(sp.getString("token", ""));


                return PostManager.ADD_PLACE(place, NewPlaceActivity.this);
            }

            @Override
            public void onPost(BaseResultBean result) {
                // A null result or a null success flag is treated as a failed request.
                if (result != null && result.getIsSuccess() != null) {
                    // Flag "1" means the place was created and "2" means the login expired, which
                    // opens the login screen. Any other value shows the server's error text.
                    if (result.getIsSuccess().equals("1")) {
                        Toast.makeText(NewPlaceActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewPlaceActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                        builder.setMessage("是否添加联系人？")
                                .setPositiveButton("添加", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent intent = new Intent(NewPlaceActivity.this, PersonActivity.class);
                                        // The server's data field is cast to String and passed on
                                        // as the new place's id, so PersonActivity can list and
                                        // add contacts for it; both buttons close this screen.
                                        intent.putExtra("placeId", (String) result.getData());
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        finish();
                                    }
                                });
                        builder.show();

                    } else if (result.getIsSuccess().equals("2")) {
                        Toast.makeText(NewPlaceActivity.this, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(NewPlaceActivity.this, LoginActivity.class));
                    } else {
                        Toast.makeText(NewPlaceActivity.this, result.getErrorText(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NewPlaceActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }

            }
        }.start();


    }


    /**
     * 默认的定位参数
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Options are created on the first call only; later calls return the same object.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setCoorType("bd09ll");
            // A scan span of 0 asks for a single fix rather than periodic updates.
            mOption.setScanSpan(0);
            // Address details are requested so that the fix carries the city and district used for
            // regionString.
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
     * Reverse-geocodes mLatLng to fill the region line. Each call creates a new GeoCoder and
     * destroys the previous one.
     */
    private void searchPostion() {
        // The point is captured so the callback can tell whether it still matches mLatLng.
        final LatLng point = mLatLng;
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            // 地理编码查询结果回调函数
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                result.getLocation();
                result.getAddress();
            }

            // 反地理编码查询结果回调函数
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A result is dropped when it is empty, or when mLatLng has been replaced since
                // the request, for example by a second tap before the first lookup returns. This
                // keeps a late reply from overwriting the region of the newer point. The
                // comparison is by reference, against the object stored when the request was made.
                if (result == null || result.getAddressDetail() == null || point != mLatLng) {
                    return;
                }
                // For city "A" and district "B", the region becomes "A,B".
                regionString = result.getAddressDetail().city + "," + result.getAddressDetail().district;
                place_region.setText(regionString);
            }
        };
        // The old geocoder is destroyed before a new one replaces it, so only one is alive at a
        // time.
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(listener);
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(mLatLng);
        mSearch.reverseGeoCode((reverseGeoCodeOption));
    }

    /**
     * Called by the permission dispatcher once location permission is granted or already held.
     */
    void next() {
        location();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which calls next() on a grant or cancle() on a
        // denial.
        NewPlaceActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Denial handler for the dispatcher; it does nothing, so the point can still be chosen by
     * tapping the map.
     */
    void cancle() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is told of resume, pause and destroy so that it follows the activity
        // lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and frees the geocoder, then the map view, before the activity
        // goes away.
        if (client != null) {
            client.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    private void location() {

        // The client and its listener are set up only once; later calls only start it again if it
        // is not running.
        if (client == null) {
            // -----------location config ------------
            client = new LocationClient(this);
            // -----------定位配置------------
            client.setLocOption(getDefaultLocationClientOption());
            client.registerLocationListener(new BDLocationListener() {

                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Null fixes and fixes with type 167 are ignored, so the map and region keep
                    // their previous values.
                    if (bdLocation == null || bdLocation.getLocType() == 167) {
                        return;
                    }

                    mLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    initMap(mLatLng);
                    addMapFlag(mLatLng);
                    // Here the region comes straight from the fix, with no geocode request, in the
                    // same "city,district" form.
                    regionString = bdLocation.getCity() + "," + bdLocation.getDistrict();
                    place_region.setText(regionString);


                }
            });

        }

        if (client != null && !client.isStarted()) {
            client.start();
        }

    }
}
