/*
 * Shows one bracelet's details and lets the user rename it. onCreate decodes the bracelet from the
 * intent's "bracelet" JSON extra, and initView fills the views and wires the commit icon. Tapping
 * commit calls setDeviceName, which posts the customer id, the device id and the edited name. Only
 * a reply with return code "1" shows a toast and copies the new name into the held bracelet.
 */
package com.iot.ui.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Bracelet;
import com.iot.servcie.HttpService;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.Map;

public class BraceletDataActivite extends BaseActivity {

    @BindView(R.id.deviceTypeName)
    TextView deviceTypeName;
    @BindView(R.id.deviceName)
    EditText deviceName;
    @BindView(R.id.IMEI)
    TextView IMEI;
    @BindView(R.id.deviceSecTypeName)
    TextView deviceSecTypeName;
    @BindView(R.id.deviceStatus)
    TextView deviceStatus;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;

    /**
     * Assigned in onCreate before initView wires the commit icon, so it is set before
     * setDeviceName can read its device id.
     */
    Bracelet bracelet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bracelet_data);
        // Binding has to follow setContentView, because the ids are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        bracelet = JSON.parseObject(getIntent().getStringExtra("bracelet"), Bracelet.class);
        initView(bracelet);
    }

    private void initView(final Bracelet bracelet) {
        title.setText("手环设备");
        back.setOnClickListener(view -> finish());
        commit.setVisibility(View.VISIBLE);
        commit.setImageResource(R.mipmap.shangchuan);
        commit.setOnClickListener(view -> setDeviceName());
        deviceTypeName.setText(bracelet.getDeviceTypeName());
        deviceName.setText(bracelet.getDeviceName());
        // Moves the cursor past the last character, so typing continues the current name.
        deviceName.setSelection(bracelet.getDeviceName().length());
        IMEI.setText(bracelet.getImei());
        deviceSecTypeName.setText(bracelet.getDeviceSecTypeName());
        deviceStatus.setText(bracelet.getDeviceStatus());
    }

    private void setDeviceName() {
        Map<String, String> map = new ArrayMap<>();
        // String concatenation turns each value into text, so a null value is sent as the text
        // "null".
        map.put("custId", "" + SharedPreferenceUtil.getUserData(this).getCustId());
        map.put("deviceId", "" + bracelet.getDeviceid());
        map.put("deviceName", "" + deviceName.getText().toString());
        HttpService httpService = HttpService.createHttpService(this);
        httpService.okHttpPost("https://203.0.113.10:8810/iot/app/updateDevice", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean obj) {
                // The null check before equals means a reply without a code is ignored. Any code
                // other than "1" is also ignored, with no message shown.
                if (obj.getReturnCode() != null && obj.getReturnCode().equals("1")) {
                    Toast.makeText(BraceletDataActivite.this, "修改成功~!", Toast.LENGTH_SHORT).show();
                    // The local copy changes only after the server accepts, so it keeps the last
                    // confirmed name.
                    bracelet.setDeviceName(deviceName.getText().toString());
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
}
