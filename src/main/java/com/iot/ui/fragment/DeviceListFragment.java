/*
 * Lists the devices of one place, whose id is passed in through newInstance's arguments.
 * onCreateView binds the recycler view, attaches an adapter that shares deviceArrayList, and
 * starts initData, which posts the customer id and place id to the server. A successful reply
 * replaces the shared list's contents and refreshes the adapter, while any other reply or a
 * network failure shows a toast. Tapping a row hands that device to ToDetailsActivity.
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
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备列表碎片
 *
 */
public class DeviceListFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    DeviceRecycleViewAdapter deviceRecycleViewAdapter;

    Unbinder unbinder;

    /**
     * The place id is stored under "placeId" and initData reads it back, so a fragment created any
     * other way has no arguments to read.
     */
    public static DeviceListFragment newInstance(String regionId) {
        DeviceListFragment fragment = new DeviceListFragment();
        Bundle arg = new Bundle();
        arg.putString("placeId",regionId);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * The adapter keeps this same list, which is why the reply is copied into it rather than
     * assigned as a new list.
     */
    List<Device> deviceArrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list,container,false);
        unbinder=ButterKnife.bind(this,view);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //创建并设置Adapter
        deviceRecycleViewAdapter = new DeviceRecycleViewAdapter(deviceArrayList,getActivity(), new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes deviceArrayList directly; this matches the adapter's rows
                // because both use the same list.
                new ToDetailsActivity(getActivity(),deviceArrayList.get(position));
            }
        });

        recyclerView.setAdapter(deviceRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //从服务器加载设备数据
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initData(){
        Map map = new HashMap<String,String>();
        // The customer id comes from the user data stored locally by SharedPreferenceUtil.
        map.put("custId",SharedPreferenceUtil.getUserData(getActivity()).getCustId());
        //地块id
        map.put("placeId",getArguments().getString("placeId"));

        HttpService.createHttpService(getActivity())
                .okHttpPost("https://service.example:8810/iot/app/selectDeviceByPlaceId", map, false, new HttpService.CallBack() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only a return code of "1" counts as success; a null code falls through
                        // to the error branch.
                        if(baseBean.getReturnCode()!=null&&baseBean.getReturnCode().equals("1")){
                            // This local list hides the field of the same name, which is why the
                            // lines below use the DeviceListFragment.this qualifier.
                            ArrayList<Device> deviceArrayList = (ArrayList<Device>)baseBean
                                    .getResponseList(new TypeReference<List<Device>>(){});

                            DeviceListFragment.this.deviceArrayList.clear();
                            DeviceListFragment.this.deviceArrayList.addAll(deviceArrayList);
                            deviceRecycleViewAdapter.notifyDataSetChanged();

                        }else{
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of failing.
                            Toast.makeText(getActivity(), ""+baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
