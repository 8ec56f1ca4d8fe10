/*
 * Lists the smart tasks of one execution mode and lets the user open a task or start adding a new
 * one. onCreate reads the mode code from the launching Intent, picks the title, wires a vertical
 * RecyclerView to an adapter backed by deviceArrayList, then loads. onStart loads again, so the
 * list is fetched afresh whenever the screen comes back into view. Each load posts the mode to the
 * task-list endpoint. On a success code it replaces the shared list's contents in place; an empty
 * result hides the list and shows a placeholder text.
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
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.BMapManager;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.RenWuListBean;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.RenWuRecycleViewAdapter;
import com.iot.util.AdapterOnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZNManualActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.person_tv)
    TextView personTv;

    /**
     * Mode code taken from the Intent extra "znMode"; it picks the title and is sent unchanged as
     * the request parameter by initData.
     */
    String znMode;


    RenWuRecycleViewAdapter deviceRecycleViewAdapter;
    /**
     * The adapter is built on this exact instance, so initData clears and refills it instead of
     * assigning a new list; a new list would never reach the adapter.
     */
    List<RenWuListBean> deviceArrayList = new ArrayList<RenWuListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zn_sdlist);
        ButterKnife.bind(this);
        znMode = getIntent().getStringExtra("znMode");
        // Precondition: the Intent must carry znMode, because a missing extra is null and equals
        // would throw. Any code other than the three keeps the layout's own title.
        if(znMode.equals("3001")){
            title.setText("手动执行");
        }else if(znMode.equals("3002")){
            title.setText("自动执行");
        }else if(znMode.equals("3003")){
            title.setText("定时执行");
        }


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The item listener indexes deviceArrayList by adapter position, so positions match only
        // while every change to the list is followed by a notify call.
        deviceRecycleViewAdapter = new RenWuRecycleViewAdapter(deviceArrayList, this, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The task id is turned into a String because the details screen reads it with
                // getStringExtra.
                startActivity(new Intent(BMapManager.getContext(), ZNManualDetailsActivity.class).
                        putExtra("znId", "" + deviceArrayList.get(position).getZnId()));

                Toast.makeText(ZNManualActivity.this, "33333", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setAdapter(deviceRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        initData();

    }

    /**
     * Both bound views arrive here. The right layout opens the add screen without asking for a
     * result; a new task appears through the onStart reload when the user returns.
     */
    @OnClick({R.id.back, R.id.right_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_layout:
                startActivity(new Intent(this, ManualAddActivity.class));
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    public void initData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("znMode", znMode);

        HttpService httpService = HttpService.createHttpService(this);
        httpService.okHttpPost("https://www.app.service.example:8810/iot/app/getTaskList", params, false,
                new HttpService.CallBack() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Only return code "1" counts as success. A null code or any other value
                        // shows the server message as a toast and leaves the current rows
                        // untouched.
                        if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                            ArrayList<RenWuListBean> deviceListBeans = (ArrayList<RenWuListBean>) bean.getReturnList(new TypeReference<List<RenWuListBean>>() {
                            });
                            // A null or empty result switches to the placeholder view; the
                            // previous rows stay in deviceArrayList but are hidden.
                            if (deviceListBeans != null && deviceListBeans.size() != 0) {
                                personTv.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                deviceArrayList.clear();
                                deviceArrayList.addAll(deviceListBeans);
                                deviceRecycleViewAdapter.notifyDataSetChanged();
                            } else {
                                personTv.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                personTv.setText("暂无智能任务");
                            }
                        } else {
                            Toast.makeText(ZNManualActivity.this, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(IOException error) {
                        // A network failure only toasts; list contents and view visibility stay as
                        // they were.
                        Toast.makeText(ZNManualActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
