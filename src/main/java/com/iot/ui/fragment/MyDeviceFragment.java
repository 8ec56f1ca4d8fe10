/*
 * Lists the user's devices in a RecyclerView and loads them each time the view is created.
 * onCreateView binds the views, attaches a DeviceRecycleViewAdapter over deviceArrayList and calls
 * initData. initData posts to the device endpoint; on success it replaces the list contents, or
 * shows empty-state text when no devices come back. Tapping a row hands that device to
 * ToDetailsActivity.
 */
package com.iot.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Device;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.DeviceRecycleViewAdapter;
import com.iot.ui.view.ToDetailsActivity;
import com.iot.util.AdapterOnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDeviceFragment extends Fragment {
    @BindView(R.id.person_tv)
    TextView personTv;
    /**
     * Shared with the adapter. initData changes this list in place rather than swapping the
     * reference, so the adapter keeps seeing the current data.
     */
    List<Device> deviceArrayList = new ArrayList<>();
    DeviceRecycleViewAdapter deviceRecycleViewAdapter;
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        deviceRecycleViewAdapter = new DeviceRecycleViewAdapter(deviceArrayList, getActivity(), new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 点击事件
                new ToDetailsActivity(getActivity(), deviceArrayList.get(position));
            }
        });
        recyclerView.setAdapter(deviceRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, and the callback in initData checks for that before it
        // updates anything.
        unbinder.unbind();
    }

    /**
     * Sends an empty parameter map. Unlike the message lists there is no paging, so each
     * successful call clears and refills the whole list, and calling it again does not duplicate
     * rows.
     */
    public void initData() {
        final Map<String, String> map = new HashMap<>();
        HttpService.createHttpService(getActivity()).okHttpPost("https://app.example:8810/iot/app/selectEquipmentsByCustId", map, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // A response that arrives after the views were released is dropped here.
                if (personTv == null) {
                    return;
                }
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    List<Device> deviceList = (ArrayList) bean.getResponseList(new TypeReference<List<Device>>() {
                    });
                    if (deviceList != null && deviceList.size() != 0) {
                        personTv.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        deviceArrayList.clear();
                        deviceArrayList.addAll(deviceList);
                        deviceRecycleViewAdapter.notifyDataSetChanged();
                    } else {
                        // An empty result hides the list but leaves deviceArrayList as it was.
                        personTv.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        personTv.setText("暂无设备信息");
                    }
                } else {
                    Toast.makeText(getActivity(), bean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {

            }
        });
    }
}
