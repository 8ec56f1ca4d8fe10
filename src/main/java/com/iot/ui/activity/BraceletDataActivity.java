/*
 * Shows one bracelet device's details and lets the user rename it. onCreate inflates the layout,
 * binds views, parses the bracelet from the JSON intent extra "bracelet", and initView fills the
 * read-only fields and the editable name. The commit button calls setDeviceName, which posts the
 * edited name to the server. Only a reply whose return code is "1" brings a toast and updates the
 * in-memory bracelet.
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

public class BraceletDataActivity extends BaseActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.commit)
  ImageView commit;
  @BindView(R.id.title)
  TextView title;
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
  @BindView(R.id.connectionNum)
  TextView connectionNum;
  @BindView(R.id.remainNum)
  TextView remainNum;

  /**
   * Set once in onCreate and read again by setDeviceName for the device id; its name is updated
   * only after the server accepts a rename.
   */
  Bracelet bracelet;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bracelet_data);
    ButterKnife.bind(this);
    // initView dereferences the parsed bracelet at once, so the extra must hold a JSON object that
    // parses to a Bracelet.
    bracelet = JSON.parseObject(getIntent().getStringExtra("bracelet"), Bracelet.class);
    initView(bracelet);
  }

  private void initView(Bracelet bracelet) {
    title.setText("手环设备");
    back.setOnClickListener(view -> {
      finish();
    });
    commit.setVisibility(View.VISIBLE);
    commit.setImageResource(R.mipmap.shangchuan);
    commit.setOnClickListener(view -> {
      setDeviceName();
    });
    deviceTypeName.setText(bracelet.getDeviceTypeName());
    deviceName.setText(bracelet.getDeviceName());
    // Places the cursor after the last character of the name; this needs getDeviceName to be
    // non-null, since its length is taken.
    deviceName.setSelection(bracelet.getDeviceName().length());
    IMEI.setText(bracelet.getImei());
    deviceSecTypeName.setText(bracelet.getDeviceSecTypeName());
    deviceStatus.setText(bracelet.getDeviceStatus());
    // Counts are shown with the suffix 次 appended, e.g. a count of 3 displays as "3次".
    connectionNum.setText(bracelet.getConnectionNum() + "次");
    remainNum.setText(bracelet.getRemainNum() + "次");
  }

  private void setDeviceName() {
    ArrayMap<String, String> data = new ArrayMap<>();
    // Every value is sent as a string; the "" + prefix turns numbers into text, e.g. custId 42
    // becomes "42", and a null value would become "null".
    data.put("custId", "" + SharedPreferenceUtil.getUserData(this).getCustId());
    data.put("deviceId", "" + bracelet.getDeviceid());
    data.put("deviceName", "" + deviceName.getText().toString());
    HttpService.createHttpService(this)
        .okHttpPost("https://api.example:8810/iot/app/updateDevice", data, true, new HttpService.CallBack() {
          @Override
          public void onSuccess(BaseBean baseBean) {
            // Only return code "1" counts as success; any other code, and any network failure in
            // onFail, leaves the screen with no message.
            if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) { //成功
              Toast.makeText(BraceletDataActivity.this, "修改成功~!", Toast.LENGTH_SHORT).show();
              // The name is read from the edit box again when the reply arrives, so text typed
              // while the request was in flight is what gets stored locally.
              bracelet.setDeviceName(deviceName.getText().toString());
            }
          }

          @Override
          public void onFail(IOException e) {

          }
        });
  }
}
