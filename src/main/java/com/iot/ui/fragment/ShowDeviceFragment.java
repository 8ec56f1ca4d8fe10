/*
 * Shows one chosen IoT device as a panel inside a fragment, with a button to pick another. The
 * chosen device is stored through SharedPreferenceUtil and read back in onCreateView. chooseType
 * sends it, by type code, to a loader (initBracelet, initGas or initSJ). Each loader posts the
 * device id, and on success inflates a layout into showView, puts it plus the shared changeView
 * into contentView, and fills it through the matching init*View method. The bracelet panel also
 * keeps the loaded Bracelet in a field, which the SOS toggle, the push-level popup and the info
 * popup read and update.
 */
package com.iot.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Bracelet;
import com.iot.bean.Device;
import com.iot.bean.TrackPoint;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BraceletActivity;
import com.iot.ui.activity.BraceletMapActivity;
import com.iot.ui.activity.DeviceListActivity;
import com.iot.ui.activity.EnclosureListActivity;
import com.iot.ui.activity.GasActivity;
import com.iot.ui.activity.WebActivity;
import com.iot.util.BaiduMapUtil;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.StringUtil;
import com.iot.util.Tool;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Map;

public class ShowDeviceFragment extends Fragment {
    /**
     * Last Bracelet loaded by initBracelet. sos(), setLevel() and the two popups read it and
     * change it in place, so it must be set before any of them runs.
     */
    Bracelet bracelet;

    LinearLayout root;
    @BindView(R.id.nested_sl)
    NestedScrollView nestedSl;
    @BindView(R.id.add_show)
    LinearLayout addShow;
    ImageView setupRate;
    ImageView sos;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    /**
     * "Change default device" row, built in chooseType and added under each loaded panel by the
     * load callbacks.
     */
    private View changeView;

    private Unbinder unbinder;
    /**
     * The map view of the current bracelet panel, destroyed when the panel is replaced.
     */
    private TextureMapView mapView;
    /**
     * Panel currently shown in contentView. Each successful load callback replaces it, and the
     * init*View methods look up their child views only inside it.
     */
    private View showView;

    @OnClick(R.id.add_show)
    public void onViewClicked() {
        // Opens the device list in user mode. The picked device comes back through
        // onActivityResult under the number 1990.
        Intent intent = new Intent(getActivity(), DeviceListActivity.class);
        intent.putExtra("type", DeviceListActivity.BY_USER);
        startActivityForResult(intent, 1990);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1990 is handled, and data must then carry a "device" extra. The pick is
        // saved as the shown device before the panel loads, so it is restored the next time the
        // view is created.
        if (resultCode == 1990) {
            Device device = (Device) data.getSerializableExtra("device");
            SharedPreferenceUtil.setShowDevice(getActivity(), device);
            chooseType(device);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_device, container, false);
        // root and the ButterKnife-bound contentView both resolve to R.id.content_view. root is
        // kept so initSJ can inflate with a parent.
        root = (LinearLayout) view.findViewById(R.id.content_view);
        unbinder = ButterKnife.bind(this, view);
        // With a saved device, the panel loads straight away. Otherwise only the "add" prompt
        // shows, and nothing loads until the user picks a device.
        if (SharedPreferenceUtil.getShowDevice(getActivity()) != null) {
            chooseType(SharedPreferenceUtil.getShowDevice(getActivity()));
        } else {
            addShow.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the map view made by initBraceletView and drops the reference, so a later view
        // starts without it. This runs before unbind while the fields are still valid.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        unbinder.unbind();
    }

    /**
     * Two-step dispatch: the type string is first mapped to an index, then the index picks the
     * loader. For example, "109" gives 1 and runs initBracelet, and "112" gives 3 and runs
     * initGas. An index of 0, or an unknown type that stays at -1, loads no panel, but the change
     * row is still built.
     */
    private void chooseType(Device device) {
        int cur = -1;
        switch (device.getDeviceType()) {
            case "102":
                cur = 0;
                break;
            case "103":
            case "109":
                cur = 1;
                break;
            case "107":
                cur = 2;
                break;
            case "112":
                cur = 3;
                break;
            case "111":
                cur = 4;
                break;
        }
        // "107" and "112" both use initGas; initGasView later tells them apart by the device's own
        // type.
        switch (cur) {
            case 0:
                break;
            case 1:
                initBracelet(showView, device);
                break;
            case 2:
                initGas(showView, device);
                break;
            case 3:
                initGas(showView, device);
                break;
            case 4:
                initSJ(showView, device);
                break;
        }
        //添加更换页
        changeView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_add_show, null);
        // A fresh change row is inflated on each call, and its click starts the same device picker
        // as the add button. The load callbacks read the changeView field when their response
        // arrives and add it under the panel.
        LinearLayout addShow = (LinearLayout) changeView.findViewById(R.id.add_show);
        TextView textView = (TextView) changeView.findViewById(R.id.text);
        textView.setText("更换默认设备");
        addShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DeviceListActivity.class);
                intent.putExtra("type", DeviceListActivity.BY_USER);
                startActivityForResult(intent, 1990);
            }
        });
    }

    /**
     * Looks up the bracelet by device id, then builds the bracelet panel from the response. The
     * refresh button also calls it, so each call rebuilds the whole panel and map.
     */
    private void initBracelet(View view, final Device device) {
        //根据deviceId查询手环信息
        Map<String, String> map = new ArrayMap<>();
        // The id is sent as text; a null id becomes "null" through string concatenation.
        map.put("deviceId", "" + device.getDeviceid());

        HttpService.createHttpService(getActivity()).okHttpPost("https://api.devices.example:8810/iot/app/checkIfImplement", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Return code "1" is the only success value. Any other code, or a null one, is an
                // error and shows the server's message.
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    bracelet = (Bracelet) bean.getResponseObj(Bracelet.class);
                    // The response holds the bracelet as its object and its track points as a
                    // separate list. The list is attached to the bracelet before the panel reads
                    // it.
                    ArrayList<TrackPoint> trackPoints = (ArrayList<TrackPoint>) bean.getResponseList(new TypeReference<ArrayList<TrackPoint>>() {
                    });
                    if (bracelet != null) {
                        bracelet.setTrackPointList(trackPoints);
                    }

                    // If the bracelet object is null, even with code "1", the panel and
                    // contentView stay unchanged.
                    if (bracelet != null) {
                        showView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bracelet, null);

                        // Clears the old panel and change row first, so a refresh never stacks two
                        // panels.
                        contentView.removeAllViews();
                        contentView.addView(showView);
                        contentView.addView(changeView);
                        initBraceletView(bracelet, device);
                    }

                } else {
                    // On an error code, the saved device is cleared and the add prompt shows
                    // again, so the next start does not retry this device.
                    Toast.makeText(getActivity(), "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    SharedPreferenceUtil.setShowDevice(getActivity(), null);
                    addShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(IOException e) {
                // The callback may arrive after the fragment has left its activity, so the toast
                // is shown only while getActivity() is non-null.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 百度地图手环
     */
    private void initBraceletView(final Bracelet bracelet, final Device device) {


        // Fills the panel from the given bracelet in order: click targets, then a non-interactive
        // map preview, then the text fields, producer-specific controls, and finally a delayed
        // route drawing. All lookups go through showView, so the layout must already be inflated
        // and attached.
        LinearLayout mapFather = (LinearLayout) showView.findViewById(R.id.map_father);
        TextView stepCnt = (TextView) showView.findViewById(R.id.step_cnt);
        TextView electricValue = (TextView) showView.findViewById(R.id.electric_vaule);
        TextView installDate = (TextView) showView.findViewById(R.id.install_date);
        setupRate = (ImageView) showView.findViewById(R.id.setup_rate);
        sos = (ImageView) showView.findViewById(R.id.sos);

        TextView address = (TextView) showView.findViewById(R.id.address);
        TextView notice = (TextView) showView.findViewById(R.id.notice);
        TextView isWearTv = (TextView) showView.findViewById(R.id.iswear_tv);

        LinearLayout refresh = (LinearLayout) showView.findViewById(R.id.refresh);
        LinearLayout noticeLayout = (LinearLayout) showView.findViewById(R.id.notice_layout);

        ImageView signal_iv = (ImageView) showView.findViewById(R.id.signal_iv);
        ImageView isWearImg = (ImageView) showView.findViewById(R.id.iswear_img);

        final LinearLayout analysisLayout = (LinearLayout) showView.findViewById(R.id.analysis_layout);
        LinearLayout activity_scope_layout = (LinearLayout) showView.findViewById(R.id.activity_scope_layout);
        LinearLayout step_layout = (LinearLayout) showView.findViewById(R.id.step_layout);
        LinearLayout move_locus_layout = (LinearLayout) showView.findViewById(R.id.move_locus_layout);

        LinearLayout isWearLayout = (LinearLayout) showView.findViewById(R.id.iswear);
        LinearLayout signalLayout = (LinearLayout) showView.findViewById(R.id.signal);

        final LinearLayout topRightLayout = (LinearLayout) showView.findViewById(R.id.top_right_layout);
        final ImageView updownBtn = (ImageView) showView.findViewById(R.id.updown_btn);
        final ImageView info = (ImageView) showView.findViewById(R.id.info);


        // The track list goes to the map screen as a JSON string made by fastjson, together with
        // the device id.
        move_locus_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BraceletMapActivity.class);
                intent.putExtra("TrackPoint", "" + JSON.toJSONString(bracelet.getTrackPointList()));
                intent.putExtra("deviceid", "" + bracelet.getDeviceid());
                startActivity(intent);

            }
        });
        // The step analysis page opens only when a step count is present; otherwise the step row
        // has no click action.
        if (StringUtil.isNotEmpty(bracelet.getStepCnt())) {
            step_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "http://203.0.113.10:8389/iot/iothtml/bracelet_step.html?deviceId=" + bracelet.getDeviceid());
                    intent.putExtra("title", "步数分析");
                    startActivity(intent);
                }
            });
        }
        // Opens the enclosure list for this bracelet's device id.
        activity_scope_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), EnclosureListActivity.class);
                intent.putExtra("deviceId", bracelet.getDeviceid());
                startActivity(intent);
            }
        });
        // The weekly analysis web page gets the device id as a query parameter and a fixed title.
        analysisLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://203.0.113.10:8389/iot/iothtml/ana_week.html?deviceId=" + bracelet.getDeviceid());
                intent.putExtra("title", "本周分析");
                startActivity(intent);
            }
        });


        // A refresh builds a new map view, so the previous one is destroyed here before the field
        // is replaced.
        if (mapView != null) {
            mapView.onDestroy();
        }
        TextureMapView textureMapView = new TextureMapView(getActivity());
        mapView = textureMapView;
        mapFather.addView(textureMapView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, Tool.dip2px(getActivity(), 400)));
        final BaiduMap baiduMap = textureMapView.getMap();
        // Hides the map's child at index 1, but only when it is an ImageView or ZoomControls.
        View view = textureMapView.getChildAt(1);
        if (view != null && (view instanceof ImageView || view instanceof ZoomControls)) {
            view.setVisibility(View.INVISIBLE);
        }
        textureMapView.showScaleControl(false);

        //隐藏缩放控件
        textureMapView.showZoomControls(false);
        // All gestures are turned off, so the map is a fixed preview and a tap only opens the
        // detail screen.
        UiSettings settings = baiduMap.getUiSettings();
        //设置禁用滑动
        settings.setScrollGesturesEnabled(false);
        settings.setAllGesturesEnabled(false);
        settings.setOverlookingGesturesEnabled(false);
        settings.setZoomGesturesEnabled(false);
        // A tap on the map or on a point of interest opens BraceletActivity for this device.
        // onMapPoiClick returns false.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(getActivity(), BraceletActivity.class);
                intent.putExtra("deviceId", bracelet.getDeviceid());
                getActivity().startActivity(intent);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                Intent intent = new Intent(getActivity(), BraceletActivity.class);
                intent.putExtra("deviceId", bracelet.getDeviceid());
                getActivity().startActivity(intent);
                return false;
            }
        });

        // Refresh reloads through initBracelet with the same device, which rebuilds showView and
        // the map.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initBracelet(showView, device);
            }
        });

        // The date is printed as year, month and day, then a line break, then hours, minutes and
        // seconds. With no valid date, the view keeps its layout text.
        if (bracelet.getValidDate() != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日\nHH:mm:ss");
            String date = simpleDateFormat.format(bracelet.getValidDate());
            installDate.setText(StringUtil.getDefaultString(date));
        }


        // The broadcast row shows only for a non-empty broadcast. setSelected(true) lets a marquee
        // TextView scroll.
        if (TextUtils.isEmpty(bracelet.getBroadcast())) {
            noticeLayout.setVisibility(View.GONE);
        } else {
            noticeLayout.setVisibility(View.VISIBLE);
            notice.setText(bracelet.getBroadcast());
            notice.setSelected(true);
        }

        stepCnt.setText(StringUtil.getDefaultString(bracelet.getStepCnt()));
        // The percent sign is always added; for example, an electric value of "85" shows "85%".
        electricValue.setText(StringUtil.getDefaultString(bracelet.getElectricValue()) + "%");

        // Producer "10303" hides the signal and wear rows. Every other producer shows them.
        // getProducer() must not be null here.
        if (bracelet.getProducer().equals("10303")) {
            signalLayout.setVisibility(View.GONE);
            isWearLayout.setVisibility(View.GONE);
        } else {
            signalLayout.setVisibility(View.VISIBLE);
            isWearLayout.setVisibility(View.VISIBLE);
            if (bracelet.getIfWear() != null) {
                isWearTv.setText(bracelet.getIfWear());
                // Only the exact text "佩戴" gets the wear icon. Any other text shows as given, with
                // the no-wear icon.
                if (bracelet.getIfWear().equals("佩戴")) {
                    isWearImg.setImageResource(R.mipmap.wear);
                } else {
                    isWearImg.setImageResource(R.mipmap.nowear);
                }
            } else {
                isWearImg.setImageResource(R.mipmap.nowear);
                isWearTv.setText("未佩戴");
            }

            if (!TextUtils.isEmpty(bracelet.getSignalStren())) {
                // Signal strength falls into bands of ten: 0–9 shows signal0, and so on, and 50 or
                // more shows signal5. For example, "25" shows signal2. A non-numeric string makes
                // Integer.valueOf throw.
                int value = Integer.valueOf(bracelet.getSignalStren());
                if (value < 10) {
                    signal_iv.setImageResource(R.mipmap.signal0);
                } else if (value < 20) {
                    signal_iv.setImageResource(R.mipmap.signal1);

                } else if (value < 30) {
                    signal_iv.setImageResource(R.mipmap.signal2);
                } else if (value < 40) {
                    signal_iv.setImageResource(R.mipmap.signal3);
                } else if (value < 50) {
                    signal_iv.setImageResource(R.mipmap.signal4);
                } else {
                    signal_iv.setImageResource(R.mipmap.signal5);
                }

            } else {
                signal_iv.setImageResource(R.mipmap.signal0);
            }

        }
        // The arrow toggles the top-right block between visible and gone, and swaps its icon to
        // match.
        updownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topRightLayout.getVisibility() == View.VISIBLE) {
                    topRightLayout.setVisibility(View.GONE);
                    updownBtn.setImageResource(R.mipmap.down_btn);
                } else {
                    topRightLayout.setVisibility(View.VISIBLE);
                    updownBtn.setImageResource(R.mipmap.up_btn);
                }
            }
        });

        // Producer "10307" shows the SOS toggle and hides the rate setting; others do the reverse.
        // The SOS icon shows open_sos when the status is "0", and closed_sos for any other value.
        if (bracelet.getProducer().equals("10307")) {
            setupRate.setVisibility(View.GONE);
            sos.setVisibility(View.VISIBLE);
            if (bracelet.getSosStatus().equals("0")) {
                sos.setImageResource(R.mipmap.open_sos);
            } else {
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
                public void onClick(View v) {
                    showLevelPop();
                }
            });
        }
        // The words under the SOS and rate icons show and hide with them.
        showView.findViewWithTag("sos_word").setVisibility(sos.getVisibility());
        showView.findViewWithTag("setup_rate_word").setVisibility(setupRate.getVisibility());


        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoPop();
            }
        });

        // Only the first track point is copied into the list drawn on the map, and its text
        // becomes the address. With no points, the address keeps its layout text and an empty list
        // is drawn.
        final ArrayList<TrackPoint> trackPointList = new ArrayList<>();
        if (bracelet.getTrackPointList() != null && bracelet.getTrackPointList().size() >= 1) {
            address.setText(((TrackPoint) bracelet.getTrackPointList().get(0)).getPointTxt());
            trackPointList.add((TrackPoint) bracelet.getTrackPointList().get(0));
        }


        // The polyline is drawn 500 ms later through a Handler on the calling thread's looper,
        // using the map captured from this panel.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaiduMapUtil.addPolyline(baiduMap, trackPointList, getActivity());
            }
        }, 500);

    }

    /**
     * Push-level popup, created on first use and kept for later openings. setLevel reads its
     * content view to undo a failed change.
     */
    PopupWindow popLevel;

    /**
     * Sends the chosen push level with the device id and imei. The bracelet's level is updated
     * only after the server accepts it.
     */
    private void setLevel(final String level) {
        Map<String, String> map = new ArrayMap<>();
        map.put("deviceId", "" + bracelet.getDeviceid());
        map.put("imei", "" + bracelet.getImei());
        map.put("pushStatus", "" + level);

        HttpService.createHttpService(getActivity()).okHttpPost("https://api.devices.example:8810/iot/app/updatePushStatus", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    bracelet.setPushLevel(level);
                    // Each accepted level "0", "1" or "2" gets its own success toast; other values
                    // get none.
                    if (bracelet.getPushLevel().equals("0")) {
                        Toast.makeText(getActivity(), "设置基础合约套餐成功！", Toast.LENGTH_SHORT).show();
                    } else if (bracelet.getPushLevel().equals("1")) {
                        Toast.makeText(getActivity(), "设置中档超值套餐成功！", Toast.LENGTH_SHORT).show();
                    } else if (bracelet.getPushLevel().equals("2")) {
                        Toast.makeText(getActivity(), "设置超级定位套餐成功！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On rejection or network failure, the checkboxes go back to the bracelet's
                    // unchanged level. popLevel is non-null here because only its rows call
                    // setLevel.
                    Toast.makeText(getActivity(), "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    showLevelChecks(popLevel.getContentView(), bracelet.getPushLevel());
                }
            }

            @Override
            public void onFail(IOException e) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                }
                showLevelChecks(popLevel.getContentView(), bracelet.getPushLevel());
            }
        });
    }

    /**
     * Sets a level popup's (pop_level) checkbox icons back to the given pushLevel. BraceletActivity
     * uses it for its own level popup too.
     */
    public static void showLevelChecks(View levelView, String pushLevel) {
        ((ImageView) levelView.findViewById(R.id.cg_im)).setImageResource(pushLevel.equals("0") ? R.mipmap.checkbox_select : R.mipmap.checkbox);
        ((ImageView) levelView.findViewById(R.id.zp_im)).setImageResource(pushLevel.equals("1") ? R.mipmap.checkbox_select : R.mipmap.checkbox);
        ((ImageView) levelView.findViewById(R.id.gp_im)).setImageResource(pushLevel.equals("2") ? R.mipmap.checkbox_select : R.mipmap.checkbox);
    }

    /**
     * Builds a new pop_level view on each call, wires its three level rows, marks the current
     * level, and shows it at the bottom of the window with the activity dimmed.
     */
    private void showLevelPop() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_level, null);
        Button commit = (Button) contentView.findViewById(R.id.commit);
        final ImageView cg_im = (ImageView) contentView.findViewById(R.id.cg_im);
        final ImageView zp_im = (ImageView) contentView.findViewById(R.id.zp_im);
        final ImageView gp_im = (ImageView) contentView.findViewById(R.id.gp_im);
        LinearLayout cg_layout = (LinearLayout) contentView.findViewById(R.id.cg_layout);
        LinearLayout zp_layout = (LinearLayout) contentView.findViewById(R.id.zp_layout);
        LinearLayout gp_layout = (LinearLayout) contentView.findViewById(R.id.gp_layout);
        cg_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the level already set does nothing and sends no request. Otherwise the
                // checkboxes change at once, before the server answers.
                if (bracelet.getPushLevel().equals("0")) {
                    return;
                }
                cg_im.setImageResource(R.mipmap.checkbox_select);
                zp_im.setImageResource(R.mipmap.checkbox);
                gp_im.setImageResource(R.mipmap.checkbox);
                setLevel("0");
            }
        });
        zp_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bracelet.getPushLevel().equals("1")) {
                    return;
                }

                cg_im.setImageResource(R.mipmap.checkbox);
                zp_im.setImageResource(R.mipmap.checkbox_select);
                gp_im.setImageResource(R.mipmap.checkbox);

                setLevel("1");
            }
        });
        gp_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bracelet.getPushLevel().equals("2")) {
                    return;
                }

                cg_im.setImageResource(R.mipmap.checkbox);
                zp_im.setImageResource(R.mipmap.checkbox);
                gp_im.setImageResource(R.mipmap.checkbox_select);

                setLevel("2");
            }
        });

        // The PopupWindow is built once and reused. Animation and outside-touch dismissal are set
        // only here, on first creation.
        if (popLevel == null) {

            popLevel = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popLevel.setAnimationStyle(R.style.popwin_anim_style2);
            popLevel.setTouchable(true);
            // 设置背景，点击外部隐藏掉
            Drawable dw = getResources().getDrawable(android.R.color.transparent);
            popLevel.setBackgroundDrawable(dw);
            popLevel.setOutsideTouchable(true);
        }

        // Marks the current level on the new view; for any other level value, all three keep their
        // layout icons.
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


        // The new view replaces the popup's content only when it is not already showing. Window
        // alpha drops to 0.4 while it is open.
        if (!popLevel.isShowing()) {
            popLevel.setContentView(contentView);
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.4f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);
            popLevel.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

        // On dismiss, the window alpha goes back to 1.
        popLevel.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Info popup, also created once and reused, with new content on each opening.
     */
    PopupWindow popInfo;

    /**
     * Shows the heart rate and blood pressure values in a centred popup. Each value goes through
     * StringUtil.getDefaultString.
     */
    private void showInfoPop() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_info, null);
        TextView heartRateTv = (TextView) contentView.findViewById(R.id.heartRate);
        TextView floodBTv = (TextView) contentView.findViewById(R.id.floodB);
        TextView floodHTv = (TextView) contentView.findViewById(R.id.floodH);

        LinearLayout heart_layout = (LinearLayout) contentView.findViewById(R.id.heart_layout);
        LinearLayout blood_layout = (LinearLayout) contentView.findViewById(R.id.blood_layout);


        // The heart rate row links to its analysis page only when a heart rate is present.
        if (StringUtil.isNotEmpty(bracelet.getHeartRate())) {
            heart_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "http://203.0.113.10:8389/iot/iothtml/bracelet_heart.html?deviceId=" + bracelet.getDeviceid());
                    intent.putExtra("title", "心率分析");
                    startActivity(intent);
                }
            });
        }

        // The blood row links only when both the floodB and floodH values are non-empty.
        if (StringUtil.isNotEmpty(bracelet.getFloodB()) && StringUtil.isNotEmpty(bracelet.getFloodH())) {
            blood_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "http://203.0.113.10:8389/iot/iothtml/bracelet_blood.html?deviceId=" + bracelet.getDeviceid());
                    intent.putExtra("title", "血压分析");
                    startActivity(intent);
                }
            });
        }


        floodBTv.setText(StringUtil.getDefaultString(bracelet.getFloodB()));
        floodHTv.setText(StringUtil.getDefaultString(bracelet.getFloodH()));
        heartRateTv.setText(StringUtil.getDefaultString(bracelet.getHeartRate()));


        // On first creation, the popup wraps its content and can be dismissed by touching outside,
        // through the transparent background.
        if (popInfo == null) {

            popInfo = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popInfo.setAnimationStyle(R.style.popwin_anim_style);
            popInfo.setTouchable(true);
            // 设置背景，点击外部隐藏掉
            Drawable dw = getResources().getDrawable(android.R.color.transparent);
            popInfo.setBackgroundDrawable(dw);
            popInfo.setOutsideTouchable(true);
        }


        // As with the level popup, the window dims to 0.4 while the popup shows, and alpha returns
        // to 1 on dismiss.
        if (!popInfo.isShowing()) {
            popInfo.setContentView(contentView);
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.4f;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);
            popInfo.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

        popInfo.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * 是否进行sos
     */
    private void sos() {
        // The request carries only the device id and imei, with no target state.
        Map<String, String> map = new ArrayMap<>();
        map.put("deviceId", "" + bracelet.getDeviceid());
        map.put("imei", "" + bracelet.getImei());
        HttpService.createHttpService(getActivity()).okHttpPost("https://api.devices.example:8810/iot/app/updateSosStatus", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    // On success, the local status flips between "0" and "1", and the icon
                    // follows: "0" becomes "1" with closed_sos, and any other value becomes "0"
                    // with open_sos. On failure, status and icon stay as they were.
                    if (bracelet.getSosStatus().equals("0")) {
                        sos.setImageResource(R.mipmap.closed_sos);
                        bracelet.setSosStatus("1");
                        Toast.makeText(getActivity(), "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();

                    } else {
                        sos.setImageResource(R.mipmap.open_sos);
                        bracelet.setSosStatus("0");
                        Toast.makeText(getActivity(), "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(getActivity(), "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 气体设备信息
     */
    private void initGas(View view, final Device device) {
        // A one-element array lets the anonymous callback store the parsed device, because locals
        // it captures must be effectively final.
        final Device[] newDevice = new Device[1];
        Map<String, String> map = new ArrayMap<>();
        map.put("deviceId", "" + device.getDeviceid());
        HttpService.createHttpService(getActivity()).okHttpPost("https://api.devices.example:8810/iot/app/checkIfImplement", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    newDevice[0] = (Device) bean.getResponseObj(Device.class);
                    // The gas panel replaces the current content, and the change row goes under
                    // it. Error and failure handling match initBracelet.
                    showView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_gas, null);

                    contentView.removeAllViews();
                    contentView.addView(showView);
                    contentView.addView(changeView);
                    initGasView(newDevice[0]);
                } else {
                    Toast.makeText(getActivity(), "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    SharedPreferenceUtil.setShowDevice(getActivity(), null);
                    addShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(IOException e) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fills the gas panel from the device returned by the server, not from the saved one. Its
     * device type chooses which rows show, and its status sets the icon and the colour of the
     * reading.
     */
    private void initGasView(final Device newDevice) {
        LinearLayout top_layout = (LinearLayout) showView.findViewById(R.id.top_layout);
        ImageView deviceSecUrlIv = (ImageView) showView.findViewById(R.id.deviceSecUrl);
        TextView deviceNameTv = (TextView) showView.findViewById(R.id.deviceName);
        TextView imeiTv = (TextView) showView.findViewById(R.id.IMEI);
        TextView deviceSecTypeTv = (TextView) showView.findViewById(R.id.deviceSecType);
        TextView deviceTypeTv = (TextView) showView.findViewById(R.id.deviceType);
        TextView deviceStatusTv = (TextView) showView.findViewById(R.id.deviceStatus);
        TextView installAddrTv = (TextView) showView.findViewById(R.id.installAddr);
        TextView textView = (TextView) showView.findViewById(R.id.textView);
        TextView gasStrengthTv = (TextView) showView.findViewById(R.id.gasStrength);
        TextView ppmTv = (TextView) showView.findViewById(R.id.ppm);
        TextView signalStrenTv = (TextView) showView.findViewById(R.id.signalStren);
        TextView connectionNumTv = (TextView) showView.findViewById(R.id.connectionNum);
        TextView remainNumTv = (TextView) showView.findViewById(R.id.remainNum);
        TextView electricValueTv = (TextView) showView.findViewById(R.id.electricValue);
        final LinearLayout connectionNum_layout = (LinearLayout) showView.findViewById(R.id.connectionNum_layout);
        final LinearLayout remainNum_layout = (LinearLayout) showView.findViewById(R.id.remainNum_layout);
        LinearLayout electricValue_layout = (LinearLayout) showView.findViewById(R.id.electricValue_layout);

        // A tap on the header opens GasActivity with the id and type of this device.
        top_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GasActivity.class);
                intent.putExtra("deviceId", newDevice.getDeviceid());
                intent.putExtra("deviceType", newDevice.getDeviceType());
                getActivity().startActivity(intent);
            }
        });
        deviceNameTv.setText(StringUtil.getDefaultString(newDevice.getDeviceName()));
        deviceStatusTv.setText(StringUtil.getDefaultString(newDevice.getDeviceStatus()));
        installAddrTv.setText(StringUtil.getDefaultString(newDevice.getInstallAddr()));
        deviceTypeTv.setText(StringUtil.getDefaultString(newDevice.getDeviceTypeName()));
        deviceSecTypeTv.setText(StringUtil.getDefaultString(newDevice.getDeviceSecTypeName()));
        imeiTv.setText(StringUtil.getDefaultString(newDevice.getImei()));
        connectionNumTv.setText(StringUtil.getDefaultString(newDevice.getConnectionNum()) + "次");
        remainNumTv.setText(StringUtil.getDefaultString(newDevice.getRemainNum()) + "次");
        signalStrenTv.setText(StringUtil.getDefaultString(newDevice.getSignalStren()));
        gasStrengthTv.setText(StringUtil.getDefaultString(newDevice.getGasStrength()));
        electricValueTv.setText(StringUtil.getDefaultString(newDevice.getElectricValue()));

        // Type "112" hides the gas reading, its unit and label, and both counters, and shows the
        // electric value instead. Other types show the reading and counters, and hide the electric
        // value.
        if (newDevice.getDeviceType().equals("112")) {
            gasStrengthTv.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            ppmTv.setVisibility(View.GONE);
            connectionNum_layout.setVisibility(View.GONE);
            remainNum_layout.setVisibility(View.GONE);
            electricValue_layout.setVisibility(View.VISIBLE);
        } else {
            gasStrengthTv.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            ppmTv.setVisibility(View.VISIBLE);
            connectionNum_layout.setVisibility(View.VISIBLE);
            remainNum_layout.setVisibility(View.VISIBLE);
            electricValue_layout.setVisibility(View.GONE);
        }

        // A null status gets the same icon and colour as "故障", and returns before the switch,
        // which would throw on a null string.
        if (newDevice.getDeviceStatus() == null) {
            deviceSecUrlIv.setImageResource(R.mipmap.gz);
            ppmTv.setTextColor(Color.parseColor("#EED502"));
            gasStrengthTv.setTextColor(Color.parseColor("#EED502"));
            textView.setTextColor(Color.parseColor("#EED502"));
            return;
        }
        switch (newDevice.getDeviceStatus()) {
            case "正常":
                deviceSecUrlIv.setImageResource(R.mipmap.aq);
                ppmTv.setTextColor(Color.parseColor("#FFFFFF"));
                gasStrengthTv.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "未激活":
                deviceSecUrlIv.setImageResource(R.mipmap.lx);
                ppmTv.setTextColor(Color.parseColor("#CCCCCC"));
                gasStrengthTv.setTextColor(Color.parseColor("#CCCCCC"));
                textView.setTextColor(Color.parseColor("#CCCCCC"));
                break;
            // Although default is written before "报警" and "故障", Java matches those labels first.
            // Only other statuses reach default, which styles them like "正常".
            default:
                deviceSecUrlIv.setImageResource(R.mipmap.aq);
                ppmTv.setTextColor(Color.parseColor("#FFFFFF"));
                gasStrengthTv.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "报警":
                // An alarm picks its icon by type: "112" gets ykm, and the others get wx. The
                // colour is the same for both.
                if (newDevice.getDeviceType().equals("112")) {
                    deviceSecUrlIv.setImageResource(R.mipmap.ykm);
                } else {
                    deviceSecUrlIv.setImageResource(R.mipmap.wx);
                }
                ppmTv.setTextColor(Color.parseColor("#E60803"));
                gasStrengthTv.setTextColor(Color.parseColor("#E60803"));
                textView.setTextColor(Color.parseColor("#E60803"));
                break;
            case "故障":
                deviceSecUrlIv.setImageResource(R.mipmap.gz);
                ppmTv.setTextColor(Color.parseColor("#EED502"));
                gasStrengthTv.setTextColor(Color.parseColor("#EED502"));
                textView.setTextColor(Color.parseColor("#EED502"));
                break;
        }
    }

    /**
     * 井盖设备信息
     */
    private void initSJ(View view, final Device device) {
        // Same request and error handling as initGas, but the manhole cover panel is shown.
        final Device[] newDevice = new Device[1];
        Map<String, String> map = new ArrayMap<>();
        map.put("deviceId", "" + device.getDeviceid());
        HttpService.createHttpService(getActivity()).okHttpPost("https://api.devices.example:8810/iot/app/checkIfImplement", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    newDevice[0] = (Device) bean.getResponseObj(Device.class);

                    // Inflating with root as the parent, without attaching, makes the view carry
                    // layout params. Without a parent, getLayoutParams() would return null here.
                    showView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_sj_detail3, root, false);
                    ViewGroup.LayoutParams layoutParams = showView.getLayoutParams();
                    // The panel height is fixed at 2000 px, whatever its content.
                    layoutParams.height = 2000;
                    showView.setLayoutParams(layoutParams);
                    contentView.removeAllViews();
                    contentView.addView(showView);
                    contentView.addView(changeView);
                    initSJView(newDevice[0]);
                } else {
                    Toast.makeText(getActivity(), "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    SharedPreferenceUtil.setShowDevice(getActivity(), null);
                    addShow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(IOException e) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fills the manhole cover panel. Each of address, IMEI and signal is written to two text views
     * with the same prefix, and the status switch sets the background, image, label and which
     * water block shows.
     */
    private void initSJView(final Device newDevice) {
        LinearLayout sj_layout = (LinearLayout) showView.findViewById(R.id.sj_layout);
        LinearLayout water_layout1 = (LinearLayout) showView.findViewById(R.id.water_layout1);
        LinearLayout water_layout2 = (LinearLayout) showView.findViewById(R.id.water_layout2);
        ImageView sj_img= (ImageView) showView.findViewById(R.id.sj_img);
        TextView sj_warn_text = (TextView) showView.findViewById(R.id.sj_warn_text);
        TextView sj_warn_text2 = (TextView) showView.findViewById(R.id.sj_warn_text2);
        TextView charg_text = (TextView) showView.findViewById(R.id.charg_text);

        TextView addre_text1= (TextView) showView.findViewById(R.id.addre_text1);
        TextView address_text2= (TextView) showView.findViewById(R.id.address_text2);

        TextView imei_text1= (TextView) showView.findViewById(R.id.imei_text1);
        TextView imei_text2= (TextView) showView.findViewById(R.id.imei_text2);

        TextView signal_text1= (TextView) showView.findViewById(R.id.signal_text1);
        TextView signal_text2= (TextView) showView.findViewById(R.id.signal_text2);

        charg_text.setText(StringUtil.getDefaultString(newDevice.getElectricValue())+"%");
        addre_text1.setText("安装位置:" + StringUtil.getDefaultString(newDevice.getInstallAddr()));
        address_text2.setText("安装位置:"+StringUtil.getDefaultString(newDevice.getInstallAddr()));
        imei_text1.setText("IMEI:"+StringUtil.getDefaultString(newDevice.getImei()));
        imei_text2.setText("IMEI:"+StringUtil.getDefaultString(newDevice.getImei()));
        signal_text1.setText("信号值:"+StringUtil.getDefaultString(newDevice.getSignalStren()));
        signal_text2.setText("信号值:"+StringUtil.getDefaultString(newDevice.getSignalStren()));
        // A null status is treated as "" so the switch does not throw. It falls to default, which
        // looks the same as "正常". Only "报警" shows water_layout2; every other status shows
        // water_layout1.
        switch (newDevice.getDeviceStatus() == null ? "" : newDevice.getDeviceStatus()) {
            case "正常":
                sj_layout.setBackgroundResource(R.mipmap.sj_bg1);
                sj_img.setImageResource(R.mipmap.sj_img1);
                sj_warn_text.setText("当前在线");
                sj_warn_text2.setText("当前在线");
                water_layout1.setVisibility(View.VISIBLE);
                water_layout2.setVisibility(View.GONE);
                break;
            case "未激活":
                sj_layout.setBackgroundResource(R.mipmap.sj_bg3);
                sj_img.setImageResource(R.mipmap.sj_img1);
                sj_warn_text.setText("未激活");
                sj_warn_text2.setText("未激活");
                water_layout1.setVisibility(View.VISIBLE);
                water_layout2.setVisibility(View.GONE);
                break;
            case "离线":
                sj_layout.setBackgroundResource(R.mipmap.sj_bg3);
                sj_img.setImageResource(R.mipmap.sj_img1);
                sj_warn_text.setText("当前离线");
                sj_warn_text2.setText("当前离线");
                water_layout1.setVisibility(View.VISIBLE);
                water_layout2.setVisibility(View.GONE);
                break;
            case "报警":
                sj_layout.setBackgroundResource(R.mipmap.sj_bg2);
                sj_img.setImageResource(R.mipmap.sj_img2);
                sj_warn_text.setText("报警中");
                sj_warn_text2.setText("报警中");
                water_layout1.setVisibility(View.GONE);
                water_layout2.setVisibility(View.VISIBLE);
                break;
            case "故障":
                sj_layout.setBackgroundResource(R.mipmap.sj_bg3);
                sj_img.setImageResource(R.mipmap.sj_img1);
                sj_warn_text.setText("设备故障");
                sj_warn_text2.setText("设备故障");
                water_layout1.setVisibility(View.VISIBLE);
                water_layout2.setVisibility(View.GONE);
                break;
            default:
                sj_layout.setBackgroundResource(R.mipmap.sj_bg1);
                sj_img.setImageResource(R.mipmap.sj_img1);
                sj_warn_text.setText("当前在线");
                sj_warn_text2.setText("当前在线");
                water_layout1.setVisibility(View.VISIBLE);
                water_layout2.setVisibility(View.GONE);
                break;
        }
    }
}
