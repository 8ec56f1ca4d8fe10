/*
 * Shows one gas device's details fetched from a server, and lets the user refresh them, open or
 * close its valve, run a remote self-check or delete the device. onCreate binds the views, wires
 * the popup menu and pull-to-refresh, then calls initData, which posts custId and deviceId and
 * fills every view from the returned Device. That Device is kept in the device field and shared by
 * the menu handler, doTap and deleteDevice, so those actions do nothing until one load has
 * succeeded. doTap updates the device's door status locally once the server accepts a valve
 * change. Device type "112" gets its own menu and layout throughout.
 */
package com.iot.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.ArrayMap;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Device;
import com.iot.servcie.HttpService;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.StringUtil;

import java.io.IOException;
import java.util.Map;

public class GasActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.deviceSecUrl)
    ImageView deviceSecUrl;
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.IMEI)
    TextView IMEI;
    @BindView(R.id.deviceSecType)
    TextView deviceSecType;
    @BindView(R.id.deviceType)
    TextView deviceType;
    @BindView(R.id.deviceStatus)
    TextView deviceStatus;
    @BindView(R.id.installAddr)
    TextView installAddr;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.gasStrength)
    TextView gasStrength;
    @BindView(R.id.ppm)
    TextView ppm;
    @BindView(R.id.signalStren)
    TextView signalStren;
    @BindView(R.id.sr_layout)
    SwipeRefreshLayout srLayout;
    @BindView(R.id.tap)
    ImageView tap;
    @BindView(R.id.connectionNum)
    TextView connectionNum;
    @BindView(R.id.remainNum)
    TextView remainNum;
    @BindView(R.id.connectionNum_layout)
    LinearLayout connectionNum_layout;
    @BindView(R.id.remainNum_layout)
    LinearLayout remainNum_layout;
    /**
     * Device type from the launching intent, read once in onCreate and checked each time the menu
     * opens to choose between the two menu resources.
     */
    String DType;
    @BindView(R.id.electricValue)
    TextView electricValue;
    @BindView(R.id.electricValue_layout)
    LinearLayout electricValue_layout;
    /**
     * The last device returned by initData. It is null until the first successful load, replaced
     * on each refresh, and changed in place by doTap after a valve toggle.
     */
    Device device;
    /**
     * Progress dialog created by deleteDevice; its callbacks reuse it to show the success or
     * failure state in place.
     */
    SweetAlertDialog sweetAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas);

        ButterKnife.bind(this);
        back.setOnClickListener(v -> finish());

        //加载菜单
        DType = getIntent().getStringExtra("deviceType");
        commit.setVisibility(View.VISIBLE);
        commit.setImageResource(R.mipmap.item_list);
        // The menu is built anew on each click, and this activity is its item listener, so
        // onMenuItemClick handles both menu variants.
        commit.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(GasActivity.this, v);
            MenuInflater inflater = popupMenu.getMenuInflater();
            // DType.equals is called directly, so the launching intent is expected to carry a
            // deviceType extra.
            if (DType.equals("112")) {
                inflater.inflate(R.menu.menu_gas2, popupMenu.getMenu());
            } else {
                inflater.inflate(R.menu.menu_gas, popupMenu.getMenu());
            }

            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        });

        srLayout.setColorSchemeResources(R.color.blue, android.R.color.white);

        /**
         * 下拉刷新
         */
        srLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //更新数据
                initData();
            }
        });

        // First load; pull-to-refresh calls the same method, and its callbacks stop the spinner
        // only when it is showing.
        initData();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu action needs the loaded device's id, so clicks before the first successful
        // load are ignored.
        if (device == null) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.id_auto_item:         //远程自检
                // Passing null as the view makes doTap send the self-check operation instead of
                // toggling the valve.
                doTap(null, device);
                break;
            case R.id.id_remove_item:      //删除设备
                deleteDevice();
                break;
        }
        // False is returned whether or not an item was handled.
        return false;
    }

    private void initData() {
        Map<String, Object> params = new ArrayMap<>();
        // Both ids are sent as strings; the "" prefix turns a missing deviceId extra into the text
        // "null" rather than failing here.
        params.put("custId", "" + SharedPreferenceUtil.getUserData(this).getCustId());
        params.put("deviceId", "" + getIntent().getStringExtra("deviceId"));

        HttpService.createHttpService(this).okHttpPost("https://api.device-service.example:8810/iot/app/checkIfImplement", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean response) {
                // Only return code "1" counts as success; any other code, including null, shows
                // the server message instead.
                if (response.getReturnCode() != null && response.getReturnCode().equals("1")) {
                    // The parsed device replaces the field, so later menu and valve actions use
                    // the newest state.
                    device = response.getResponseObj(Device.class);
                    title.setText(StringUtil.getDefaultString(device.getDeviceName()));
                    deviceName.setText(StringUtil.getDefaultString(device.getDeviceName()));
                    deviceStatus.setText(StringUtil.getDefaultString(device.getDeviceStatus()));
                    installAddr.setText(StringUtil.getDefaultString(device.getInstallAddr()));
                    deviceType.setText(StringUtil.getDefaultString(device.getDeviceTypeName()));
                    deviceSecType.setText(StringUtil.getDefaultString(device.getDeviceSecTypeName()));
                    IMEI.setText(StringUtil.getDefaultString(device.getImei()));
                    connectionNum.setText(StringUtil.getDefaultString(device.getConnectionNum()) + "次");
                    remainNum.setText(StringUtil.getDefaultString(device.getRemainNum()) + "次");
                    signalStren.setText(StringUtil.getDefaultString(device.getSignalStren()));
                    gasStrength.setText(StringUtil.getDefaultString(device.getGasStrength()));
                    electricValue.setText(StringUtil.getDefaultString(device.getElectricValue()));

                    // Type "112" hides the gas reading, valve and count rows and shows the
                    // electric value row; other types do the reverse. Both branches set every one
                    // of these views, so a refresh that changes the type leaves no stale
                    // visibility.
                    if (device.getDeviceType().equals("112")) {
                        gasStrength.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        ppm.setVisibility(View.GONE);
                        tap.setVisibility(View.GONE);
                        connectionNum_layout.setVisibility(View.GONE);
                        remainNum_layout.setVisibility(View.GONE);
                        electricValue_layout.setVisibility(View.VISIBLE);
                    } else {
                        gasStrength.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        ppm.setVisibility(View.VISIBLE);
                        tap.setVisibility(View.VISIBLE);
                        connectionNum_layout.setVisibility(View.VISIBLE);
                        remainNum_layout.setVisibility(View.VISIBLE);
                        electricValue_layout.setVisibility(View.GONE);

                    }


                    //阀门状态：1关，0开
                    if (device.getDoorStatus() == null || device.getDoorStatus().equals("") || device.getDeviceType().equals("112")) {
                        // A missing or empty door status, or type "112", hides the valve even if
                        // the block above showed it; otherwise the icon follows the status, with
                        // "1" showing the closed valve.
                        tap.setVisibility(View.GONE);
                    } else {
                        tap.setVisibility(View.VISIBLE);
                        if (device.getDoorStatus().equals("1")) {
                            tap.setImageResource(R.mipmap.closed_famen);
                        } else {
                            tap.setImageResource(R.mipmap.open_famen);
                        }
                    }
                    //开门or关门点击事件
                    tap.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The device field is read at click time, so a refresh between load
                            // and click is reflected. The listener is attached even while the
                            // valve is hidden.
                            doTap(tap, device);
                        }
                    });

                    //没有设备状态时按故障颜色显示
                    if (device.getDeviceStatus() == null) {
                        // A null status gets the same icon and colours as the 故障 case.
                        deviceSecUrl.setImageResource(R.mipmap.gz);
                        ppm.setTextColor(Color.parseColor("#EED502"));
                        gasStrength.setTextColor(Color.parseColor("#EED502"));
                        textView.setTextColor(Color.parseColor("#EED502"));
                    } else switch(device.getDeviceStatus()) {
                        case "正常":
                            deviceSecUrl.setImageResource(R.mipmap.aq);
                            ppm.setTextColor(Color.parseColor("#FFFFFF"));
                            gasStrength.setTextColor(Color.parseColor("#FFFFFF"));
                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                            break;
                        case "报警":
                            // Only for 报警 does the icon depend on the device type.
                            if (device.getDeviceType().equals("112")) {
                                deviceSecUrl.setImageResource(R.mipmap.ykm);
                            } else {
                                deviceSecUrl.setImageResource(R.mipmap.wx);
                            }
                            ppm.setTextColor(Color.parseColor("#E60803"));
                            gasStrength.setTextColor(Color.parseColor("#E60803"));
                            textView.setTextColor(Color.parseColor("#E60803"));
                            break;

                        case "未激活":
                            deviceSecUrl.setImageResource(R.mipmap.lx);
                            ppm.setTextColor(Color.parseColor("#CCCCCC"));
                            gasStrength.setTextColor(Color.parseColor("#CCCCCC"));
                            textView.setTextColor(Color.parseColor("#CCCCCC"));
                            break;

                        case "离线":
                            deviceSecUrl.setImageResource(R.mipmap.lx);
                            ppm.setTextColor(Color.parseColor("#CCCCCC"));
                            gasStrength.setTextColor(Color.parseColor("#CCCCCC"));
                            textView.setTextColor(Color.parseColor("#CCCCCC"));
                            break;

                        case "故障":
                            deviceSecUrl.setImageResource(R.mipmap.gz);
                            ppm.setTextColor(Color.parseColor("#EED502"));
                            gasStrength.setTextColor(Color.parseColor("#EED502"));
                            textView.setTextColor(Color.parseColor("#EED502"));
                            break;
                        default:
                            deviceSecUrl.setImageResource(R.mipmap.aq);
                            ppm.setTextColor(Color.parseColor("#FFFFFF"));
                            gasStrength.setTextColor(Color.parseColor("#FFFFFF"));
                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                            break;
                    }
                } else {
                    // The "" prefix makes a null message show as the text "null".
                    Toast.makeText(GasActivity.this, "" + response.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }

                //关闭下拉刷新的滚轮
                if (srLayout != null && srLayout.isRefreshing()) {
                    // Stops the spinner after both success and error responses, so a swipe never
                    // leaves it running.
                    srLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(GasActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                // A network failure keeps the data already shown and only stops the spinner.
                if (srLayout != null && srLayout.isRefreshing()) {
                    srLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 开关阀门，tap为空时远程自检
     */
    private void doTap(ImageView tap, Device device) {
        // One operation is sent for the device. The tap argument chooses the operation and, when
        // present, receives the new valve icon.
        Map<String, Object> params = new ArrayMap<>();
        params.put("deviceId", "" + device.getDeviceid());
        // A null tap (the menu's self-check) always sends the self-check code; otherwise the valve
        // is opened when closed ("1") and closed when open.
        if (tap != null && device.getDoorStatus().equals("1")) {
            params.put("operation", "1030406");
        } else if (tap == null) {
            params.put("operation", "1030407");
        } else {
            params.put("operation", "1030405");
        }

        // The callback again tells the operations apart by tap and door status; the status is
        // still unchanged at that point, because only this callback updates it.
        HttpService.createHttpService(this).okHttpPost("https://api.device-service.example:8810/iot/app/gasOperation", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getReturnCode() != null && response.getReturnCode().equals("1")) {
                    if (tap == null) {
                        Toast.makeText(GasActivity.this, "远程自检成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The local status flips only after the server confirms, keeping icon and
                        // state in step. For example, status "1" sends 1030406; on success it
                        // becomes "0" with the open icon, so the next tap sends 1030405.
                        if (device.getDoorStatus().equals("1")) {
                            tap.setImageResource(R.mipmap.open_famen);
                            device.setDoorStatus("0");
                        } else {
                            tap.setImageResource(R.mipmap.closed_famen);
                            device.setDoorStatus("1");
                        }
                    }
                } else {
                    Toast.makeText(GasActivity.this, "" + response.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                // On network failure the icon and door status stay as they were.
                Toast.makeText(GasActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes the loaded device behind a progress dialog that cannot be cancelled. The callbacks
     * turn that dialog into a success or error alert instead of dismissing it.
     */
    public void deleteDevice() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("custId", "" + SharedPreferenceUtil.getUserData(this).getCustId());
        // Reads the device field, which onMenuItemClick has already checked for null.
        params.put("deviceId", "" + device.getDeviceid());

        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        sweetAlertDialog.setTitleText("正在删除设备");
        // The back key cannot dismiss the dialog, so it stays until a callback changes it.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();

        HttpService.createHttpService(this).okHttpPost("https://api.device-service.example:8810/iot/app/deleteDevice", params, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getReturnCode() != null && response.getReturnCode().equals("1")) {
                    sweetAlertDialog
                            .setTitleText("设备已删除!")
                            .setConfirmText("确定")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Confirming success closes this screen, since the device it
                                    // shows has been deleted.
                                    finish();
                                }
                            })
                            .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

                } else {
                    sweetAlertDialog
                            .setTitleText("设备删除失败!")
                            .setConfirmText("确定")
                            .setConfirmClickListener(null)
                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    // The server message is toasted as well as shown through the error alert.
                    Toast.makeText(GasActivity.this, "" + response.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                // A network failure shows the same error alert but no toast.
                sweetAlertDialog
                        .setTitleText("设备删除失败!")
                        .setConfirmText("确定")
                        .setConfirmClickListener(null)
                        .changeAlertType(SweetAlertDialog.ERROR_TYPE);
            }
        });
    }
}
