/*
 * Fetches the current vehicle condition for the device stored by SharedPreferenceUtil and lists
 * it. onCreate only binds views and starts getData. initView sets the adapter, title and back
 * button once the server answers. A non-success return code, or an empty result, shows a "no data"
 * toast and closes the screen.
 */
package com.iot.obd.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.adapter.RealTimeCarAdapter;
import com.iot.obd.bean.CarCondition;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RealTimeCarCondition extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.commit)
    ImageView commit;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.list)
    ListView list;

    /**
     * Filled only from the server response; it stays null until getData succeeds.
     */
    ArrayList<CarCondition> stuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_car_condition);
        ButterKnife.bind(this);
        getData();
    }

    /**
     * Builds the adapter over stuList as it stands when this runs, so the data must already be in
     * place.
     */
    public void initView() {
        back.setOnClickListener(v -> finish());
        title.setText("车况");

        RealTimeCarAdapter adapter = new RealTimeCarAdapter(stuList, this);
        list.setAdapter(adapter);
    }


    public void getData() {
        Map<String, String> params = new HashMap<>();
        // Assumes a device has already been chosen. Its device id is the only parameter sent.
        params.put("deviceid", SharedPreferenceUtil.getShowObdDevice(this).getDeviceid());
        HttpService.createHttpService(this).okHttpPost("https://www.app-server.example:9091/iot/app/getRealTimeCarCondition", params, true, new HttpService.CallBack() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() == null || !baseBean.getReturnCode().equals("1")) {
                    Toast.makeText(RealTimeCarCondition.this, "车辆暂无数据", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // The response object is parsed directly into a list of CarCondition entries.
                    stuList = baseBean.getResponseObj(new TypeReference<ArrayList<CarCondition>>() {
                    });
                    // An empty or null list is treated like a failed request: the toast is shown
                    // and the activity finishes.
                    if (stuList == null || stuList.size() == 0) {
                        Toast.makeText(RealTimeCarCondition.this, "车辆暂无数据", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    initView();

                }
            }

            // On a network failure no message is shown and initView is not called.
            @Override
            public void onFail(IOException e) {

            }
        });
    }

}
