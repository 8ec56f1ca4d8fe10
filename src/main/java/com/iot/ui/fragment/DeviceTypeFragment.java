/*
 * Shows device categories in a two-column grid, and each cell opens DeviceListActivity filtered by
 * that category's type id. initData posts to the server without parameters. On a successful reply
 * the categories are copied into deviceTypeList, which the adapter shares, or a placeholder text
 * replaces the grid when there are none. Other reply codes show the server's message as a toast,
 * and a network failure shows the placeholder only when nothing has been loaded yet.
 */
package com.iot.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import com.iot.bean.DeviceCategory;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.DeviceListActivity;
import com.iot.ui.adapter.DeviceCategoryRecycleViewAdapter;
import com.iot.util.AdapterOnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备类型Fragment
 *
 */
public class DeviceTypeFragment extends Fragment {

    @BindView(R.id.person_tv)
    TextView personTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    Unbinder unbinder;

    List<DeviceCategory> deviceTypeList = new ArrayList<>();

    DeviceCategoryRecycleViewAdapter deviceCategoryRecycleViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list,container,false);
        unbinder=ButterKnife.bind(this,view);
        //创建两列的网格LayoutManager
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        //创建并设置Adapter
        deviceCategoryRecycleViewAdapter = new DeviceCategoryRecycleViewAdapter(deviceTypeList,getActivity(), new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(),DeviceListActivity.class);
                // BY_TYPE tells DeviceListActivity to filter by the device type id passed with it.
                intent.putExtra("type",DeviceListActivity.BY_TYPE);
                intent.putExtra("deviceType",deviceTypeList.get(position).getDeviceTypeId());
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(deviceCategoryRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //从服务器加载设备类型数据
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void initData(){
        HttpService.createHttpService(getActivity())
                .okHttpPost("https://service.example:8810/iot/app/selectDeviceNumByDeviceType", null, false, new HttpService.CallBack() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The reply can arrive after onDestroyView, when unbind has set the views
                        // to null; returning here avoids touching them.
                        if(personTv == null){
                            return;
                        }
                        if(baseBean.getReturnCode()!=null&&baseBean.getReturnCode().equals("1")){
                            List<DeviceCategory> deviceCategoryList = (ArrayList<DeviceCategory>)baseBean
                                    .getResponseList(new TypeReference<List<DeviceCategory>>(){});


                            // For example, an empty reply list hides the grid and shows the
                            // placeholder, leaving deviceTypeList and the adapter unchanged from
                            // any earlier load.
                            if(deviceCategoryList==null||deviceCategoryList.size()==0){
                                personTv.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                personTv.setText("暂无设备类型");
                            }else {
                                personTv.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Clearing and refilling the shared list keeps the adapter's
                                // reference valid; notifyDataSetChanged then redraws every cell.
                                DeviceTypeFragment.this.deviceTypeList.clear();
                                DeviceTypeFragment.this.deviceTypeList.addAll(deviceCategoryList);
                                deviceCategoryRecycleViewAdapter.notifyDataSetChanged();
                            }


                        }else{
                            Toast.makeText(getActivity(), ""+baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(IOException e) {
                        // A failed refresh keeps any categories already on screen, and the
                        // placeholder appears only while the list is still empty. The personTv
                        // check covers a failure reported after the view was destroyed.
                        if(personTv != null && deviceTypeList.isEmpty()){
                            personTv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            personTv.setText("暂无设备类型");
                        }
                    }
                });
    }
}
