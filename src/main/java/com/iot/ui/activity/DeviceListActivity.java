/*
 * Lists devices in a RecyclerView, running one of three queries chosen by the int "type" extra: by
 * device type, by place, or by the current customer. onCreate builds the adapter over
 * deviceArrayList with a tap action that depends on the mode. onResume calls initData, which posts
 * the matching request and hands the parsed list to revise. revise refills deviceArrayList in
 * place and notifies the adapter, so the adapter and this list must stay the same object.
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
import com.iot.ui.view.ToDetailsActivity;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Handed to the adapter and to the tap handlers; it is only cleared and refilled, never
     * replaced, so the adapter always sees the current items.
     */
    List<Device> deviceArrayList = new ArrayList<>();
    DeviceRecycleViewAdapter2 deviceRecycleViewAdapter;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;

    /**
     * Values of the "type" extra. Because getIntExtra defaults to 0, a missing extra selects
     * BY_TYPE.
     */
    public static int BY_TYPE = 0;
    public static int BY_PLACEID = 1;
    public static int BY_USER = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        // Must follow setContentView so the bound views exist before they are configured.
        ButterKnife.bind(this);
        title.setText("设备管理");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commit.setVisibility(View.INVISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // In user mode the screen acts as a picker: tapping a row returns that device to the
        // caller with result code 1990 and closes the list.
        if (getIntent().getIntExtra("type", 0) == BY_USER) {
            //	selectEquipmentsByCustId

            deviceRecycleViewAdapter = new DeviceRecycleViewAdapter2(deviceArrayList, this, new AdapterOnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    Intent intent = new Intent();
                    intent.putExtra("device", deviceArrayList.get(pos));
                    setResult(1990, intent);
                    finish();
                }
            });

        } else {
            // Only type mode shows the manual icon; its target page depends on the deviceType
            // extra.
            if (getIntent().getIntExtra("type", 0) == BY_TYPE) {
                commit.setVisibility(View.VISIBLE);
                commit.setImageResource(R.mipmap.book);
                commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DeviceListActivity.this, WebActivity.class);
                        // For "102" or any unlisted type no url extra is added, so WebActivity
                        // receives only the title.
                        switch (getIntent().getStringExtra("deviceType")) {
                            case "102":
                                break;
                            case "103":
                                intent.putExtra("url", "http://203.0.113.10:8389/iot/iothtml/shouHuan_info.html");
                                break;
                            case "107":
                                intent.putExtra("url", "http://203.0.113.10:8389/iot/iothtml/appGasDetail.html");
                                break;
                        }
                        intent.putExtra("title", "使用手册");
                        startActivity(intent);
                    }
                });
            }
            // Place and type modes open the tapped device's details instead of returning a result.
            deviceRecycleViewAdapter = new DeviceRecycleViewAdapter2(deviceArrayList, this, new AdapterOnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    new ToDetailsActivity(DeviceListActivity.this, deviceArrayList.get(pos));
                }
            });

        }
        recyclerView.setAdapter(deviceRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Example: an empty or null list shows personTv and hides the list and label without clearing
     * deviceArrayList, so earlier items stay in the adapter but out of sight. A non-empty list
     * replaces all items and shows the list again.
     */
    public void revise(List<Device> list) {
        if (list == null || list.size() == 0) {
            personTv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
        } else {
            personTv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            deviceArrayList.clear();
            deviceArrayList.addAll(list);
            deviceRecycleViewAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Each branch parses the response list only when returnCode is "1". Any other code shows the
     * server message and leaves the screen as it was, and onFail ignores network errors.
     */
    public void initData() {

        if (getIntent().getIntExtra("type", 0) == BY_TYPE) {
            Map map = new HashMap();
            // Type mode sends only the deviceType extra.
            map.put("deviceType", getIntent().getStringExtra("deviceType"));
            HttpService.createHttpService(this).okHttpPost("https://www.app.iot.example:8810/iot/app/selectDeviceByDeviceType", map, true, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                        List<Device> list = (ArrayList<Device>) baseBean.getResponseList(new TypeReference<List<Device>>() {
                        });
                        revise(list);

                    } else {
                        Toast.makeText(DeviceListActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(IOException e) {

                }
            });
        } else if (getIntent().getIntExtra("type", 0) == BY_PLACEID) {
            // Place mode sends the stored customer id together with the placeId extra.
            Map map = new HashMap();
            map.put("custId", SharedPreferenceUtil.getUserData(this).getCustId());
            map.put("placeId", getIntent().getStringExtra("placeId"));
            HttpService.createHttpService(this).okHttpPost("https://www.app.iot.example:8810/iot/app/selectDeviceByPlaceId", map, false, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                        List<Device> list = (ArrayList<Device>) baseBean.getResponseList(new TypeReference<List<Device>>() {
                        });
                        revise(list);

                    } else {
                        Toast.makeText(DeviceListActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(IOException e) {

                }
            });
        } else {
            //	selectEquipmentsByCustId
            HttpService.createHttpService(this).okHttpPost("https://www.app.iot.example:8810/iot/app/selectEquipmentsByCustId", null, false, new HttpService.CallBack() {
                // The user-mode request is posted with a null parameter map.
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                        List<Device> list = (ArrayList<Device>) baseBean.getResponseList(new TypeReference<List<Device>>() {
                        });
                        revise(list);

                    } else {
                        Toast.makeText(DeviceListActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(IOException e) {

                }
            });
        }
    }

    /**
     * Reloads on every return to this screen, so a device deleted in the details screen drops out
     * of the list when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Both branches call initData; Android calls onResume right after onRestart, and onResume
        // calls initData as well.
        if (getIntent().getStringExtra("deviceType") != null) {
            initData();
        } else {
            initData();
        }
    }
}
