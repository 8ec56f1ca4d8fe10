/*
 * Collects an OBD device's ID and name and posts them as an ObdDevice. The device type, secondary
 * type and producer id come from the launching intent in onCreate. The ID can be typed, or filled
 * by a scan screen whose result writes both the field and iDevice. onInsertDeviceClicked checks
 * both fields, copies them into iDevice and posts it, closing the screen on success. iDevice is
 * shared by these paths and is created in onCreate, so it must exist before either runs.
 */
package com.iot.obd.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.baidu.location.LocationClient;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.ResponseInsertDevice;
import com.iot.bean.SelectSenceListMessage;
import com.iot.obd.bean.ObdDevice;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.zxing.CommonScanActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddObdDeviceActivity extends BaseActivity {

    @BindView(R.id.deviceId)
    EditText deviceId;
    @BindView(R.id.saoma)
    Button saoma;
    @BindView(R.id.deviceName)
    EditText deviceName;
    @BindView(R.id.insertDevice)
    Button insertDevice;
    @BindView(R.id.producer)
    EditText producer;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    private LocationClient client = null;
    private List<ResponseInsertDevice> insertDevices = new ArrayList<>();
    private List<SelectSenceListMessage> selectSenceListMessages = new ArrayList<>();
    SweetAlertDialog sweetAlertDialog;
    /**
     * Null until onCreate runs. Both the scan result and the insert click write into it.
     */
    public ObdDevice iDevice;
    private TimePickerDialog timePickerDialogs;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code, not the request code, is compared with 9090, so any returning screen
        // that uses that result code fills the ID.
        if (resultCode == 9090) {
            String deviceid = data.getStringExtra("deviceId");
            deviceId.setText(deviceid);
            iDevice.setDeviceid(deviceid);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_obd_device);
        ButterKnife.bind(this);
        title.setText("添加设备");
        back.setOnClickListener(view -> {
            finish();
        });
        commit.setVisibility(View.INVISIBLE);

        iDevice = new ObdDevice();
        iDevice.setDeviceType(getIntent().getStringExtra("deviceType"));
        iDevice.setDeviceSecType(getIntent().getStringExtra("deviceSecType"));
        iDevice.setProducerId(getIntent().getStringExtra("producerId"));

    }


    @OnClick(R.id.saoma)
    public void onSaomaClicked() {
        Intent intent1 = new Intent(this, CommonScanActivity.class);
        intent1.putExtra("ScanMode", 768);
        startActivityForResult(intent1, 9090);
    }


    @OnClick(R.id.insertDevice)
    public void onInsertDeviceClicked() {
        // Clears errors from an earlier attempt, so only the current failures are shown.
        deviceId.setError(null);
        deviceName.setError(null);
        producer.setError(null);
        // Set to 1 by any empty required field. Both checks always run, so both errors can show at
        // once.
        int flag = 0;

        if (TextUtils.isEmpty(deviceId.getText().toString())) {
            deviceId.setError("请填写设备ID");
            flag = 1;
        } else {
            // iDevice is updated field by field even when the other check fails. A failed attempt
            // therefore leaves partial values that the next attempt overwrites.
            iDevice.setDeviceid(deviceId.getText().toString());
        }

        if (TextUtils.isEmpty(deviceName.getText().toString())) {
            deviceName.setError("请填写设备名称");
            flag = 1;
        } else {
            iDevice.setDeviceName(deviceName.getText().toString());
        }

        if (flag == 0) {

            HttpService hs = HttpService.createHttpService(this);
            hs.okHttpPost("https://app.example:9091/iot/app/equipmentAdd", iDevice, true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean response) {
                    // Success needs a return code of exactly "1"; any other code shows the
                    // server's message and keeps the screen open.
                    if (response.getReturnCode() != null && response.getReturnCode().equals("1")) {
                        Toast.makeText(AddObdDeviceActivity.this, "添加成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(AddObdDeviceActivity.this, "" + response.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(IOException e) {

                }
            });
        }
    }


}
