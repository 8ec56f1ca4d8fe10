/*
 * Shows the instruction records of the device returned by getShowObdDevice as a vertical list.
 * onCreate binds the views, reads that device's id and attaches an adapter over the field list
 * deviceArrayList, then requests the records. onStart requests them again each time the screen
 * becomes visible. A reply with return code "1" replaces the list contents in place and refreshes
 * the adapter, while an empty reply shows a no-records text instead of the list. Any other code
 * shows the server message in a toast.
 */
package com.iot.obd.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.adapter.DirectiveListItemAdapter;
import com.iot.obd.bean.DirectiveListBean;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.BaseActivity;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectiveListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.person_tv)
    TextView personTv;
    /**
     * Shared with the adapter, which reads this same list object; it is only cleared and refilled,
     * never replaced, so the adapter keeps seeing current data.
     */
    List<DirectiveListBean> deviceArrayList = new ArrayList<>();
    DirectiveListItemAdapter deviceRecycleViewAdapter;
    /**
     * Set once in onCreate and sent as the deviceid parameter of every request.
     */
    String d_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_issuance_record);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("指令记录");
        // Must be read before initData runs below, because the request map takes this value.
        d_id=SharedPreferenceUtil.getShowObdDevice(DirectiveListActivity.this).getDeviceid();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Item clicks are accepted but do nothing.
        deviceRecycleViewAdapter = new DirectiveListItemAdapter(deviceArrayList, this, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(deviceRecycleViewAdapter);
        // 设置item动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        initData();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen reloads the records from the server.
        initData();
    }
    public void initData(){
        Map<String, String> jsonmap = new HashMap<>();
        jsonmap.put("deviceid", d_id);
        HttpService.createHttpService(DirectiveListActivity.this).okHttpPost("https://app.server.example:9091/iot/app/getInstructions", jsonmap, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    List<DirectiveListBean> list = (ArrayList<DirectiveListBean>) baseBean.getResponseList(new TypeReference<List<DirectiveListBean>>() {
                    });
                    // A null list and an empty list both count as no records: the text replaces
                    // the list, and the old list contents stay untouched.
                    if (list == null || list.size() == 0) {
                        personTv.setVisibility(View.VISIBLE);
                        personTv.setText("暂无指令记录");
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        personTv.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Clearing and then adding keeps the same list object the adapter holds;
                        // notifyDataSetChanged then redraws every row.
                        deviceArrayList.clear();
                        deviceArrayList.addAll(list);
                        deviceRecycleViewAdapter.notifyDataSetChanged();
                    }
                } else
                    Toast.makeText(DirectiveListActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
}
