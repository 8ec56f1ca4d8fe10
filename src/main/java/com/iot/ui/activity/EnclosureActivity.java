/*
 * Lets the user draw a circular activity range on a Baidu map for a device and submit it, or shows
 * an existing range read-only. The isAdd intent extra picks the mode in onCreate. Add mode wires
 * up the time pickers and the repeat dialog, and once location permission is held it starts a
 * LocationClient. Each fix from that client centres the map and enables map taps and the radius
 * slider. View mode fills every field from the Enclosure extra and disables them. mLatLng and
 * radius are shared by the location callback, map taps, the slider and addEnclosure, which posts
 * the range to the server.
 */
package com.iot.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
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
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.WeekListAdapter;
import com.iot.util.BaiduMapUtil;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EnclosureActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.enclosure_name)
    EditText enclosureName;
    @BindView(R.id.start_time)
    EditText startTime;
    @BindView(R.id.end_time)
    EditText endTime;
    @BindView(R.id.seek_num)
    TextView seekNum;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.father_view)
    LinearLayout fatherView;
    @BindView(R.id.is_repeat)
    EditText isRepeat;

    private BaiduMap mBaiduMap = null;
    private LocationClient client = null;
    private LocationClientOption mOption;
    /**
     * Centre of the range. It stays null until a location fix or a map tap sets it, and
     * addEnclosure refuses to submit while it is null; view mode never sets it.
     */
    private LatLng mLatLng;
    /**
     * The pickers are kept in fields so the end-time listener can reopen its own dialog after
     * rejecting a time.
     */
    private TimePickerDialog timePickerDialogs;
    private TimePickerDialog timePickerDialoge;
    // -1 until a start time has been picked
    private int sHur = -1, sMin = -1;
    /**
     * Radius in metres. The default of 100 matches slider progress 0 under radius = (progress + 1)
     * * 100.
     */
    private int radius = 100;
    /**
     * True means add mode; false shows an existing range read-only. It is read from the isAdd
     * extra, which defaults to true.
     */
    private boolean isAdd = true;
    private Enclosure enclosure;
    /**
     * Repeat choices, seeded with 不重复 in add mode and handed to WeekListAdapter. They are joined
     * with 、 for display and with | when submitted.
     */
    List<String> repeatList = new ArrayList<>();
    private SweetAlertDialog sweetAlertDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enclosure);
        ButterKnife.bind(this);
        mBaiduMap = mapView.getMap();
        // Child 1 of the map view is hidden only when it is an ImageView or ZoomControls; any
        // other child at that index is left visible.
        View zoom = mapView.getChildAt(1);
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }
        title.setText("活动范围");
        // On the first visit a non-cancelable dialog asks about calendar use and stores the
        // answer, and refusing finishes the activity. On later visits a stored refusal finishes it
        // at once.
        if (SharedPreferenceUtil.isDateFirstTime(this)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("系统将通过使用日历权限为您完成设备超出围栏定时提醒的设置，请您授予系统使用该权限，如您取消，系统将违法为您提供超出活动范围的定时提醒功能。");
            builder.setPositiveButton("确认", (dialog, which) -> SharedPreferenceUtil.setDate(EnclosureActivity.this, true));
            builder.setNegativeButton("取消", (dialog, which) -> {
                SharedPreferenceUtil.setDate(EnclosureActivity.this, false);
                finish();
            });
            builder.setCancelable(false);
            builder.show();
        }else {
            if (!SharedPreferenceUtil.isDate(this)){
                finish();
            }
        }
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        // In add mode, when isLocation is true a non-cancelable dialog goes through the
        // permissions dispatcher, which reaches location() via next() once both location
        // permissions are held. Otherwise location() runs only if both are already granted, and a
        // toast is shown if not.
        if (isAdd) {
            if (SharedPreferenceUtil.isLocation(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("系统使用第三方插件为您实现定位功能，请您授予系统定位权限、访问设备电话功能，如您取消，系统将无法为您提供准确的定位服务。");
                builder.setPositiveButton("确认", (dialog, which) -> EnclosureActivityPermissionsDispatcher.nextWithCheck(EnclosureActivity.this));
                builder.setCancelable(false);
                builder.show();
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    location();
                } else {
                    Toast.makeText(this, "因应用没有赋予位置权限，应用无法定位", Toast.LENGTH_SHORT).show();
                }
            }
            // Captured once, so both pickers open at the time the activity was created, not at the
            // time of the tap.
            Calendar cal = Calendar.getInstance();
            startTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            sHur = hourOfDay;
                            sMin = minute;
                            // Hour and minute are joined without padding, so 9 and 5 give 9:5; the
                            // end time is formatted the same way.
                            startTime.setText(hourOfDay + ":" + minute);
                        }
                    };
                    timePickerDialogs = new TimePickerDialog(EnclosureActivity.this, timeListener, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);
                    timePickerDialogs.show();
                }
            });
            endTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The end picker only opens after a start time has replaced the -1 defaults of
                    // sHur and sMin.
                    if (sHur != -1 && sMin != -1) {
                        TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                // The end time must be strictly later on the same day. With start
                                // 9:30, both 8:59 and 9:30 are rejected and the end picker
                                // reopens, while 9:31 is accepted.
                                if (sHur > hourOfDay) {
                                    Toast.makeText(EnclosureActivity.this, "请选择开始时间以后的时间", Toast.LENGTH_SHORT).show();
                                    timePickerDialoge.show();
                                } else {
                                    if (sHur == hourOfDay && sMin >= minute) {
                                        Toast.makeText(EnclosureActivity.this, "请选择开始时间以后的时间", Toast.LENGTH_SHORT).show();
                                        timePickerDialoge.show();
                                    } else {
                                        endTime.setText(hourOfDay + ":" + minute);
                                    }
                                }
                            }
                        };
                        timePickerDialoge = new TimePickerDialog(EnclosureActivity.this, timeListener, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);
                        timePickerDialoge.show();
                    } else {
                        Toast.makeText(EnclosureActivity.this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            repeatList.add("不重复");
            isRepeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View dialogView = LayoutInflater.from(EnclosureActivity.this).inflate(R.layout.repeat_choose_layout, null);
                    ListView listView = (ListView) dialogView.findViewById(R.id.list);
                    listView.setAdapter(new WeekListAdapter(EnclosureActivity.this, repeatList));
                    sweetAlertDialog = new SweetAlertDialog(EnclosureActivity.this, 4);
                    sweetAlertDialog.setCustomView(dialogView);
                    sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                    sweetAlertDialog.setTitleText("请选择");
                    sweetAlertDialog.setCancelable(true);
                    sweetAlertDialog.setConfirmText("确定");
                    sweetAlertDialog.setConfirmClickListener(sweetAlertDialog -> {
                        // If 不重复 is still in the list it wins over any other entry. Otherwise the
                        // entries are joined with 、 and the last separator is cut off, so [A, B]
                        // shows as A、B.
                        if (repeatList.contains("不重复")) {
                            isRepeat.setText("不重复");
                        } else {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (String repeat : repeatList) {
                                stringBuffer.append(repeat + "、");
                            }
                            isRepeat.setText(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                        }
                        sweetAlertDialog.dismiss();
                    });
                    sweetAlertDialog.show();
                }
            });
            // Only add mode shows the submit button.
            commit.setVisibility(View.VISIBLE);
        } else {
            // In view mode, coreXY holds lat,lng as written by addEnclosure. rMeter becomes the
            // slider position by the inverse of the slider formula, so 300 gives progress 2. Every
            // input is then disabled.
            enclosure = (Enclosure) getIntent().getSerializableExtra("enclosure");
            String[] xyStr = enclosure.getCoreXY().split(",");
            LatLng latLng = new LatLng(Double.valueOf(xyStr[0]), Double.valueOf(xyStr[1]));
            radius = Integer.valueOf(enclosure.getrMeter());
            seekBar.setEnabled(false);
            seekBar.setProgress(radius / 100 - 1);
            seekNum.setText(radius + "m");
            commit.setVisibility(View.INVISIBLE);
            location.setVisibility(View.INVISIBLE);
            enclosureName.setEnabled(false);
            enclosureName.setText(enclosure.getName());
            isRepeat.setEnabled(false);
            // Stored repeat days are separated by |; swapping in 、 matches how the add-mode dialog
            // displays them.
            if (enclosure.getCoreXySet()!=null){
                isRepeat.setText(enclosure.getCoreXySet().replace("|","、"));
            }

            startTime.setEnabled(false);
            startTime.setText(enclosure.getStartDate());
            endTime.setEnabled(false);
            endTime.setText(enclosure.getEndDate());
            // This mode sets up no location client and no map-tap listener, so the drawn range
            // stays where the stored centre puts it.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mBaiduMap.getMaxZoomLevel() - 4));
            addMapFlag(latLng, radius);
        }
    }

    /**
     * Builds the option object once and reuses it from mOption. Fixes come in bd09ll coordinates,
     * the same ones drawn on the map and saved in coreXY, and an address and a location
     * description are requested with each fix.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(0);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setNeedDeviceDirect(false);
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(true);
            mOption.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
            mOption.setIsNeedLocationPoiList(true);//可选，设置是否需要周边POI信息
            mOption.SetIgnoreCacheException(false);//可选，设置是否收集CRASH信息
            mOption.setIsNeedAltitude(false);//可选，设置定位时是否需要海拔信息
        }
        return mOption;
    }

    /**
     * Centres and zooms on the fix, draws the range, and registers a listener so that a tap on the
     * map or on a POI moves the centre. The map is cleared before each redraw because addMapFlag
     * only adds overlays, so without the clear the old marker and circle would stay.
     */
    private void initMap(LatLng latLng) {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, mBaiduMap.getMaxZoomLevel() - 4));
        addMapFlag(latLng, radius);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                mBaiduMap.clear();
                mLatLng = mapPoi.getPosition();
                addMapFlag(mLatLng, radius);
                return false;
            }

            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.clear();
                mLatLng = latLng;
                addMapFlag(latLng, radius);

            }
        });

    }

    /**
     * Re-centres the map on latLng and adds a marker plus a circle of radius metres around it. The
     * point and the address field are then passed to BaiduMapUtil.getGeoAddress, and addEnclosure
     * later reads that field as the range's address.
     */
    private void addMapFlag(LatLng latLng, int radius) {
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(msu);
        OverlayOptions options5 = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon));
        mBaiduMap.addOverlay(options5);
        OverlayOptions options4 = new CircleOptions()
                .fillColor(0x384d73b3)
                .center(latLng)
                .stroke(new Stroke(3, 0x784d73b3))
                .radius(radius);
        mBaiduMap.addOverlay(options4);
        BaiduMapUtil.getGeoAddress(latLng, address);
    }

    @OnClick({R.id.back, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                addEnclosure();
                break;
        }
    }

    /**
     * Checks name, start and end time, and that mLatLng was set by a location fix or a map tap.
     */
    private void addEnclosure() {
        // Each check shows a toast and returns before anything is sent. Empty text counts as
        // missing.
        if (enclosureName.getText() == null || enclosureName.getText().toString().equals("")) {
            Toast.makeText(this, "请输入活动范围名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (startTime.getText() == null || startTime.getText().toString().equals("")) {
            Toast.makeText(this, "请输入开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (endTime.getText() == null || endTime.getText().toString().equals("")) {
            Toast.makeText(this, "请输入结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        Enclosure enclosure = new Enclosure();
        enclosure.setAddress(address.getText().toString());
        enclosure.setName(enclosureName.getText().toString());
        enclosure.setDeviceId(getIntent().getStringExtra("deviceId"));
        // This check runs after the Enclosure is built but still before any request is made.
        if (mLatLng == null) {
            Toast.makeText(this, "请先选择位置", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored as latitude,longitude, the order that view mode in onCreate splits back apart.
        enclosure.setCoreXY(mLatLng.latitude + "," + mLatLng.longitude);
        enclosure.setrMeter(radius + "");
        enclosure.setStartDate(startTime.getText().toString());
        enclosure.setEndDate(endTime.getText().toString());
        enclosure.setAreaType("401");
        // Repeat entries are joined with | and no trailing separator, so [不重复] gives 不重复 and [A,
        // B] gives A|B.
        StringBuffer stringBuffer = new StringBuffer("");
        for (int i = 0; i < repeatList.size(); i++) {
            if (i == repeatList.size() - 1) {
                stringBuffer.append(repeatList.get(i));
            } else {
                stringBuffer.append(repeatList.get(i) + "|");
            }
        }
        enclosure.setCoreXySet(stringBuffer.toString());
        // A returnCode of 1 means success and closes the screen. Any other code shows the server's
        // returnMsg, and an IOException shows a network-failure toast.
        HttpService.createHttpService(this).okHttpPost("https://api.example:8810/iot/app/insertDeviceOperArea", enclosure, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    Toast.makeText(EnclosureActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Appending an empty string turns a null message into the text null, so the
                    // toast never receives null.
                    Toast.makeText(EnclosureActivity.this, baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();


                }
            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(EnclosureActivity.this, "添加失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The map view is told about each lifecycle step, and the location client, if one was created,
     * is stopped here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    /**
     * Hands the result to the dispatcher, which calls next() only when every requested permission
     * was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EnclosureActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // Called by the permissions dispatcher once the location permissions are granted
    void next() {
        location();
    }

    /**
     * Creates the LocationClient only on the first call, so repeated calls do not register a
     * second listener, then starts it. The location button asks for a new fix; client is always
     * set by the end of this method, before any click can run.
     */
    private void location() {
        location.setOnClickListener(v -> client.requestLocation());
        if (client == null) {
            client = new LocationClient(this);
            client.setLocOption(getDefaultLocationClientOption());
            client.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // A null or server-error fix is ignored, which leaves mLatLng and the map
                    // unchanged.
                    if (location == null || location.getLocType() == BDLocation.TypeServerError) {

                    } else {
                        // Each good fix replaces the centre and redraws the range. The slider
                        // listener is attached only here, so moving the slider before the first
                        // fix does not change the map.
                        mBaiduMap.clear();
                        mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        initMap(mLatLng);
                        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // Progress p gives (p + 1) * 100 metres, so 0 gives 100 m and 4
                                // gives 500 m. The circle is redrawn around the current mLatLng,
                                // which map taps may have moved.
                                radius = (progress + 1) * 100;
                                seekNum.setText(radius + "m");
                                mBaiduMap.clear();
                                addMapFlag(mLatLng, radius);
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }
                        });
                    }
                }
            });
        }
        client.start();
    }
}
