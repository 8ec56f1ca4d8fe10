/*
 * Shows read-only details of one OBD device: the device passed in the obdDevice extra, or the
 * stored shown device when none was passed. onCreate fills the text fields once from that object.
 * The car number, the owner phone and the person-list button depend on the device having children,
 * and the button opens PersonListActivity for that child's id.
 */
package com.iot.obd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.obd.bean.ObdDevice;
import com.iot.ui.activity.BaseActivity;
import com.iot.ui.activity.PersonListActivity;
import com.iot.util.SharedPreferenceUtil;

public class ObdDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.device_type)
    TextView deviceType;
    @BindView(R.id.car_num)
    TextView carNum;
    @BindView(R.id.device_id)
    TextView deviceId;
    @BindView(R.id.people)
    TextView people;
    @BindView(R.id.people_phone)
    TextView peoplePhone;
    @BindView(R.id.sr_layout)
    SwipeRefreshLayout srLayout;

    /**
     * Set once in onCreate and read later by the commit click handler.
     */
    private ObdDevice obdDevice;
    @BindView(R.id.active_time)
    TextView activeTime;
    @BindView(R.id.expire_time)
    TextView expireTime;
    @BindView(R.id.device_sec_type)
    TextView device_sec_type;
    @BindView(R.id.device_status)
    TextView device_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obd_detail);
        ButterKnife.bind(this);
        obdDevice = (ObdDevice) getIntent().getSerializableExtra("obdDevice");
        if (obdDevice == null) {
            // The stored device is the fallback, so opening this screen without the extra shows
            // the device SharedPreferenceUtil keeps as the shown one.
            obdDevice = SharedPreferenceUtil.getShowObdDevice(this);
        }
        title.setText("设备详情");
        back.setOnClickListener(view -> finish());
        // Children carries the car data; without it there is no car id for the person list, so the
        // header icon is hidden.
        if (obdDevice.getChildren() != null) {
            commit.setVisibility(View.VISIBLE);
            commit.setImageResource(R.mipmap.person_icon);
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ObdDetailActivity.this, PersonListActivity.class);
                    intent.putExtra("carId", obdDevice.getChildren().getId());
                    startActivity(intent);
                }
            });

        } else {
            commit.setVisibility(View.GONE);
        }
        srLayout.setColorSchemeResources(R.color.blue, android.R.color.white);
        srLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh only ends the spinner at once; the fields keep the values set in
                // onCreate.
                srLayout.setRefreshing(false);
            }
        });
        // Concatenating with "" turns each value into a String, so a null shows as the text null
        // rather than failing.
        activeTime.setText("" + obdDevice.getActiveTime());
        expireTime.setText("" + obdDevice.getExpireTime());
        deviceName.setText("" + obdDevice.getDeviceName());
        deviceType.setText("" + obdDevice.getPrimaryEquipmentName());
        device_sec_type.setText(obdDevice.getDeviceSecType());

        // Without children, the car number and owner phone keep whatever the layout shows by
        // default.
        if (obdDevice.getChildren() != null) {
            carNum.setText("" + obdDevice.getChildren().getCarNo());
            peoplePhone.setText("" + obdDevice.getChildren().getOwnerTel());
        }
        deviceId.setText("" + obdDevice.getDeviceid());
        device_status.setText("" + obdDevice.getDeviceStatusName());

    }

    private void initData() {

    }
}
