/*
 * Shows the status screen for one bracelet device: its map position, step count, battery, wear and
 * signal state, notices, and the menus and popups that act on it. initData posts the intent's
 * deviceId to the server. On success it stores the parsed Bracelet, with its track points
 * attached, in the shared bracelet field and calls initView, which rebuilds the map view and binds
 * every widget and listener from that object. The menu actions, SOS toggle, push-level popup, info
 * popup and delete flow all read that same field, so they only work after one initData call has
 * succeeded. The refresh button repeats the whole fetch-then-initView cycle.
 */
package com.iot.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Bracelet;
import com.iot.bean.TrackPoint;
import com.iot.servcie.HttpService;
import com.iot.ui.fragment.ShowDeviceFragment;
import com.iot.util.BaiduMapUtil;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.StringUtil;
import com.iot.util.Tool;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Map;

/**
 * Views are injected by ButterKnife in onCreate. The activity is also the listener for the popup
 * menu opened from the commit icon, so menu item clicks arrive in onMenuItemClick.
 */
public class BraceletActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.step_cnt)
    TextView stepCnt;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.step_layout)
    LinearLayout stepLayout;
    @BindView(R.id.electric)
    LinearLayout electric;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.move_locus_layout)
    LinearLayout moveLocusLayout;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.info)
    ImageView info;
    @BindView(R.id.iswear)
    LinearLayout iswear;
    @BindView(R.id.map_father)
    LinearLayout map_father;
    @BindView(R.id.showImage)
    ImageView showImage;
    @BindView(R.id.showView)
    LinearLayout showView;
    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.iswear_img)
    ImageView iswearImg;
    @BindView(R.id.iswear_tv)
    TextView iswearTv;
    @BindView(R.id.signal_iv)
    ImageView signalIv;
    @BindView(R.id.signal)
    LinearLayout signal;
    @BindView(R.id.activity_scope_layout)
    LinearLayout activityScopeLayout;
    @BindView(R.id.electric_vaule)
    TextView electricVaule;
    @BindView(R.id.install_date)
    TextView installDate;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.notice_layout)
    LinearLayout notice_layout;
    @BindView(R.id.refresh)
    LinearLayout refresh;
    @BindView(R.id.updown_btn)
    ImageView updownBtn;
    @BindView(R.id.top_right_layout)
    LinearLayout topRightLayout;
    @BindView(R.id.setup_rate)
    ImageView setupRate;
    @BindView(R.id.analysis_layout)
    LinearLayout analysisLayout;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.sos)
    ImageView sos;
    /**
     * Created in initView and replaced on each successful refresh; onDestroy destroys whichever
     * instance is current.
     */
    private TextureMapView mapView;
    /**
     * Taken from the current mapView in initView, so it changes whenever the map view is rebuilt.
     */
    private BaiduMap baiduMap;
    /**
     * Null until the first successful initData response, then replaced by each later successful
     * response. Most handlers dereference it without a check.
     */
    private Bracelet bracelet;
    /**
     * One field serves both the delete confirmation dialog and the progress dialog that
     * deleteDevice creates after it.
     */
    private SweetAlertDialog sweetAlertDialog;
    private AlertDialog alertDialog;
    /**
     * Built lazily on the first showLevelPop and reused after that. setLevel reads its current
     * content view to roll back the check marks when a request fails.
     */
    PopupWindow popLevel;
    /**
     * Built lazily on the first showInfoPop and reused after that.
     */
    PopupWindow popInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bracelet);
        ButterKnife.bind(this);
        back.setOnClickListener(v -> finish());
        commit.setVisibility(View.VISIBLE);
        commit.setImageResource(R.mipmap.item_list);
        // 8 dp is converted to pixels for each side so the padding looks the same size on
        // different screen densities.
        commit.setPadding(Tool.dip2px(this, 8), Tool.dip2px(this, 8), Tool.dip2px(this, 8),
                Tool.dip2px(this, 8));
        // A new PopupMenu is inflated on each tap; item clicks go to onMenuItemClick on this
        // activity.
        commit.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(this, view);
            popup.getMenuInflater().inflate(R.menu.menu_resource, popup.getMenu());
            popup.setOnMenuItemClickListener(BraceletActivity.this);
            popup.show();
        });
        // The dialog asks the user to allow collection of heart rate and blood pressure through
        // the watch. It cannot be cancelled, so its only exit is the confirm button, which calls
        // SharedPreferenceUtil.setBracelet with true.
        if (SharedPreferenceUtil.isBraceletFirstTime(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("系统将通过手表硬件的功能收集您的心率、血压，请您授予系统收集的权限，否则系统将无法为您提供心率、血压的监测功能。");
            builder.setPositiveButton("确认", (dialogInterface, i) -> {
                SharedPreferenceUtil.setBracelet(this, true);
            });
            builder.setCancelable(false);
            builder.show();
        }
        // The request is asynchronous. Listeners that depend on bracelet are attached only when
        // the response arrives in initView, so until then those views do nothing when tapped.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    /**
     * Precondition: bracelet is non-null, which holds because initData calls this only after
     * assigning it. Each refresh runs this again, replacing the listeners and the map view.
     */
    private void initView() {
        moveLocusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BraceletActivity.this, BraceletMapActivity.class);
                // The track points are passed as a JSON string; the leading "" + always makes the
                // extra a String.
                intent.putExtra("TrackPoint", "" + JSON.toJSONString(bracelet.getTrackPointList()));
                intent.putExtra("deviceid", "" + bracelet.getDeviceid());
                startActivity(intent);
            }
        });
        // The step row opens the step-analysis page only when a step count is present; otherwise
        // no listener is set here.
        if (StringUtil.isNotEmpty(bracelet.getStepCnt())) {
            stepLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BraceletActivity.this, WebActivity.class);
                    // The device id is appended as the deviceId query parameter of the web page
                    // that WebActivity loads.
                    intent.putExtra("url", "https://iot.example:8810/iot/iothtml/bracelet_step.html?deviceId=" + bracelet.getDeviceid());
                    intent.putExtra("title", "步数分析");
                    startActivity(intent);
                }
            });
        }
        activityScopeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BraceletActivity.this, EnclosureListActivity.class);
                intent.putExtra("deviceId", bracelet.getDeviceid());
                startActivity(intent);
            }
        });
        analysisLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BraceletActivity.this, WebActivity.class);
                intent.putExtra("url", "https://iot.example:8810/iot/iothtml/ana_week.html?deviceId=" + bracelet.getDeviceid());
                intent.putExtra("title", "本周分析");
                startActivity(intent);
            }
        });
        // Tapping showView undoes the collapse done when the map starts moving: it hides itself
        // and shows the info panel again.
        showView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showView.setVisibility(View.GONE);
                infoLayout.setVisibility(View.VISIBLE);
            }
        });
        // On a refresh the old map view is removed from its parent and destroyed before a new one
        // is added, so map_father holds only one map view.
        if (mapView != null) {
            map_father.removeView(mapView);
            mapView.onDestroy();
        }
        mapView = new TextureMapView(this);
        map_father.addView(mapView);
        // Hides the map view's second child, but only if it is an ImageView or ZoomControls; any
        // other child type is left visible.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        // A tap on the map or on a point of interest closes any open info window; the POI handler
        // returns false.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                baiduMap.hideInfoWindow();
                return false;
            }
        });
        // Only the start of a status change has an effect: it collapses the info panel and shows
        // the showView toggle. The other callbacks only log.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
                Log.e("onMapStatusChangeStart", "onMapStatusChangeStart");
                ///拖动地图
                infoLayout.setVisibility(View.GONE);
                showView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
                Log.e("onMapStatusChangeStart", "onMapStatusChangeStart");
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
                Log.e("onMapStatusChange", "onMapStatusChange");
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                Log.e("onMapStatusChangeFinish", "onMapStatusChangeFinish");
            }
        });
        // Refresh re-runs the whole load. On success initView rebuilds the map and rebinds every
        // view.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        title.setText(StringUtil.getDefaultString(bracelet.getDeviceName()));
        // The install date is shown as year, month and day on one line and the time on the next.
        // Without a date the text view keeps its previous content.
        if (bracelet.getValidDate() != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日\nHH:mm:ss");
            installDate.setText(StringUtil.getDefaultString(format.format(bracelet.getValidDate())));
        }
        // The notice row is hidden when there is no broadcast text, and otherwise shown with that
        // text.
        if (TextUtils.isEmpty(bracelet.getBroadcast())) {
            notice_layout.setVisibility(View.GONE);
        } else {
            notice_layout.setVisibility(View.VISIBLE);
            notice.setText(bracelet.getBroadcast());
            notice.setSelected(true);
        }
        stepCnt.setText(StringUtil.getDefaultString(bracelet.getStepCnt()));
        // The battery value always gets a percent sign appended, even when getDefaultString
        // returns its fallback.
        electricVaule.setText(StringUtil.getDefaultString(bracelet.getElectricValue()) + "%");

        // For producer code "10303" the wear and signal rows are hidden; every other code shows
        // both rows.
        if (bracelet.getProducer().equals("10303")) {
            iswear.setVisibility(View.GONE);
            signal.setVisibility(View.GONE);
        } else {
            signal.setVisibility(View.VISIBLE);
            iswear.setVisibility(View.VISIBLE);
            // The wear text is shown exactly as the server sends it. Only an exact match with the
            // worn string selects the worn icon; a null value shows the not-worn icon and text.
            if(bracelet.getIfWear()!=null){
                iswearTv.setText(bracelet.getIfWear());
                if(bracelet.getIfWear().equals("佩戴")){
                    iswearImg.setImageResource(R.mipmap.wear);
                }else {
                    iswearImg.setImageResource(R.mipmap.nowear);
                }
            }else {
                iswearImg.setImageResource(R.mipmap.nowear);
                iswearTv.setText("未佩戴");
            }
            // Signal strength is bucketed in steps of 10. For example, 27 is below 30 but not
            // below 20, so it gets signal2; 50 or more gets signal5. An empty value gets signal0.
            if(!TextUtils.isEmpty(bracelet.getSignalStren())){
                int s = Integer.valueOf(bracelet.getSignalStren());
                if(s < 10){
                    signalIv.setImageResource(R.mipmap.signal0);
                }else if(s < 20){
                    signalIv.setImageResource(R.mipmap.signal1);
                }else if(s < 30){
                    signalIv.setImageResource(R.mipmap.signal2);
                }else if(s < 40){
                    signalIv.setImageResource(R.mipmap.signal3);
                }else if(s < 50){
                    signalIv.setImageResource(R.mipmap.signal4);
                }else {
                    signalIv.setImageResource(R.mipmap.signal5);
                }
            }else {
                signalIv.setImageResource(R.mipmap.signal0);
            }
        }

        // Toggles the top-right panel and swaps the arrow icon to match: down when hidden, up when
        // shown.
        updownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (topRightLayout.getVisibility() == View.VISIBLE) {
                    topRightLayout.setVisibility(View.GONE);
                    updownBtn.setImageResource(R.mipmap.down_btn);
                } else {
                    topRightLayout.setVisibility(View.VISIBLE);
                    updownBtn.setImageResource(R.mipmap.up_btn);
                }
            }
        });
        // Producer code "10307" gets the SOS toggle instead of the push-level button. An SOS
        // status of "0" shows open_sos; any other value shows closed_sos.
        if (bracelet.getProducer().equals("10307")) {
            setupRate.setVisibility(View.GONE);
            sos.setVisibility(View.VISIBLE);
            if(bracelet.getSosStatus().equals("0")){
                sos.setImageResource(R.mipmap.open_sos);
            }else {
                sos.setImageResource(R.mipmap.closed_sos);
            }
            sos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sos();
                }
            });
        } else {
            sos.setVisibility(View.GONE);
            setupRate.setVisibility(View.VISIBLE);
            setupRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLevelPop();
                }
            });
        }
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInfoPop();
            }
        });
        // Only the first track point is used. It sets the address text and is the only point
        // passed to the map, so one holds zero or one element.
        ArrayList<TrackPoint> one = new ArrayList<>();
        if (bracelet.getTrackPointList() != null && bracelet.getTrackPointList().size() >= 1) {
            address.setText(bracelet.getTrackPointList().get(0).getPointTxt());
            one.add(bracelet.getTrackPointList().get(0));
        }
        // The polyline is drawn on the main thread 500 ms later rather than right away. An empty
        // list is still passed when there are no track points.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaiduMapUtil.addPolyline(baiduMap, one, BraceletActivity.this);
            }
        }, 500);
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.location:
                Intent intent = new Intent(BraceletActivity.this, BraceletDataActivity.class);
                // The whole Bracelet object is serialized to JSON and passed as a string extra.
                intent.putExtra("bracelet", "" + JSON.toJSONString(bracelet));
                startActivity(intent);
                break;
            case R.id.id_remove_item:
                // 删除当前设备
                sweetAlertDialog = new SweetAlertDialog(BraceletActivity.this, SweetAlertDialog.NORMAL_TYPE);
                sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                sweetAlertDialog.setTitleText("是否删除当前设备");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.showCancelButton(true);
                sweetAlertDialog.setConfirmText("确定");
                // Confirming closes this dialog and then calls deleteDevice, which replaces
                // sweetAlertDialog with a progress dialog.
                sweetAlertDialog.setConfirmClickListener(dialog -> {
                    dialog.cancel();
                    dialog.dismiss();
                    deleteDevice();
                });
                sweetAlertDialog.setCancelText("取消");
                sweetAlertDialog.setCancelClickListener(dialog -> {
                    dialog.cancel();
                    dialog.dismiss();
                });
                sweetAlertDialog.show();
                break;
            case R.id.id_person_item:
                // 位置人员列表
                if (bracelet == null) break;
                intent = new Intent(BraceletActivity.this, PersonListActivity.class);
                intent.putExtra("placeId", bracelet.getPlaceId());
                startActivity(intent);
                break;
        }
        return false;
    }

    /**
     * Toggles the device's SOS state on the server. On a return code of "1" it flips the local
     * status between "0" and "1" and updates the icon. For example, "0" becomes "1" with
     * closed_sos, which matches the mapping in initView. The server's message is shown as a toast
     * in both the success and failure branches.
     */
    private void sos() {
        Map params = new ArrayMap();
        params.put("deviceId", "" + bracelet.getDeviceid());
        params.put("imei", "" + bracelet.getImei());
        HttpService.createHttpService(this).okHttpPost("https://iot.example:8810/iot/app/updateSosStatus", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    // The new state is derived from the local sosStatus, not read from the
                    // response.
                    if(bracelet.getSosStatus().equals("0")){
                        sos.setImageResource(R.mipmap.closed_sos);
                        bracelet.setSosStatus("1");
                        Toast.makeText(BraceletActivity.this, baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                    }else {
                        sos.setImageResource(R.mipmap.open_sos);
                        bracelet.setSosStatus("0");
                        Toast.makeText(BraceletActivity.this, baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BraceletActivity.this, baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(BraceletActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the device by the deviceId intent extra. String concatenation sends a missing extra as
     * the text "null". On a non-"1" return code, bracelet keeps its previous value (null on the
     * first load) and only a toast is shown.
     */
    private void initData() {
        Map params = new ArrayMap();
        params.put("deviceId", "" + getIntent().getStringExtra("deviceId"));
        HttpService.createHttpService(this).okHttpPost("https://iot.example:8810/iot/app/checkIfImplement", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    // The response object becomes the Bracelet and the response list becomes its
                    // track points. The list must be attached before initView, because initView
                    // and the menu actions read it from bracelet.
                    bracelet = baseBean.getResponseObj(Bracelet.class);
                    ArrayList<TrackPoint> speedList = (ArrayList<TrackPoint>) baseBean.getResponseList(new TypeReference<ArrayList<TrackPoint>>() {
                    });
                    bracelet.setTrackPointList(speedList);
                    initView();
                } else {
                    Toast.makeText(BraceletActivity.this, baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(BraceletActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    ///删除设备
    public void deleteDevice() {
        // Returns early while no device is loaded. Otherwise it sends the customer id from stored
        // user data together with the device id.
        if (bracelet == null) return;
        Map params = new ArrayMap();
        params.put("custId", "" + SharedPreferenceUtil.getUserData(BraceletActivity.this).getCustId());
        params.put("deviceId", "" + bracelet.getDeviceid());
        // The progress dialog stays open and is later switched in place to a success or error
        // dialog, instead of a new dialog being opened.
        sweetAlertDialog = new SweetAlertDialog(BraceletActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        sweetAlertDialog.setTitleText("正在删除设备");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
        HttpService.createHttpService(BraceletActivity.this).okHttpPost("https://iot.example:8810/iot/app/deleteDevice", params, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    // Only a successful delete closes the activity, and only when the user presses
                    // confirm.
                    sweetAlertDialog.setTitleText("设备已删除!")
                            .setConfirmText("确定")
                            .setConfirmClickListener(dialog -> {
                                finish();
                            })
                            .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                } else {
                    // On failure the dialog changes to the error type with no confirm action, so
                    // the activity stays open; the server message is also shown as a toast.
                    sweetAlertDialog.setTitleText("设备删除失败!")
                            .setConfirmText("确定")
                            .setConfirmClickListener(null)
                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    Toast.makeText(BraceletActivity.this, baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                // On a network failure the dialog shows the same error state as a rejected
                // request.
                sweetAlertDialog.setTitleText("设备删除失败!")
                        .setConfirmText("确定")
                        .setConfirmClickListener(null)
                        .changeAlertType(SweetAlertDialog.ERROR_TYPE);
            }
        });
    }


    /**
     * Sends the chosen push level as pushStatus. On success it stores the level and shows the
     * matching toast for "0", "1" or "2". On failure it redraws the popup's check marks from the
     * stored level, undoing the selection the click handler made. Example: stored "1", the user
     * taps the third row, the request fails, and the marks return to the second row.
     */
    private void setLevel(String level) {
        Map params = new ArrayMap();
        params.put("deviceId", "" + bracelet.getDeviceid());
        params.put("imei", "" + bracelet.getImei());
        params.put("pushStatus", "" + level);
        HttpService.createHttpService(this).okHttpPost("https://iot.example:8810/iot/app/updatePushStatus", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    bracelet.setPushLevel(level);
                    if (bracelet.getPushLevel().equals("0")) {
                        Toast.makeText(BraceletActivity.this, "设置基础合约套餐成功！", Toast.LENGTH_SHORT).show();
                    } else if (bracelet.getPushLevel().equals("1")) {
                        Toast.makeText(BraceletActivity.this, "设置中档超值套餐成功！", Toast.LENGTH_SHORT).show();
                    } else if (bracelet.getPushLevel().equals("2")) {
                        Toast.makeText(BraceletActivity.this, "设置超级定位套餐成功！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BraceletActivity.this, baseBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                    // popLevel is non-null here, because setLevel is only called from views inside
                    // that popup.
                    ShowDeviceFragment.showLevelChecks(popLevel.getContentView(), bracelet.getPushLevel());
                }
            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(BraceletActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                ShowDeviceFragment.showLevelChecks(popLevel.getContentView(), bracelet.getPushLevel());
            }
        });
    }

    private void showLevelPop() {
        // A new content view is inflated on each call, with its own click handlers wired below.
        View view = getLayoutInflater().inflate(R.layout.pop_level, null);
        Button button = view.findViewById(R.id.commit);
        ImageView cg_im = view.findViewById(R.id.cg_im);
        ImageView zp_im = view.findViewById(R.id.zp_im);
        ImageView gp_im = view.findViewById(R.id.gp_im);

        LinearLayout cgLayout = view.findViewById(R.id.cg_layout);
        LinearLayout zpLayout = view.findViewById(R.id.zp_layout);
        LinearLayout gpLayout = view.findViewById(R.id.gp_layout);

        // Each row ignores a tap on the level already stored. Otherwise it moves the check mark at
        // once and then sends the request, leaving setLevel to roll back on failure.
        cgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bracelet.getPushLevel().equals("0")) {
                    return;
                }
                cg_im.setImageResource(R.mipmap.checkbox_select);
                zp_im.setImageResource(R.mipmap.checkbox);
                gp_im.setImageResource(R.mipmap.checkbox);
                setLevel("0");
            }
        });
        zpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bracelet.getPushLevel().equals("1")) {
                    return;
                }
                cg_im.setImageResource(R.mipmap.checkbox);
                zp_im.setImageResource(R.mipmap.checkbox_select);
                gp_im.setImageResource(R.mipmap.checkbox);
                setLevel("1");
            }
        });
        gpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bracelet.getPushLevel().equals("2")) {
                    return;
                }
                cg_im.setImageResource(R.mipmap.checkbox);
                zp_im.setImageResource(R.mipmap.checkbox);
                gp_im.setImageResource(R.mipmap.checkbox_select);
                setLevel("2");
            }
        });
        // The window is created only once; later calls reuse it with the same animation and touch
        // settings.
        if (popLevel == null) {
            popLevel = new PopupWindow(view,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            popLevel.setAnimationStyle(R.style.popwin_anim_style2);
            //这里才是真正让PopupWindow响应事件的属性
            popLevel.setTouchable(true);
            popLevel.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            popLevel.setOutsideTouchable(true);
        }
        // The initial marks follow the stored level. Any value other than "0", "1" or "2" leaves
        // the images as the layout defines them.
        if (bracelet.getPushLevel().equals("0")) {
            cg_im.setImageResource(R.mipmap.checkbox_select);
            zp_im.setImageResource(R.mipmap.checkbox);
            gp_im.setImageResource(R.mipmap.checkbox);
        } else if (bracelet.getPushLevel().equals("1")) {
            cg_im.setImageResource(R.mipmap.checkbox);
            zp_im.setImageResource(R.mipmap.checkbox_select);
            gp_im.setImageResource(R.mipmap.checkbox);
        } else if (bracelet.getPushLevel().equals("2")) {
            cg_im.setImageResource(R.mipmap.checkbox);
            zp_im.setImageResource(R.mipmap.checkbox);
            gp_im.setImageResource(R.mipmap.checkbox_select);
        }
        // Only when the popup is not already open is the new view installed and the window dimmed
        // to 0.4 alpha. If it is open, the view inflated on this call is never attached.
        if (!popLevel.isShowing()) {
            popLevel.setContentView(view);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            //设置背景颜色变暗
            params.alpha = 0.4f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params);
            popLevel.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        // Dismissing the popup sets the window alpha back to 1, undoing the dimming applied when
        // it was shown.
        popLevel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //背景不透明度
                WindowManager.LayoutParams params1 = getWindow().getAttributes();
                params1.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params1);
            }
        });
    }


    /**
     * Shows heart rate and blood pressure in a centered popup, using the same lazy-create, dim and
     * restore pattern as showLevelPop.
     */
    private void showInfoPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_info, null);
        TextView heartRateTv = view.findViewById(R.id.heartRate);
        TextView floodBTv = view.findViewById(R.id.floodB);
        TextView floodHTv = view.findViewById(R.id.floodH);

        LinearLayout heartLayout = view.findViewById(R.id.heart_layout);
        LinearLayout bloodLayout = view.findViewById(R.id.blood_layout);

        // The heart row opens the heart-rate analysis page only when a heart rate value is
        // present.
        if (StringUtil.isNotEmpty(bracelet.getHeartRate())) {
            heartLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(BraceletActivity.this, WebActivity.class);
                    intent.putExtra("url", "https://iot.example:8810/iot/iothtml/bracelet_heart.html?deviceId=" + bracelet.getDeviceid());
                    intent.putExtra("title", "心率分析");
                    startActivity(intent);
                }
            });
        }

        // The blood row is clickable only when both blood pressure values are non-empty; if either
        // is missing, no listener is set.
        if (StringUtil.isNotEmpty(bracelet.getFloodB()) && StringUtil.isNotEmpty(bracelet.getFloodH())) {
            bloodLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BraceletActivity.this, WebActivity.class);
                    intent.putExtra("url", "https://iot.example:8810/iot/iothtml/bracelet_blood.html?deviceId=" + bracelet.getDeviceid());
                    intent.putExtra("title", "血压分析");
                    startActivity(intent);
                }
            });
        }

        // Each value falls back to StringUtil.getDefaultString's default when empty.
        floodBTv.setText(StringUtil.getDefaultString(bracelet.getFloodB()));
        floodHTv.setText(StringUtil.getDefaultString(bracelet.getFloodH()));
        heartRateTv.setText(StringUtil.getDefaultString(bracelet.getHeartRate()));
        if (popInfo == null) {
            popInfo = new PopupWindow(view,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            popInfo.setAnimationStyle(R.style.popwin_anim_style);
            //这里才是真正让PopupWindow响应事件的属性
            popInfo.setTouchable(true);
            popInfo.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            popInfo.setOutsideTouchable(true);
        }
        // As with the level popup, a view inflated while the popup is already showing is
        // discarded.
        if (!popInfo.isShowing()) {
            popInfo.setContentView(view);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            //设置背景颜色变暗
            params.alpha = 0.4f;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(params);
            popInfo.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        // Restores full window opacity when the info popup closes.
        popInfo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //背景不透明度
                WindowManager.LayoutParams params1 = getWindow().getAttributes();
                params1.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params1);
            }
        });
    }
}
