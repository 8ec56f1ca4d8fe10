/*
 * Shows one device's details and lets the user unlock it remotely, request unlocking, or delete
 * it. onCreate binds the views and shows the delete icon only for certain stored user types. It
 * then calls initData, which posts the deviceId extra to the server and, on success, stores the
 * returned Device and parses the canExecute flag into CanExecute. The button handler and
 * deleteDevice both do nothing until that device field is set. Each posts to the server and shows
 * one progress dialog, held in sweetAlertDialog, which the response callback later switches to a
 * success or error state.
 */
package com.iot.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Device;
import com.iot.bean.UserData;
import com.iot.servcie.HttpService;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.Map;

public class DetailsActivity extends BaseActivity {


    @BindView(R.id.button)
    Button button;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.deviceName)
    TextView deviceName;
    @BindView(R.id.deviceSecType)
    TextView deviceSecType;
    @BindView(R.id.deviceType)
    TextView deviceType;
    @BindView(R.id.deviceStatus)
    TextView deviceStatus;
    @BindView(R.id.installAddr)
    TextView installAddr;
    @BindView(R.id.IMEI)
    TextView IMEI;

    /**
     * Null until initData's request succeeds; deleteDevice and onViewClicked return early while it
     * is null.
     */
    Device device;
    @BindView(R.id.deviceSecUrl)
    ImageView deviceSecUrl;

    /**
     * Integer form of the server's canExecute string, set in initData; onViewClicked switches on
     * it to choose what the button does.
     */
    private int CanExecute;
    /**
     * Shared by every dialog this screen opens; the callbacks read the field, so they act on
     * whichever dialog was assigned last.
     */
    SweetAlertDialog sweetAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Must follow setContentView so the generated binding can find the views in the inflated
        // layout.
        ButterKnife.bind(this);
        // Appending an empty string turns a missing extra into the text "null" rather than passing
        // null to setText.
        title.setText(getIntent().getStringExtra("deviceName") + "");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commit.setImageResource(R.drawable.ic_delete_forever_black_24dp);
        UserData userData = SharedPreferenceUtil.getUserData(this);
        // Delete is offered when the cust type is 701, or when the cust type is 702 together with
        // login type 302; any other combination hides the icon and makes it unclickable.
        if ((userData.getCustType().equals("702") && userData.getLoginType().equals("302")) || userData.getCustType().equals("701")) {
            commit.setVisibility(View.VISIBLE);
            commit.setClickable(true);
        } else {
            commit.setVisibility(View.INVISIBLE);
            commit.setClickable(false);
        }
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Asks for confirmation first; only the confirm button reaches deleteDevice, while
                // cancel just closes the dialog.
                sweetAlertDialog = new SweetAlertDialog(DetailsActivity.this, SweetAlertDialog.NORMAL_TYPE);
                sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                sweetAlertDialog.setTitleText("是否删除当前设备");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.showCancelButton(true);

                sweetAlertDialog.setConfirmText("确定");
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        sweetAlertDialog.dismiss();
                        deleteDevice();
                    }
                });
                sweetAlertDialog.setCancelText("取消");
                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        sweetAlertDialog.dismiss();
                    }
                });
                sweetAlertDialog.show();
            }
        });

        // Loading starts after the listeners are set; until its response arrives, device is null
        // and both actions are no-ops.
        initData();
    }

    /**
     * Sends custId from the stored user data and the loaded device id. A return code of "1" turns
     * the progress dialog into a success dialog whose confirm closes the screen. Any other code
     * shows an error state plus the server message, and an IOException shows the error state
     * without a message.
     */
    public void deleteDevice() {
        if (device == null) {
            return;
        }
        Map map = new ArrayMap();
        map.put("custId", SharedPreferenceUtil.getUserData(this).getCustId() + "");
        map.put("deviceId", device.getDeviceid() + "");
        // This progress dialog is not dismissed here; the callback reuses the same instance and
        // changes its type, so it stays on screen until the user confirms.
        sweetAlertDialog = new SweetAlertDialog(DetailsActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        sweetAlertDialog.setTitleText("正在删除设备");
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
        HttpService.createHttpService(DetailsActivity.this).okHttpPost("https://www.app.iot.example:8810/iot/app/deleteDevice", map, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    sweetAlertDialog.setTitleText("设备已删除!")
                            .setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            finish();
                        }
                    })
                            .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                } else {
                    sweetAlertDialog.setTitleText("设备删除失败!")
                            .setConfirmText("确定").setConfirmClickListener(null)
                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    Toast.makeText(DetailsActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                sweetAlertDialog.setTitleText("设备删除失败")
                        .setConfirmText("确定").setConfirmClickListener(null)
                        .changeAlertType(SweetAlertDialog.ERROR_TYPE);
            }
        });
    }

    /**
     * Fetches the device by the deviceId extra and fills the detail views. A code other than "1"
     * only shows the server message, and a network failure is ignored, leaving device null and the
     * fields empty.
     */
    private void initData() {
        Map map = new ArrayMap();
        map.put("deviceId", "" + getIntent().getStringExtra("deviceId"));

        HttpService.createHttpService(this).okHttpPost("https://www.app.iot.example:8810/iot/app/checkIfImplement", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    device = baseBean.getResponseObj(Device.class);
                    deviceName.setText(device.getDeviceName());
                    deviceStatus.setText(device.getDeviceStatus());
                    installAddr.setText(device.getInstallAddr());
                    deviceType.setText(device.getDeviceType());
                    deviceSecType.setText(device.getDeviceSecTypeName());
                    IMEI.setText(device.getImei());
                    // Example: canExecute "-1" becomes -1 here, which onViewClicked has no case
                    // for, so tapping does nothing; a value outside "1", "0", "-1" also leaves the
                    // button text unchanged in the switch below.
                    CanExecute = new Integer(baseBean.getCanExecute());
                    switch (baseBean.getCanExecute()) {
                        case "1":
                            button.setText("远程开锁");
                            button.setClickable(true);
                            break;
                        case "0":
                            button.setText("申请开锁");
                            button.setClickable(true);
                            break;
                        case "-1":
                            button.setText("工单正在审批中");
                            button.setClickable(false);
                            break;
                    }
                    // Placeholder and error image are both the launcher icon; skipMemoryCache
                    // makes every visit load the image without reusing an in-memory copy.
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)    //加载中显示图片
                            .error(R.mipmap.ic_launcher)          //加载失败显示图片
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Log.e("getDeviceSecUrl", "" + device.getDeviceSecUrl());
                    // Concatenation means a null URL is passed to Glide as the text "null".
                    Glide.with(DetailsActivity.this).load("" + device.getDeviceSecUrl()).apply(requestOptions).into(deviceSecUrl);
                } else {
                    Toast.makeText(DetailsActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }


    /**
     * Reached through the generated binding's debouncing listener. CanExecute 1 posts an unlock
     * request, 0 opens AddOrderActivity for this device, and any other value does nothing.
     */
    @OnClick(R.id.button)
    public void onViewClicked() {

        if (device == null) {
            return;
        }
        switch (CanExecute) {
            case 1:

                // The unlock request carries the stored user's phone number as loginNo, the
                // customer id, and the device's id, IMEI and producer.
                Map map = new ArrayMap();
                map.put("loginNo", "" + SharedPreferenceUtil.getUserData(this).getTel());
                map.put("deviceId", "" + device.getDeviceid());
                map.put("custId", "" + SharedPreferenceUtil.getUserData(this).getCustId());
                map.put("imei", "" + device.getImei());
                map.put("producer", "" + device.getProducer());

                sweetAlertDialog = new SweetAlertDialog(DetailsActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                sweetAlertDialog.setTitleText("正在开锁");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.show();
                // Follows the same pattern as deleteDevice. Code "1" shows success, and its
                // confirm finishes the screen. Other codes show an error with a hint text plus the
                // server message, and an IOException shows a plain error.
                HttpService.createHttpService(DetailsActivity.this).okHttpPost("https://www.app.iot.example:8810/iot/app/openLock", map, false, new HttpService.CallBack() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                            sweetAlertDialog.setTitleText("开锁成功!")
                                    .setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    finish();
                                }
                            })
                                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        } else {
                            sweetAlertDialog.setTitleText("开锁失败!")
                                    .setContentText("请确保设备已激活,或稍后再次尝试解锁!")
                                    .setConfirmText("确定").setConfirmClickListener(null)
                                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            Toast.makeText(DetailsActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        sweetAlertDialog.setTitleText("开锁失败")
                                .setConfirmText("确定").setConfirmClickListener(null)
                                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    }
                });

                break;
            // Last case in the switch, so no break is needed; the device id is passed as the
            // deviceId extra.
            case 0:

                Intent intent = new Intent(this, AddOrderActivity.class);
                intent.putExtra("deviceId", device.getDeviceid());
                startActivity(intent);
        }


    }
}
