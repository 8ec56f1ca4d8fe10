/*
 * Shows the OBD devices the server returns for device type "102" and lets the user pick which one
 * is the current device. The list is fetched by initData from onResume, so it loads on first
 * display and reloads whenever the screen comes back, for example after the add button has opened
 * ChooseDeviceTypeActivity. Tapping a row stores that device through
 * SharedPreferenceUtil.setShowObdDevice and redraws the list. The adapter and the network callback
 * share deviceArrayList, which is refilled in place.
 */
package com.iot.obd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.adapter.ObdDeviceRecycleViewAdapter;
import com.iot.obd.bean.ObdDevice;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObdDeviceListActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in onCreate over deviceArrayList. initData only calls notifyDataSetChanged on it, so
     * onCreate must have run before any response arrives.
     */
    ObdDeviceRecycleViewAdapter deviceRecycleViewAdapter;

    @BindView(R.id.commit)
    ImageView commit;

    /**
     * The one list instance handed to the adapter. It is cleared and refilled rather than
     * replaced, so the adapter keeps reading current data.
     */
    List<ObdDevice> deviceArrayList = new ArrayList<ObdDevice>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obd_device_list);
        ButterKnife.bind(this);
        title.setText("设备管理");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The shared commit image is reused as an add button: it is made visible and given the add
        // icon.
        commit.setVisibility(View.VISIBLE);
        commit.setImageResource(R.mipmap.add);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ObdDeviceListActivity.this, ChooseDeviceTypeActivity.class);
                startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        deviceRecycleViewAdapter = new ObdDeviceRecycleViewAdapter(deviceArrayList, this, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // If a stored device exists and its device id matches the tapped row, nothing
                // happens: no write, no redraw and no toast. With no stored device, any tap saves
                // the row.
                if (SharedPreferenceUtil.getShowObdDevice(ObdDeviceListActivity.this) != null && deviceArrayList.get(position).getDeviceid().equals(SharedPreferenceUtil.getShowObdDevice(ObdDeviceListActivity.this).getDeviceid())) {
                    return;
                }
                SharedPreferenceUtil.setShowObdDevice(ObdDeviceListActivity.this, deviceArrayList.get(position));
                // Redraws every row so the adapter can reflect the newly stored device.
                deviceRecycleViewAdapter.notifyDataSetChanged();
                Toast.makeText(ObdDeviceListActivity.this, "已切换设备  " + deviceArrayList.get(position).getDeviceName() + "  ", Toast.LENGTH_SHORT).show();

            }
        });
        recyclerView.setAdapter(deviceRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Posts deviceType "102" with the flag true to getEquipment. On return code "1" the response
     * list replaces the contents of deviceArrayList; a null code or any other code shows the
     * server's return message as a toast.
     */
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("deviceType", "102");
        HttpService.createHttpService(this).okHttpPost("https://www.app-server.example:9091/iot/app/getEquipment", params, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() == null || !baseBean.getReturnCode().equals("1")) {
                    Toast.makeText(ObdDeviceListActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    List<ObdDevice> deviceList = (List<ObdDevice>) baseBean.getResponseList(new TypeReference<List<ObdDevice>>() {
                    });
                    // Clearing before adding keeps repeated resumes from stacking duplicate copies
                    // of the same devices.
                    deviceArrayList.clear();
                    deviceArrayList.addAll(deviceList);
                    deviceRecycleViewAdapter.notifyDataSetChanged();
                }
            }

            // A failed request leaves the list already on screen untouched and shows no message.
            @Override
            public void onFail(IOException e) {

            }
        });
    }

    /**
     * Runs after onCreate, so the adapter exists by the time the response arrives. It also runs on
     * every return to this screen, which picks up newly added devices.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
