/*
 * Shows a vehicle on a Baidu map in one of two modes, chosen by the "function" intent extra. Alarm
 * mode places a single alarm marker with a popup built from intent extras. Track mode posts a time
 * range over HTTP and draws the returned trajectory as a speed-coloured polyline, with start, end,
 * stay and acceleration/braking markers. Playback runs on a moveLooper thread that walks points1
 * and posts messages to the main-thread handler, while seekBarHandler separately ticks the
 * progress bar. Both sides share latlngsPosition, isPause, open and process, and onDestroy sets
 * destroyed and notifies so the thread ends.
 */
package com.iot.obd.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.AlertList;
import com.iot.bean.BaseBean;
import com.iot.bean.Locus;
import com.iot.bean.StayPoint;
import com.iot.obd.adapter.TimeDialogAdapter;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.ui.view.BanSeekBar;
import com.iot.util.BaiduMapUtil;
import com.iot.util.BasisTimesUtils;
import com.iot.util.DateUtil;
import com.iot.util.DoubleUtil;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.StatusBarUtil;
import com.iot.util.Tool;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements OnClickListener so that a single onClick switch serves the playback buttons, the
 * marker checkboxes and the time selector that are registered in track mode.
 */
public class LocusMapActivity extends BaseActivity implements OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.button)
    ImageView start_btn;
    @BindView(R.id.button2)
    ImageView replay_btn;
    @BindView(R.id.button3)
    TextView speed_btn;
    @BindView(R.id.checkBox)
    CheckBox speed_c;
    @BindView(R.id.checkBox2)
    CheckBox stop_c;
    @BindView(R.id.checkBox3)
    CheckBox open_c;
    @BindView(R.id.seekBar)
    BanSeekBar seekBar;
    @BindView(R.id.trajectory_layout)
    LinearLayout trajectoryLayout;
    @BindView(R.id.speed_txt)
    TextView speedTxt;
    @BindView(R.id.stop_txt)
    TextView stopTxt;


    /**
     * Map controller taken from bmapView in onCreate; every overlay, marker and info window in
     * this class is added or removed through it.
     */
    private BaiduMap mBaiduMap;
    private int zoom;
    /**
     * Time-selection dialog built in selectionTime; only its close and OK buttons dismiss it,
     * because it is made non-cancelable.
     */
    Dialog emailDialog;
    /**
     * Text views inside the time dialog; in "custom" mode their text is sent unchanged as the
     * query bounds.
     */
    TextView start_time, end_time;
    /**
     * mMarkerA and mMarkerB are the start and end markers, recreated by initOverlayStart and
     * initOverlayStop; the marker click listener compares against them by identity.
     */
    private Marker mMarkerA;
    private Marker mMarkerB;
    private Marker mMarkerStop;
    /**
     * The moving playback marker; trajectoryAddMapFlag removes the previous one before adding a
     * new one, so at most one exists at a time.
     */
    private Marker mMarkerTrajectory;
    /**
     * Captured when the activity is constructed and used only as the initial date of the date
     * picker.
     */
    Calendar calendar = Calendar.getInstance();
    BitmapDescriptor icon_st = BitmapDescriptorFactory.fromResource(R.mipmap.icon_start);
    BitmapDescriptor icon_en = BitmapDescriptorFactory.fromResource(R.mipmap.icon_end);
    BitmapDescriptor bdC = BitmapDescriptorFactory.fromResource(R.mipmap.icon_st);
    /**
     * simpleDateFormat gives the day part that is joined with " 00:00:00" or " 23:59:59" to form
     * whole-day bounds; hoursimpleDateFormat gives a full timestamp.
     */
    SimpleDateFormat simpleDateFormat, hoursimpleDateFormat;
    /**
     * Fixed in onCreate, so "today", "yesterday" and the one-hour preset are all computed relative
     * to when the screen opened, not when OK is pressed.
     */
    Date date;
    private Marker markerAlert;
    /**
     * The single playback thread; the first play or replay starts it, and later pauses and resumes
     * go through wait/notify on this object.
     */
    private moveLooper mThread = new moveLooper();
    /**
     * Shared with the playback thread; when true, the loop stops posting at its next point and
     * either waits or restarts, depending on open.
     */
    private boolean isPause = false;
    /**
     * True while the start and end markers are on the map; checkBox2 toggles it.
     */
    private boolean start = true;
    /**
     * Set by the replay button during playback; it makes the paused loop restart from index 0
     * instead of waiting.
     */
    private boolean open = false;
    /**
     * True while stay markers are shown; checkBox3 toggles it.
     */
    private boolean stop = true;
    /**
     * True while acceleration and braking markers are shown; checkBox toggles it.
     */
    private boolean speed_type = true;
    /**
     * True while the UI shows the playing state; the play button and the time dialog read it to
     * decide whether to pause.
     */
    private boolean play = false;
    /**
     * Volatile so that the playback thread sees the write from onDestroy; it ends the thread's
     * outer loop and prevents a new wait.
     */
    private volatile boolean destroyed = false;
    /**
     * Index where the current playback pass starts, set at the top of each outer loop pass.
     */
    private int position = 0;
    /**
     * Seek bar progress; each seek bar tick adds one, and it is reset to 0 on replay, at the end
     * of playback and on a new query.
     */
    private int process = 0;
    /**
     * Milliseconds the playback thread sleeps between points; the speed button cycles it through
     * 1000, 750 and 500 (1X, 2X, 3X).
     */
    private int TIME_INTERVAL = 1000;
    private Polyline mColorfulPolyline;
    public ViewGroup.LayoutParams params;
    /**
     * Index of the point currently shown; the playback thread writes it, and the handler, resume
     * and the marker listener read it.
     */
    private int latlngsPosition = 0;
    /**
     * Key for the selected time preset; the OK button maps it to a query range, and the default
     * "before" means two days back.
     */
    private String timeChoice = "before";
    /**
     * Set only by giveAnAlarm; when it is non-null, any marker click redraws the alarm flag
     * instead of showing track popups.
     */
    LatLng alert_LatLng;//报警位置经纬度

    /**
     * Created on the main thread, so the playback thread's messages run on the UI: what 1 moves
     * the camera and the playback marker, what 2 resets the play button, and what 3 resets the
     * seek bar.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    // latlngsPosition is read when the message is handled, not when it was sent,
                    // so the camera goes to the newest point even if the thread has moved on.
                    MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLngZoom(points1.get(latlngsPosition), 17);
                    mBaiduMap.setMapStatus(msUpdate);
                    trajectoryAddMapFlag(points1.get(latlngsPosition), latlngsPosition);
                    break;
                case 2:
                    start_btn.setBackgroundResource(R.drawable.play);
                    play = false;
                    break;

                case 3:
                    process = 0;
                    seekBar.setProgress(process);
                    break;

            }
        }
    };
    /**
     * Built by addCustomElementsDemo in the same order as gettDeviceLocationDataList, so a point
     * index is also a data index for trajectoryAddMapFlag.
     */
    List<LatLng> points1;
    DoubleUtil doubleUtil = new DoubleUtil();
    /**
     * Starts empty and is replaced by each successful query; the popups, the checkboxes and
     * trajectory all read from it.
     */
    private Locus locus = new Locus();
    /**
     * Collects every stay marker that addstayPoint adds, so checkBox3 can remove them and the
     * click listener can recognise them by identity.
     */
    List<Marker> stopMarkerList = new ArrayList<>();
    InfoWindow trajectoryInfoWindow;
    /**
     * Collects every acceleration and braking marker that addSpeed adds, so checkBox can remove
     * them from the map.
     */
    List<Marker> alertMarkerList = new ArrayList<>();
    InfoWindow infoWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);

        // The day-only pattern is later joined with fixed times to form whole-day ranges, for
        // example "... 00:00:00" to "... 23:59:59".
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        hoursimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = new Date(System.currentTimeMillis());
        back.setOnClickListener(v -> finish());
        bmapView.showScaleControl(false);//不显示比例尺
        bmapView.showZoomControls(false);//不显示缩放按钮
        //初始化地图
        mBaiduMap = bmapView.getMap();
        //将自带的缩放控件隐藏
        View child = bmapView.getChildAt(1);
        // Hides the map's child at index 1 only if it is an ImageView or ZoomControls, so an
        // unexpected child type is left alone.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }


        // The "function" extra must be present, because equals is called on it directly; "Caution"
        // selects alarm mode and any other value selects track mode.
        if (getIntent().getStringExtra("function").equals("Caution")) {
            title.setText("报警位置");
            giveAnAlarm();
        } else {
            title.setText("轨迹");
            rightText.setText("选择时间");
            rightText.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.mipmap.replay).into(replay_btn);
            speed_btn.setText("1 X");
            start_btn.setBackgroundResource(R.drawable.play);
            bmapView.showZoomControls(false);

            start_btn.setOnClickListener(this);
            replay_btn.setOnClickListener(this);
            speed_btn.setOnClickListener(this);
            stop_c.setOnClickListener(this);
            open_c.setOnClickListener(this);
            speed_c.setOnClickListener(this);
            rightText.setOnClickListener(this);

            // With clicks and drags blocked, progress changes only through the seekBarHandler
            // runnable, which keeps it in step with playback.
            seekBar.banClick(true);//禁止点击
            seekBar.banDrag(true);//禁止拖拽

            seekBar.setOnBanSeekBarChangeListener(new BanSeekBar.OnBanSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // With no "startTime" extra, today's whole day is queried; otherwise the "startTime"
            // and "endTime" extras are passed through as given.
            if (TextUtils.isEmpty(getIntent().getStringExtra("startTime"))) {
                queryTrajectory(simpleDateFormat.format(date) + " 00:00:00", simpleDateFormat.format(date) + " 23:59:59");
            } else {
                queryTrajectory(getIntent().getStringExtra("startTime"), getIntent().getStringExtra("endTime"));
            }

        }

        // Applied in both modes after the mode setup, so it also covers the alarm view.
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(false);//禁止地图滑动移动
        uiSettings.setAllGesturesEnabled(true);//设置允许全部手势动作
        uiSettings.setOverlookingGesturesEnabled(false);//设置不允许俯视下移
        uiSettings.setZoomGesturesEnabled(true);//允许手势缩放


        // Set after giveAnAlarm has run, so this listener replaces the one addMapFlag installs. In
        // alarm mode it hands the tap back to addMapFlag, which installs its listener again.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            public boolean onMarkerClick(final Marker marker) {
                if (alert_LatLng != null) {
                    addMapFlag(alert_LatLng);
                    return true;
                }
                // The start, end and moving markers each show the point popup for their own index:
                // 0, the last index, or the current playback index.
                if (marker == mMarkerA) {
                    trajectoryAddMapFlag(points1.get(0), 0);

                } else if (marker == mMarkerB) {

                    // The end-marker branch hides any open window before trajectoryAddMapFlag
                    // shows a new one.
                    mBaiduMap.hideInfoWindow();
                    trajectoryAddMapFlag(points1.get(points1.size() - 1), points1.size() - 1);

                } else if (marker == mMarkerTrajectory) {
                    trajectoryAddMapFlag(points1.get(latlngsPosition), latlngsPosition);
                } else {
                    // Any other marker is a stay or speed marker; it gets the track popup layout
                    // with the end-time row made visible.
                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_trajectory_alert, null);

                    LinearLayout car_layout = (LinearLayout) view.findViewById(R.id.car_layout);
                    LinearLayout endTime_layout = (LinearLayout) view.findViewById(R.id.endTime_layout);
                    endTime_layout.setVisibility(View.VISIBLE);
                    ImageView carLogo = (ImageView) view.findViewById(R.id.car_logo);
                    TextView carBrand = (TextView) view.findViewById(R.id.car_brand);
                    TextView alertType = (TextView) view.findViewById(R.id.alert_type);
                    TextView endTime = (TextView) view.findViewById(R.id.end_time);
                    TextView alertTime = (TextView) view.findViewById(R.id.alert_time);
                    TextView alert_address = (TextView) view.findViewById(R.id.alert_address);

                    // The popup text comes from scanning the stay markers. A clicked stay marker
                    // is looked up in the stay-point list. Every stay marker that does not match
                    // triggers the acceleration and braking scan instead, and an empty stay list
                    // runs that scan once.
                    for (int i = 0; i < Math.max(stopMarkerList.size(), 1); i++) {
                        if (i < stopMarkerList.size() && marker == stopMarkerList.get(i)) {
                            mBaiduMap.hideInfoWindow();
                            for (int j = 0; j < locus.getStayPoint().size(); j++) {
                                LatLng myloc = new LatLng(locus.getStayPoint().get(j).getLatitude(), locus.getStayPoint().get(j).getLongitude());
                                double myNowlocLatitude = myloc.latitude;
                                // The latitude is matched only: part of the marker's
                                // LatLng.toString() (from index 9 to one before the place
                                // Tool.getPosition reports) is parsed and compared with == to the
                                // stay point's latitude. If several entries match, the last one
                                // fills the popup.
                                if (Double.parseDouble(myNowlocLatitude + "") == Double.parseDouble(marker.getPosition().toString().substring(9, Tool.getPosition(marker.getPosition().toString(), 1) - 1))) {
                                    alertTime.setText("间隔时间：" + locus.getStayPoint().get(j).getIntervalTime() + "小时");//stoptime
                                    carBrand.setText(locus.getStayPoint().get(j).getCarNo());
                                    alertType.setText("开始时间：" + locus.getStayPoint().get(j).getStartTime());
                                    endTime.setText("结束时间：" + locus.getStayPoint().get(j).getEndTime());
                                    RequestOptions options = new RequestOptions()
                                            // 设置占位图
                                            .placeholder(R.mipmap.ic_launcher)
                                            // 设置错误图片
                                            .error(R.mipmap.ic_launcher)
                                            .skipMemoryCache(false)
                                            .dontAnimate();
                                    Glide.with(LocusMapActivity.this).load(locus.getStayPoint().get(j).getImageUrl()).apply(options).into(carLogo);

                                    // Stay point coordinates are converted from GPS to the map's
                                    // system before reverse geocoding; speed events below are
                                    // geocoded without this conversion.
                                    LatLng sourceLatLng = new LatLng(locus.getStayPoint().get(j).getLatitude(),
                                            locus.getStayPoint().get(j).getLongitude());
                                    CoordinateConverter converter = new CoordinateConverter();
                                    converter.from(CoordinateConverter.CoordType.GPS);
                                    converter.coord(sourceLatLng);
                                    LatLng desLatLng = converter.convert();
                                    BaiduMapUtil.getGeoAddress(desLatLng, alert_address);
                                }

                            }
                        } else {
                            for (int j = 0; j < locus.getBrakeCntAndUrgenSpeedUp().size(); j++) {
                                LatLng myloc = new LatLng(locus.getBrakeCntAndUrgenSpeedUp().get(j).getLatitude(), locus.getBrakeCntAndUrgenSpeedUp().get(j).getLongitude());
                                double myNowlocLatitude = myloc.latitude;
                                if (Double.parseDouble(myNowlocLatitude + "") == Double.parseDouble(marker.getPosition().toString().substring(9, Tool.getPosition(marker.getPosition().toString(), 1) - 1))) {
                                    mBaiduMap.hideInfoWindow();
                                    // Warn type "273" is labelled rapid acceleration and any other
                                    // id is labelled hard braking.
                                    if (locus.getBrakeCntAndUrgenSpeedUp().get(j).getWarnTypeId().equals("273")) {
                                        alertTime.setText("类型：急加速");//type
                                    } else {
                                        alertTime.setText("类型：急刹车");//speedtype
                                    }
                                    // Speed events have no vehicle image, so the logo view is
                                    // hidden instead of loaded.
                                    carLogo.setVisibility(View.GONE);
                                    carBrand.setText(locus.getBrakeCntAndUrgenSpeedUp().get(j).getCarNo());
                                    alertType.setText("当前时速：" + locus.getBrakeCntAndUrgenSpeedUp().get(j).getSpeed() + "KM/H");
                                    endTime.setText("时间：" + locus.getBrakeCntAndUrgenSpeedUp().get(j).getWarnTime());

                                    LatLng sourceLatLng = new LatLng(locus.getBrakeCntAndUrgenSpeedUp().get(j).getLatitude(),
                                            locus.getBrakeCntAndUrgenSpeedUp().get(j).getLongitude());
                                    BaiduMapUtil.getGeoAddress(sourceLatLng, alert_address);
                                }
                            }
                        }
                    }

                    car_layout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mBaiduMap.hideInfoWindow();
                        }
                    });
                    // The negative y offset lifts the popup above the marker's anchor point.
                    int yOffset = -100;
                    LatLng latLng = marker.getPosition();
                    trajectoryInfoWindow = new InfoWindow(view, latLng, yOffset);
                    mBaiduMap.showInfoWindow(trajectoryInfoWindow);
                }

                // Returning true marks the click as handled in every branch.
                return true;
            }
        });
    }


    /**
     * Reads the latitude and longitude extras; a non-empty latitude means longitude must parse
     * too. The camera centres on the point at two levels below the map's maximum zoom before the
     * flag and popup are added.
     */
    public void giveAnAlarm() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("latitude"))) {
            alert_LatLng = new LatLng(Double.parseDouble(getIntent().getStringExtra("latitude")), Double.parseDouble(getIntent().getStringExtra("longitude")));
            MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLngZoom(alert_LatLng, mBaiduMap.getMaxZoomLevel() - 2);
            mBaiduMap.setMapStatus(msUpdate);
            addMapFlag(alert_LatLng);
        } else {
            Toast.makeText(this, "未查询到报警位置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs at least one location; queryTrajectory only calls it with two or more. Seek bar max is
     * twice the point count above 100 points and 100 otherwise, so 250 points give 500 and 40
     * points give 100. seekBarTime then sets the 1X tick interval.
     */
    public void trajectory() {
        initOverlayStart(locus.gettDeviceLocationDataList().get(0).getLatitude(), locus.gettDeviceLocationDataList().get(0).getLongitude());
        initOverlayStop(locus.gettDeviceLocationDataList().get(locus.gettDeviceLocationDataList().size() - 1).getLatitude(),
                locus.gettDeviceLocationDataList().get(locus.gettDeviceLocationDataList().size() - 1).getLongitude());
        addCustomElementsDemo(locus.gettDeviceLocationDataList());
        if (points1.size() > 100) {
            seekBar.setMax(points1.size() * 2);
        } else {
            seekBar.setMax(100);
        }
        seekBarTime(points1.size() - 1, 1.0);
    }

    /**
     * 设置覆盖物图标并增加单击事件
     **/
    private void addMapFlag(LatLng latLng) {
        // Each call adds another alarm overlay at latLng and fills a new popup view from the
        // intent extras.
        MarkerOptions option = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.alarm));
        mBaiduMap.addOverlay(option);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_alert, null);
        LinearLayout car_layout = (LinearLayout) view.findViewById(R.id.car_layout);
        ImageView carLogo = (ImageView) view.findViewById(R.id.car_logo);
        TextView carBrand = (TextView) view.findViewById(R.id.car_brand);
        TextView alertType = (TextView) view.findViewById(R.id.alert_type);
        TextView alertTime = (TextView) view.findViewById(R.id.alert_time);
        TextView alert_address = (TextView) view.findViewById(R.id.alert_address);


        alertType.setText("类型：" + getIntent().getStringExtra("attrValue"));//type
        alertTime.setText("时间：" + getIntent().getStringExtra("WarnTime"));
        carBrand.setText(getIntent().getStringExtra("carNo"));

        RequestOptions options = new RequestOptions()
                // 设置占位图
                .placeholder(R.mipmap.ic_launcher)
                // 设置错误图片
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(false)
                .dontAnimate();
        Glide.with(this).load(getIntent().getStringExtra("carUrl")).apply(options).into(carLogo);


        // A new GeoCoder is used for each call and is destroyed inside its own result callback,
        // after the address text has been set.
        GeoCoder mSearch = GeoCoder.newInstance();
        LatLng sourceLatLng = new LatLng(Double.parseDouble(getIntent().getStringExtra("latitude")),
                Double.parseDouble(getIntent().getStringExtra("longitude")));

        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // An empty geocoder address clears the address text rather than leaving the old
                // value.
                if (!TextUtils.isEmpty(result.getAddress())) {
                    alert_address.setText("" + result.getAddress());
                } else {
                    alert_address.setText("");
                }
                mSearch.destroy();
            }
        };
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(Double.parseDouble(getIntent().getStringExtra("latitude")),
                        Double.parseDouble(getIntent().getStringExtra("longitude")))));

        car_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaiduMap.hideInfoWindow();
            }
        });

        // params is null only on the first call, so only the first popup view is attached to the
        // map view, anchored at latLng in map mode and lifted 120 px.
        if (params == null) {
            params = new MapViewLayoutParams.Builder().
                    layoutMode(MapViewLayoutParams.ELayoutMode.mapMode).
                    position(latLng).width(MapViewLayoutParams.WRAP_CONTENT)
                    .height(MapViewLayoutParams.WRAP_CONTENT).yOffset(-120).build(); //得生成一个params
            bmapView.addView(view, (MapViewLayoutParams) params);//添加进来
        }

        // Reinstalls the listener so that any marker click calls addMapFlag again at the alarm
        // position.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            /**
             * 地图 Marker 覆盖物点击事件监听函数
             * @param marker 被点击的 marker
             */
            public boolean onMarkerClick(final Marker marker) {
                addMapFlag(alert_LatLng);
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行bmapView.onPause ()，实现地图生命周期管理
        bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行bmapView.onResume ()，实现地图生命周期管理
        bmapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行bmapView.onDestroy()，实现地图生命周期管理
        bmapView.onDestroy();
        // Stops further seek bar ticks, because the runnable would otherwise keep reposting
        // itself.
        if (seekBarHandler != null) {
            seekBarHandler.removeCallbacks(runnable);
        }
        // Makes the playback loop stop posting at its next point and end.
        isPause = true;
        // destroyed is set while holding the monitor the thread waits on: either the thread sees
        // it before its check in onThreadWait, or it is already waiting and receives this notify.
        synchronized (mThread) {
            destroyed = true;
            mThread.notify();
        }
        // Turns off the map's location layer before the activity is torn down.
        mBaiduMap.setMyLocationEnabled(false);
        super.onDestroy();

    }


    /**
     * 添加点 线 多边形
     */
    public void addCustomElementsDemo(List<AlertList> locationDataList) {
        //构造折线点坐标
        points1 = new ArrayList<>();
        LatLng latLng;
        if (locationDataList != null && locationDataList.size() != 0) {
            for (int i = 0; i < locationDataList.size(); i++) {
                latLng = new LatLng(locationDataList.get(i).getLatitude(), locationDataList.get(i).getLongitude());
                points1.add(latLng);
            }
        }
        //速度超出指定速度时轨迹变红  线的颜色
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < locationDataList.size(); i++) {
            if (locationDataList.get(i).getSpeed() > locationDataList.get(i).getPara1()) {
                if (locationDataList.get(i).getPara1() == 0) {
                    list.add(Color.rgb(3, 189, 0));
                } else {
                    list.add(Color.rgb(255, 0, 0));
                }
            } else {
                list.add(Color.rgb(3, 189, 0));
            }
        }

        //添加折线  --为点的连线
        //分段颜色
        PolylineOptions ooPolyline = new PolylineOptions().width(10).points(points1).colorsValues(list);
        //在地图上画出直线，绘制分段颜色纹理
        mColorfulPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
    }

    /**
     * Clears the overlays from the map; marker fields and lists still hold their references
     * afterwards.
     */
    public void clearClick() {
        bmapView.getMap().clear();
    }

    /**
     * Adds the draggable start marker and keeps it in mMarkerA, so the click listener and
     * checkBox2 can find it.
     */
    public void initOverlayStart(double latitude, double longitude) {

        LatLng ll = new LatLng(latitude, longitude);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions ooA = new MarkerOptions().position(ll).
                icon(icon_st).draggable(true);

        // 在地图上添加Marker，并显示
        mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
    }

    /**
     * Adds the end marker and keeps it in mMarkerB.
     */
    public void initOverlayStop(double latitude, double longitude) {
        LatLng ll = new LatLng(latitude, longitude);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions ooB = new MarkerOptions().position(ll).icon(icon_en);

        // 在地图上添加Marker，并显示
        mMarkerB = (Marker) (mBaiduMap.addOverlay(ooB));
    }

    /**
     * 设置覆盖物图标并增加单击事件
     **/
    private void trajectoryAddMapFlag(LatLng latLng, int Position) {

        if (mMarkerTrajectory != null) {
            mMarkerTrajectory.remove();
        }
        // A zIndex of 8 draws the moving marker above overlays that have a lower z-index.
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bdC).zIndex(8).draggable(true);
        mMarkerTrajectory = (Marker) (mBaiduMap.addOverlay(option));


        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_trajectory_alert, null);
        LinearLayout car_layout = (LinearLayout) view.findViewById(R.id.car_layout);
        LinearLayout endTime_layout = (LinearLayout) view.findViewById(R.id.endTime_layout);
        ImageView carLogo = (ImageView) view.findViewById(R.id.car_logo);
        TextView carBrand = (TextView) view.findViewById(R.id.car_brand);
        TextView alertType = (TextView) view.findViewById(R.id.alert_type);
        TextView alertTime = (TextView) view.findViewById(R.id.alert_time);
        TextView alert_address = (TextView) view.findViewById(R.id.alert_address);


        alertType.setText("当前时速：" + locus.gettDeviceLocationDataList().get(Position).getSpeed() + "km/h");
        alertTime.setText("时间：" + locus.gettDeviceLocationDataList().get(Position).getUpTime());
        carBrand.setText(locus.gettDeviceLocationDataList().get(Position).getCarNo());


        RequestOptions options = new RequestOptions()
                // 设置占位图
                .placeholder(R.mipmap.ic_launcher)
                // 设置错误图片
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(false)
                .dontAnimate();
        // Glide rejects loads for a destroyed activity, and playback messages can still arrive
        // while the activity is finishing.
        if (!isFinishing()) {
            Glide.with(this).load(locus.gettDeviceLocationDataList().get(Position).getImageUrl()).apply(options).into(carLogo);
        }


        LatLng sourceLatLng = new LatLng(locus.gettDeviceLocationDataList().get(Position).getLatitude(),
                locus.gettDeviceLocationDataList().get(Position).getLongitude());


        car_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaiduMap.hideInfoWindow();
            }
        });


        // Each popup starts its own reverse-geocode request, and the GeoCoder is destroyed once
        // the address arrives.
        GeoCoder mSearch = GeoCoder.newInstance();

        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (!TextUtils.isEmpty(result.getAddress())) {
                    alert_address.setText("" + result.getAddress());
                } else {
                    alert_address.setText("");
                }
                mSearch.destroy();
            }
        };
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(sourceLatLng));


        int yOffset = -100;
        trajectoryInfoWindow = new InfoWindow(view, latLng, yOffset);
        mBaiduMap.showInfoWindow(trajectoryInfoWindow);

    }


    public void addCustomCover(LatLng ll, LatLng latLng) {
    }


    /**
     * Renders mark_popup to a bitmap and adds it as a marker icon at position, with an empty extra
     * bundle.
     */
    public void setView(View mark_popup, LatLng position) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(getBitmapFromView(mark_popup));
        MarkerOptions markerOptions = new MarkerOptions().icon(bitmap).position(position);
        markerOptions.extraInfo(new Bundle());
        mBaiduMap.addOverlay(markerOptions);
    }

    /**
     * Drops any old cache, measures with UNSPECIFIED so the view takes its natural size, lays it
     * out at the origin, and then reads a fresh drawing cache.
     */
    public static Bitmap getBitmapFromView(View view) {
        view.destroyDrawingCache();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache(true);
        return bitmap;
    }


    /**
     * 多线程绘制轨迹
     */
    @SuppressWarnings("all")
    private class moveLooper extends Thread {

        /**
         * Set by onThreadResume so that the next outer pass starts at latlngsPosition instead of
         * 0.
         */
        private boolean isResume = false;

        /**
         * Sets the activity's isPause; the loop acts on it at its next point, not at once.
         */
        public synchronized void onThreadPause() {
            isPause = true;
        }

        /**
         * The pause and destroyed check and the wait happen under the same lock, so a notify from
         * resume or onDestroy cannot slip in between them.
         */
        private void onThreadWait() {
            try {
                synchronized (this) {
                    if (isPause && !destroyed) {
                        wait();//暂停
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Resume keeps the current index: isResume makes the next outer pass start at
         * latlngsPosition.
         */
        public synchronized void onThreadResume() {
            isPause = false;
            isResume = true;//线程中判断从哪里开始的
            notify();//继续
        }

        /**
         * Clears the pause without setting isResume, so the next outer pass starts from index 0.
         */
        public synchronized void onThreadAgain() {
            isPause = false;
            notify();//继续 从头开始
        }

        /**
         * Playback loop for the whole activity. The thread is started once and ends after onDestroy. Each
         * pass of the outer loop restarts the walk: from latlngsPosition after onThreadResume,
         * otherwise from index 0.
         */
        public void run() {
            while (!destroyed) {
                if (isResume) {
                    position = latlngsPosition;
                    isResume = false;
                } else {
                    position = 0;
                }
                // After a break, the outer loop chooses the new start index; a pause here either
                // waits or, when open is set, clears the pause and restarts.
                for (int i = position; i < points1.size(); i++) {
                    latlngsPosition = i;//方便线程暂停，继续播放
                    if (isPause == false) {
                        handler.sendEmptyMessage(1);
                    } else {
                        if (open) {
                            mThread.onThreadAgain();//重新开始
                            break;
                        } else {
                            onThreadWait();//暂停
                            break;
                        }
                    }

                    try {
                        // TIME_INTERVAL is read on every step, so a speed change takes effect at
                        // the next point.
                        Thread.sleep(TIME_INTERVAL);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // At the last point, playback is reset and paused. The for loop then ends, and
                    // the outer loop starts again at 0, where it finds isPause and waits there for
                    // the next play.
                    if (latlngsPosition == points1.size() - 1) {
                        open = false;
                        isResume = false;
                        handler.sendEmptyMessage(2);
                        seekBarHandler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessage(3);
                        mThread.onThreadPause();

                    }
                }
            }

        }
    }


    /**
     * Buttons and checkboxes below read locus and points1, which are filled only after a
     * successful query.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_text:
                selectionTime();
                break;

            case R.id.button:

                // Clearing open makes a pause a real wait, not a restart.
                open = false;

                //播放 / 暂停
                if (play) {
                    start_btn.setBackgroundResource(R.drawable.play);
                    play = false;
                    mThread.onThreadPause();//暂停
                    seekBarHandler.removeCallbacksAndMessages(null);
                } else {
                    start_btn.setBackgroundResource(R.drawable.suspend);
                    play = true;
                    // isPause means the thread has already run and is waiting, so it is resumed;
                    // otherwise the thread is started. When resuming away from index 0, process
                    // first moves ahead by seek_data, for example 30 + 1.5 = 31.5, which becomes
                    // 31.
                    if (isPause) {
                        if (latlngsPosition != 0) {
                            Double d = doubleUtil.add(process, seek_data);
                            process = d.intValue();

                        }
                        seekBarHandler.post(runnable);
                        mThread.onThreadResume();//继续

                    } else {
                        seekBarHandler.post(runnable);
                        mThread.start();//开始
                    }

                }
                break;
            // Replay while playing sets open and pauses, so the loop jumps back to 0 at its next
            // point. When stopped, a waiting thread is released with onThreadAgain, or the thread
            // is started. isClose makes the next tick reset the progress to 0.
            case R.id.button2:
                //重新开始
                start_btn.setBackgroundResource(R.drawable.suspend);
                if (play) {
                    open = true;
                    mThread.onThreadPause();
                } else {
                    play = true;
                    if (isPause) {
                        mThread.onThreadAgain();
                    } else {
                        mThread.start();//开始
                    }
                }
                isClose = true;//重新开始
                seekBarHandler.removeCallbacksAndMessages(null);
                seekBarHandler.post(runnable);
                break;
            // Cycles 1X, 2X and 3X by stepping the sleep through 1000, 750 and 500 ms, and
            // recomputes the seek bar tick with the factors 1.0, 0.75 and 0.5.
            case R.id.button3:
                //速度切换
                if (TIME_INTERVAL == 1000) {
                    TIME_INTERVAL = 750;
                    speed_btn.setText("2 X");
                    seekBarTime(points1.size() - 1, 0.75);
                } else if (TIME_INTERVAL == 750) {
                    TIME_INTERVAL = 500;
                    speed_btn.setText("3 X");
                    seekBarTime(points1.size() - 1, 0.5);
                } else if (TIME_INTERVAL == 500) {
                    TIME_INTERVAL = 1000;
                    speed_btn.setText("1 X");
                    seekBarTime(points1.size() - 1, 1.0);
                }
                break;
            // Toggles the acceleration and braking markers: they are removed from the map, or
            // added again from the current locus.
            case R.id.checkBox:
                if (speed_type) {
                    speed_type = false;
                    for (int i = 0; i < alertMarkerList.size(); i++) {
                        markerAlert = alertMarkerList.get(i);
                        markerAlert.remove();//清除地图上的指定的覆盖物
                    }
                } else {
                    speed_type = true;
                    addSpeed(locus.getBrakeCntAndUrgenSpeedUp());
                }
                break;
            // Removing and re-adding rebuilds the start and end markers from the first and last
            // location entries.
            case R.id.checkBox2:
                if (start) {
                    start = false;
                    mMarkerA.remove();
                    mMarkerB.remove();
                } else {
                    start = true;
                    initOverlayStart(locus.gettDeviceLocationDataList().get(0).getLatitude(), locus.gettDeviceLocationDataList().get(0).getLongitude());
                    initOverlayStop(locus.gettDeviceLocationDataList().get(locus.gettDeviceLocationDataList().size() - 1).getLatitude(),
                            locus.gettDeviceLocationDataList().get(locus.gettDeviceLocationDataList().size() - 1).getLongitude());
                }
                break;
            // Toggles the stay markers in the same way, using stopMarkerList and
            // locus.getStayPoint().
            case R.id.checkBox3:
                if (stop) {
                    for (int i = 0; i < stopMarkerList.size(); i++) {
                        mMarkerStop = stopMarkerList.get(i);
                        mMarkerStop.remove();//清除地图上的指定的覆盖物
                    }
                    stop = false;
                } else {
                    stop = true;
                    addstayPoint(locus.getStayPoint());
                }
                break;
        }
    }


    /**
     * With more than 100 steps, seek_data is 1/time; otherwise it is 100/(steps·time). It is
     * rounded to two decimals, and the tick delay is 500 or 1000 ms divided by it. For 50 points
     * at 1X: 100/49 gives 2.04, so the delay is 490 ms, and 100 ticks last about 49 one-second
     * steps.
     */
    public void seekBarTime(int size, double time) {
        Double totalTime = doubleUtil.mul(size, time);
        if (size > 100) {
            seek_data = Double.parseDouble(size + "") / totalTime;
        } else {
            seek_data = Double.parseDouble("100") / totalTime;
        }
        // US symbols keep a dot as the decimal separator, so the formatted text can always be
        // parsed back by Double.parseDouble.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        String seekData = df.format(seek_data);
        if (points1.size() > 100) {
            // With more than 100 points at 2X, seek_data is 1/0.75, which formats to 1.33, so
            // 500/1.33 gives 375 ms; the bar's 2·points ticks then last about as long as the walk.
            TIME_SEEKBAR = new Double(500.0 / Double.parseDouble(seekData)).intValue();
        } else {
            TIME_SEEKBAR = new Double(1000.0 / Double.parseDouble(seekData)).intValue();
        }
    }

    /**
     * Set by replay; the next tick consumes it, resetting process to 0 before advancing.
     */
    private boolean isClose = false;
    /**
     * Created on the main thread, so the runnable updates the seek bar on the UI thread even when
     * the playback thread cancels it.
     */
    private Handler seekBarHandler = new Handler();
    /**
     * Seek bar steps per unit of playback time, as computed by seekBarTime; the play button also
     * uses it to move progress ahead on resume.
     */
    double seek_data;
    /**
     * Delay in milliseconds between seek bar ticks, computed by seekBarTime.
     */
    private int TIME_SEEKBAR;
    /**
     * Each run advances the progress by one and reposts itself, so ticks continue until
     * removeCallbacks or removeCallbacksAndMessages cancels them.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isClose) {
                seekbarPlay();
            } else {
                isClose = false;
                process = 0;
                seekbarPlay();
            }
            seekBarHandler.postDelayed(runnable, TIME_SEEKBAR);
        }
    };

    public void seekbarPlay() {
        process++;
        seekBar.setProgress(process);
    }

    /**
     * 选择时间
     */
    private void selectionTime() {

        String[] stateList = {"前天", "昨天", "今天", "前一小时"};
        View emailContentView = LayoutInflater.from(this).inflate(
                R.layout.selectiontime_layout, null);
        Button mClose = (Button) emailContentView.findViewById(R.id.close_btn);
        Button mOk = (Button) emailContentView.findViewById(R.id.preservation_btn);
        RecyclerView recyclerView = (RecyclerView) emailContentView.findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 创建Adapter,并指定数据集
        TimeDialogAdapter timeDialogAdapter = new TimeDialogAdapter(LocusMapActivity.this, stateList);
        recyclerView.setAdapter(timeDialogAdapter);
        timeDialogAdapter.setOnItemClickListener(new TimeDialogAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        timeChoice = "before";
                        timeDialogAdapter.setClick(0);
                        break;
                    case 1:
                        timeDialogAdapter.setClick(1);
                        timeChoice = "yesterday";
                        break;
                    case 2:
                        timeDialogAdapter.setClick(2);
                        timeChoice = "today";
                        break;
                    case 3:
                        timeDialogAdapter.setClick(3);
                        timeChoice = "time";
                        break;
                }
                timeDialogAdapter.notifyDataSetChanged();
            }
        });


        TextView custom_btn = (TextView) emailContentView.findViewById(R.id.custom_btn);
        start_time = (TextView) emailContentView.findViewById(R.id.start_time);
        end_time = (TextView) emailContentView.findViewById(R.id.end_time);
        // Defaults to today's whole day until the custom picker replaces the text.
        start_time.setText(simpleDateFormat.format(date) + " 00:00:00");
        end_time.setText(simpleDateFormat.format(date) + " 23:59:59");
        mClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                emailDialog.dismiss();
            }
        });
        mOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // "before" and "yesterday" go back two days and one day from date, "today" is
                // date's own day, and "time" runs from one hour back up to date's timestamp.
                if (timeChoice.equals("before")) {
                    queryTrajectory(DateUtil.reduceDate("" + simpleDateFormat.format(date), 2) + " 00:00:00",
                            DateUtil.reduceDate("" + simpleDateFormat.format(date), 2) + " 23:59:59");
                } else if (timeChoice.equals("yesterday")) {//前一天
                    queryTrajectory(DateUtil.reduceDate("" + simpleDateFormat.format(date), 1) + " 00:00:00",
                            DateUtil.reduceDate("" + simpleDateFormat.format(date), 1) + " 23:59:59");
                } else if (timeChoice.equals("today")) {//当前时间
                    queryTrajectory(simpleDateFormat.format(date) + " 00:00:00", simpleDateFormat.format(date) + " 23:59:59");
                } else if (timeChoice.equals("time")) {//前一小时
                    queryTrajectory(DateUtil.getBeforeByHourTime(1) + ":00:00", hoursimpleDateFormat.format(date) + "");
                } else if (timeChoice.equals("custom")) {//自定义时间
                    queryTrajectory(start_time.getText().toString(), end_time.getText().toString());

                }
                // The new query replaces the track, so running playback is paused and its seek bar
                // ticks are cancelled.
                if (play) {
                    play = false;
                    mThread.onThreadPause();//暂停
                    seekBarHandler.removeCallbacksAndMessages(null);
                }

                emailDialog.dismiss();
            }
        });

        custom_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showYearMonthDayPicker();

            }
        });

        emailDialog = new Dialog(this);
        emailDialog.setContentView(emailContentView);
        Window dialogWindow = emailDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.getAttributes().gravity = Gravity.CENTER;
        // Not cancelable, so only the close and OK buttons dismiss the dialog.
        emailDialog.setCancelable(false);
        emailDialog.show();
    }


    /**
     * The initial date comes from the calendar field; Calendar months start at 0, hence the +1.
     */
    private void showYearMonthDayPicker() {
        SimpleDateFormat dialog_simp = new SimpleDateFormat("yyyy-M-d");
        Date dialog_date = new Date(System.currentTimeMillis());
        //获取当前日期
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        BasisTimesUtils.showDatePickerDialog(LocusMapActivity.this, BasisTimesUtils.THEME_HOLO_LIGHT, "请选择时间", year, month, day,
                new BasisTimesUtils.OnDatePickerListener() {

                    @Override
                    public void onConfirm(int year, int month, int day) {
                        // timeChoice becomes "custom" even when the picked date is rejected, so OK
                        // then uses whatever the text fields hold.
                        timeChoice = "custom";
                        // The picked date is built without zero padding to match dialog_simp's
                        // "yyyy-M-d" pattern; a result of 1 means the picked date is later than
                        // today, per the message shown.
                        int compareSizeStart = StatusBarUtil.getTimeCompareSize(year + "-" + month + "-" + day, "" + dialog_simp.format(dialog_date));
                        if (compareSizeStart == 1) {
                            Toast.makeText(LocusMapActivity.this, "开始时间不能大于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            start_time.setText(year + "-" + month + "-" + day + " 00:00:00");
                            end_time.setText(year + "-" + month + "-" + day + " 23:59:59");
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 查询轨迹
     */

    public void queryTrajectory(String startTime, String endTime) {
        // The device id comes from the stored selected device; each successful query resets the
        // overlays and the playback state.
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", SharedPreferenceUtil.getShowObdDevice(this).getDeviceid());
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        HttpService.createHttpService(this).okHttpPost("https://service.example:9091/iot/app/findTrajectory", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean result) {
                // Only a return code of "1" is treated as success; any other code shows the
                // server's message.
                if (result.getReturnCode() != null && result.getReturnCode().equals("1")) {
                    locus = (Locus) result.getReturnObj(Locus.class);
                    // A track needs at least two points; null, empty and single-point lists all
                    // fall through to the "no track" branch.
                    if (locus.gettDeviceLocationDataList() != null && locus.gettDeviceLocationDataList().size() != 0 && locus.gettDeviceLocationDataList().size() != 1) {
                        // Clears the old overlays before the new stay and speed markers and the
                        // polyline are drawn.
                        mBaiduMap.clear();
                        trajectoryLayout.setVisibility(View.VISIBLE);
                        if (locus.getStayPoint() != null && locus.getStayPoint().size() != 0) {//停车标记
                            open_c.setVisibility(View.VISIBLE);
                            stopTxt.setVisibility(View.VISIBLE);
                            addstayPoint(locus.getStayPoint());
                        } else {
                            open_c.setVisibility(View.INVISIBLE);
                            stopTxt.setVisibility(View.INVISIBLE);
                        }
                        if (locus.getBrakeCntAndUrgenSpeedUp() != null && locus.getBrakeCntAndUrgenSpeedUp().size() != 0) {//急加速或者急刹车
                            speed_c.setVisibility(View.VISIBLE);
                            speedTxt.setVisibility(View.VISIBLE);
                            addSpeed(locus.getBrakeCntAndUrgenSpeedUp());
                        } else {
                            speed_c.setVisibility(View.INVISIBLE);
                            speedTxt.setVisibility(View.INVISIBLE);
                        }
                        // Playback goes back to the start at 1X, with progress 0 and index 0,
                        // before trajectory draws the new track.
                        start_btn.setBackgroundResource(R.drawable.play);
                        position = 0;
                        process = 0;
                        TIME_INTERVAL = 1000;
                        speed_btn.setText("1 X");
                        seekBar.setProgress(0);
                        latlngsPosition = 0;
                        zoom = BaiduMapUtil.setZoom(mBaiduMap, locus.gettDeviceLocationDataList());
                        trajectory();
                    } else {
                        // With no usable track, the map is moved to a fixed point at zoom 15 and
                        // the playback controls are hidden.
                        MapStatusUpdate myloc = MapStatusUpdateFactory.newLatLngZoom(new LatLng(45.762775, 126.643926), 15);
                        mBaiduMap.setMapStatus(myloc);
                        trajectoryLayout.setVisibility(View.GONE);
                        Toast.makeText(LocusMapActivity.this, "该段时间没有历史轨迹", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LocusMapActivity.this, result.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * 停车标记
     *
     * @param stayPoint
     */
    public void addstayPoint(List<StayPoint> stayPoint) {
        // Null or empty input adds no markers. The icon is scaled to 30×30 once and shared by
        // every stay marker, and each marker is appended to stopMarkerList.
        List<LatLng> latLngs = new ArrayList<>();

        if (stayPoint != null && stayPoint.size() != 0) {
            latLngs.clear();
            for (int i = 0; i < stayPoint.size(); i++) {
                latLngs.add(new LatLng(stayPoint.get(i).getLatitude(), stayPoint.get(i).getLongitude()));
            }
        }
        BitmapDescriptor bdStop = null;
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.biaoji);
        Bitmap bitmap1 = BaiduMapUtil.zoomImg(bitmap, 30, 30);     //缩放图片
        bdStop = BitmapDescriptorFactory.fromBitmap(bitmap1);
        for (int i = 0; i < latLngs.size(); i++) {
            MarkerOptions option = new MarkerOptions().position(latLngs.get(i)).icon(bdStop);
            mMarkerStop = (Marker) (mBaiduMap.addOverlay(option));
            stopMarkerList.add(mMarkerStop);
        }
    }

    /**
     * 急加速和急刹车
     *
     * @param speedList
     */
    public void addSpeed(List<StayPoint> speedList) {
        // Icons are picked per entry: "273" uses the 40×40 acceleration icon and "274" the braking
        // icon. Any other id keeps bdStop from the previous entry.
        List<LatLng> latLngs = new ArrayList<>();
        Bitmap bitmap;
        Bitmap bitmap1;
        if (speedList != null && speedList.size() != 0) {
            latLngs.clear();
            for (int i = 0; i < speedList.size(); i++) {
                latLngs.add(new LatLng(speedList.get(i).getLatitude(), speedList.get(i).getLongitude()));
            }
        }
        MarkerOptions option = new MarkerOptions().perspective(true);
        BitmapDescriptor bdStop = null;
        for (int i = 0; i < speedList.size(); i++) {
            if (speedList.get(i).getWarnTypeId().equals("273")) {//急加速
                bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.jijia_btn);
                bitmap1 = BaiduMapUtil.zoomImg(bitmap, 40, 40);     //缩放图片
                bdStop = BitmapDescriptorFactory.fromBitmap(bitmap1);
            } else if (speedList.get(i).getWarnTypeId().equals("274")) {//急刹车
                bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.jijian_btn);
                bitmap1 = BaiduMapUtil.zoomImg(bitmap, 40, 40);     //缩放图片
                bdStop = BitmapDescriptorFactory.fromBitmap(bitmap1);
            }
            // latLngs was filled in the same order as speedList, so index i gives the same event's
            // position.
            option = new MarkerOptions().position(latLngs.get(i)).icon(bdStop);
            markerAlert = (Marker) (mBaiduMap.addOverlay(option));
            alertMarkerList.add(markerAlert);
        }
    }

}
