/*
 * Shows the maintenance status of the current car: image, plate number, remaining mileage and
 * days, and the previous maintenance mileage and time. getDevice loads these once per creation
 * from the vehicleMaintenanceEcho service and stores the total mileage in byMile. One clickable
 * view opens the maintenance record list. The other opens the add-maintenance screen and passes
 * byMile to it. Return code "4" sends the user to CarAdministrationActivity to choose a car, then
 * closes this screen.
 */
package com.iot.obd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.bean.ObdDevice;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CarMaintain extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.woyibaoyang)
    Button woyibaoyang;
    @BindView(R.id.baoyangjilu)
    LinearLayout baoyangjilu;
    @BindView(R.id.remainingMileage)
    TextView remainingMileage;
    @BindView(R.id.daysRemaining)
    TextView daysRemaining;
    @BindView(R.id.imageUrl)
    ImageView imageUrl;
    @BindView(R.id.carNo)
    TextView carNo;
    @BindView(R.id.byPreMile)
    TextView byPreMile;
    @BindView(R.id.byPreTime)
    TextView byPreTime;

    /**
     * Stays empty until getDevice succeeds, so opening the add screen before then passes "" as
     * byMile.
     */
    private String byMile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_maintain);
        ButterKnife.bind(this);
        initView();
        // Called only from onCreate, so the values shown are not reloaded when the user comes back
        // from the add screen.
        getDevice();
    }

    private void initView() {
        back.setOnClickListener(view -> {
            finish();
        });
    }


    /**
     * Reached through the listeners set by the generated binding, not through listeners set in
     * initView.
     */
    @OnClick({R.id.baoyangjilu, R.id.woyibaoyang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baoyangjilu:
                startActivity(new Intent(CarMaintain.this, CarMaintainListActivity.class));

                break;
            case R.id.woyibaoyang:

                startActivity(new Intent(this, AddCarMaintainActivity.class).putExtra("byMile", byMile));
                break;
            default:
                break;
        }
    }

    public void getDevice() {
        Map params = new HashMap<>();
        // When a device is stored, its child's id is sent, and getChildren must then return
        // non-null; without one, only deviceid is sent.
        if (SharedPreferenceUtil.getShowObdDevice(this) != null) {
            params.put("id", SharedPreferenceUtil.getShowObdDevice(this).getChildren().getId());
        }
        // Unlike the other requests here, the extra is put as it is, so a missing extra becomes a
        // null value in the map.
        params.put("deviceid", getIntent().getStringExtra("deviceid"));
        HttpService httpService = HttpService.createHttpService(CarMaintain.this);
        httpService.okHttpPost("https://service.example:9091/iot/app/vehicleMaintenanceEcho", params, true, new HttpService.CallBack() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    JSONObject jsonObject = JSON.parseObject(baseBean.getResponseObj());
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .skipMemoryCache(false)
                            .dontAnimate();
                    // The "" + concatenation turns a missing imageUrl into the text "null"; the
                    // launcher icon is used as both the placeholder and the error image.
                    Glide.with(CarMaintain.this).load("" + jsonObject.getString("imageUrl")).apply(requestOptions).into(imageUrl);
                    carNo.setText("" + jsonObject.getString("carNo"));
                    remainingMileage.setText("" + jsonObject.getString("remainingMileage"));
                    daysRemaining.setText("" + jsonObject.getString("daysRemaining"));
                    // The unit is appended after the value, so 1200 shows as "1200km", and a
                    // missing field shows as "nullkm".
                    byPreMile.setText(jsonObject.getString("byPreMile") + "km");
                    byPreTime.setText("" + jsonObject.getString("byPreTime"));
                    // Kept for the add-maintenance screen, which receives it as the "byMile"
                    // extra.
                    byMile = "" + jsonObject.getString("totalMileage");
                } else if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("4")) {
                    Toast.makeText(CarMaintain.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(CarMaintain.this, CarAdministrationActivity.class);
                    ObdDevice showDevice = SharedPreferenceUtil.getShowObdDevice(CarMaintain.this);
                    // The stored device's id is preferred, and the intent extra is used only when
                    // no device is stored.
                    intent.putExtra("deviceid", "" + (showDevice != null ? showDevice.getDeviceid() : getIntent().getStringExtra("deviceid")));
                    startActivity(intent);
                    finish();
                } else {
                    // Any other code, including null, only shows the server message and keeps the
                    // screen open.
                    Toast.makeText(CarMaintain.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                Toast.makeText(CarMaintain.this, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
