/*
 * Shows a vertical list of devices fetched from a server and hands the tapped device back to the
 * screen that started it. onCreate binds the views with ButterKnife and gives the adapter the
 * shared deviceArrayList. initData posts the request on every resume, and its success callback
 * passes the parsed list to revise, which either refills the list or shows the empty-state text.
 * Tapping a row puts that Device in the "device" extra, sets result code 1999 and finishes.
 */
package com.iot.ui.activity;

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
import com.iot.bean.Device;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.DeviceRecycleViewAdapter2;
import com.iot.util.AdapterOnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备
 */
public class ZnAddDeviceActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.person_tv)
    TextView personTv;

    /**
     * The adapter holds this same list object, so revise changes it in place instead of replacing
     * it, and the row click handler reads from it by position.
     */
    List<Device> deviceArrayList = new ArrayList<>();
    DeviceRecycleViewAdapter2 deviceRecycleViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_list);
        // This must run after setContentView, because ButterKnife looks up the @BindView ids in
        // the inflated layout; run any earlier, the fields would stay null.
        ButterKnife.bind(this);
        title.setText("添加设备");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        deviceRecycleViewAdapter = new DeviceRecycleViewAdapter2(deviceArrayList, this, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // putExtra only compiles here if Device is Serializable or Parcelable; the
                // position comes from the adapter, which shows the same list.
                intent.putExtra("device", deviceArrayList.get(position));
                // The caller must check for result code 1999 in onActivityResult to read the
                // "device" extra.
                ZnAddDeviceActivity.this.setResult(1999,intent);
                ZnAddDeviceActivity.this.finish();
            }
        });
        recyclerView.setAdapter(deviceRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void revise(List<Device> devices) {
        // A null or empty list shows personTv as the empty-state text and hides the list and its
        // label, while the old contents of deviceArrayList stay as they were.
        if (devices == null || devices.size() == 0) {
            personTv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
        } else {

            personTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            // Clearing and refilling keeps the list reference the adapter holds, and
            // notifyDataSetChanged then redraws every row.
            deviceArrayList.clear();
            deviceArrayList.addAll(devices);
            deviceRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    public void initData() {
        HttpService.createHttpService(this).okHttpPost("https://www.app.example:8810/iot/app/selectEquipmentsByCustId", null, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Only a return code of exactly "1" counts as success; any other code, including
                // null, shows the server's returnMsg as a toast.
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    // The anonymous TypeReference keeps the generic List<Device> type, so the
                    // response items are parsed into Device objects.
                    ArrayList<Device> devices = (ArrayList<Device>) bean.getResponseList(new TypeReference<List<Device>>() {
                    });
                    revise(devices);
                } else {
                    Toast.makeText(ZnAddDeviceActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                // On an I/O failure a fixed "load failed" toast appears and the list on screen is
                // left unchanged.
                Toast.makeText(ZnAddDeviceActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the activity comes to the foreground, including right after onCreate,
        // so the list shows changes made on other screens.
        initData();
    }

    /**
     * 页面回传 与 重新加载
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // Both branches call initData, so the "deviceType" extra does not change what happens
        // here.
        if (getIntent().getStringExtra("deviceType") != null) {
            initData();
        } else {
            initData();
        }
    }


}
