/*
 * Renders each Device as a row showing its type, install address and status, colours the status,
 * and offers delete and mute actions that call the server. Both actions run through
 * AsyncTaskService with the token given at construction. On success they refresh the owning
 * screen: the fragment if one was passed to the second constructor, and the context if it is a
 * DeviceListActivity. A result of "2" sends the user to LoginActivity, and any other non-success
 * result shows the server's error text.
 */
package com.iot.fireControl.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.R;
import com.iot.fireControl.activity.DeviceListActivity;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Device;
import com.iot.fireControl.fragment.DeviceListFragment;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.ui.activity.LoginActivity;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter {
    private Context context;
    private List<Device> deviceList;
    /**
     * Passed to AsyncTaskService with each delete or mute request.
     */
    private ViewGroup father_view;
    /**
     * Null when the first constructor is used; the success handlers check it before calling
     * initData.
     */
    DeviceListFragment deviceListFragment;
    /**
     * Sent with every delete and mute call, and fixed for the adapter's life.
     */
    private String token;

    /**
     * Used when the owner is an activity; a successful action then refreshes only through the
     * DeviceListActivity check in the handlers.
     */
    public DeviceListAdapter(Context context, List<Device> deviceList,ViewGroup father_view,String token){
        this.context = context;
        this.deviceList=deviceList;
        this.father_view=father_view;
        this.token=token;
    }

    public DeviceListAdapter(DeviceListFragment deviceListFragment,Context context, List<Device> deviceList,ViewGroup father_view,String token){
        this.context = context;
        this.deviceList=deviceList;
        this.father_view=father_view;
        this.deviceListFragment=deviceListFragment;
        this.token=token;
    }

    @Override
    public int getCount() {
        // The row count follows the size of deviceList directly, so changes to that list show once
        // the owner notifies the adapter.
        return deviceList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call, so each row's listeners capture exactly this
        // position.
        View v = LayoutInflater.from(context).inflate(R.layout.firecontrol_device_list_item, null);
        TextView snTv=v.findViewById(R.id.name);
        TextView addrTv=v.findViewById(R.id.addr);
        TextView stateTv=v.findViewById(R.id.state);

        ImageView delete=v.findViewById(R.id.del);
        // Every branch of the status checks below sets this icon's visibility, so the layout's
        // default never decides it.
        ImageView mute=v.findViewById(R.id.mute);

        // The name field holds the device type here.
        snTv.setText(deviceList.get(position).getDeviceType());
        addrTv.setText(deviceList.get(position).getInstallAddr());
        stateTv.setText(deviceList.get(position).getDeviceStatus());
        // Only the exact status "正常" (normal) takes this branch, which gives green text and no
        // mute option; any other value, null included, goes to the else branch.
        if (deviceList.get(position).getDeviceStatus()!=null&&!deviceList.get(position).getDeviceStatus().equals("")&&deviceList.get(position).getDeviceStatus().equals("正常")){
            stateTv.setTextColor(Color.GREEN);
            mute.setVisibility(View.GONE);
        }else {
            // Fire alarm "火警" is red, fault "故障" is orange and offline "离线" is grey; any other
            // status keeps the layout's default colour.
            if ("火警".equals(deviceList.get(position).getDeviceStatus()))
                stateTv.setTextColor(Color.RED);
            else if ("故障".equals(deviceList.get(position).getDeviceStatus()))
                stateTv.setTextColor(context.getResources().getColor(R.color.orange));
            else if ("离线".equals(deviceList.get(position).getDeviceStatus()))
                stateTv.setTextColor(Color.GRAY);
            // Muting is only offered for fire alarms on producers that support it
            if (!deviceList.get(position).getProducer().equals("2")&&!deviceList.get(position).getProducer().equals("0")&&!deviceList.get(position).getProducer().equals("3")&&!deviceList.get(position).getProducer().equals("4"))
                mute.setVisibility(View.GONE);
            else{
                // Traced through: mute shows only when the producer id is 0, 2, 3 or 4 and the
                // status is a fire alarm. Producer 1, or any other id, never shows it.
                if ("火警".equals(deviceList.get(position).getDeviceStatus())){
                    mute.setVisibility(View.VISIBLE);
                }else{
                    mute.setVisibility(View.GONE);
                }

            }
        }
        // The word under the mute icon shows and hides with it.
        v.findViewWithTag("mute_word").setVisibility(mute.getVisibility());
        // Delete asks for confirmation first; only the positive button sends DEL_DEVICE, and the
        // negative button just closes the dialog.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder=new AlertDialog.Builder(context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                builder.setMessage("确认删除该设备？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new AsyncTaskService(context, father_view){
                            @Override
                            public BaseResultBean doInBack() {
                                // The device id and its producer id are sent together with the
                                // token; mute below uses the same pair.
                                return PostManager.DEL_DEVICE(deviceList.get(position).getDeviceId(), deviceList.get(position).getProducer(), context,token);
                            }
                            @Override
                            public void onPost(BaseResultBean result) {
                                if (result == null || result.getIsSuccess() == null) {
                                    Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (result.getIsSuccess().equals("1")) {
                                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                        // Both refreshes can run, so a fragment-backed adapter
                                        // whose context is also a DeviceListActivity reloads
                                        // twice.
                                        if (deviceListFragment!=null)
                                            deviceListFragment.initData();
                                        if (context instanceof DeviceListActivity){
                                            ((DeviceListActivity) context).getDevice();
                                        }
                                    } else if(result.getIsSuccess().equals("2")){
                                        Toast.makeText(context, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                                        context.startActivity(new Intent(context, LoginActivity.class));
                                    } else{
                                        Toast.makeText(context, result.getErrorText(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }.start();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();

            }
        });

        // Mute sends GET_MUFFLING for this device with no confirmation step; its result handling
        // mirrors delete, including the refresh of the owner.
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AsyncTaskService(context, father_view){
                    @Override
                    public BaseResultBean doInBack() {
                        return PostManager.GET_MUFFLING(deviceList.get(position).getDeviceId(), deviceList.get(position).getProducer(), context,token);
                    }
                    @Override
                    public void onPost(BaseResultBean result) {
                        if (result == null || result.getIsSuccess() == null) {
                            Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                        } else {
                            if (result.getIsSuccess().equals("1")) {
                                Toast.makeText(context, "消音成功", Toast.LENGTH_SHORT).show();
                                if (deviceListFragment!=null)
                                    deviceListFragment.initData();
                                if (context instanceof DeviceListActivity){
                                    ((DeviceListActivity) context).getDevice();
                                }
                            } else if(result.getIsSuccess().equals("2")){
                                Toast.makeText(context, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                                context.startActivity(new Intent(context, LoginActivity.class));
                            } else{
                                Toast.makeText(context, result.getErrorText(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }.start();
            }
        });

        return v;
    }
}
