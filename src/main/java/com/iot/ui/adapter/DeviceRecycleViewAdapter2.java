package com.iot.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Device;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.DeviceListActivity;
import com.iot.ui.activity.ZnAddDeviceActivity;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows devices in swipeable rows from device_list_item2, using the same text, status and icon
 * rules as DeviceRecycleViewAdapter. Taps on the inner linearlayout go to the optional item-click
 * listener. The delete button opens a confirmation dialog, and confirming calls deleteDevice with
 * that row's device id. deleteDevice posts the customer and device ids to the server; on return
 * code "1" it reloads the host screen. The context is cast to Activity for the request and, on
 * success, to ZnAddDeviceActivity or else DeviceListActivity, so it must be one of those.
 */
public class DeviceRecycleViewAdapter2 extends RecyclerView.Adapter<DeviceRecycleViewAdapter2.VH> {

    private Context context;

    private AdapterOnItemClickListener onItemClickListener;

    private List<Device> deviceList = new ArrayList<>();

    public DeviceRecycleViewAdapter2(List<Device> deviceList, Context context,AdapterOnItemClickListener onItemClickListener) {
        this.deviceList=deviceList;
        this.context=context;
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        final Device device=deviceList.get(position);
        holder.deviceName.setText(device.getDeviceName());
        holder.deviceSecType.setText(device.getDeviceSecTypeName());

        // Type "112" with status "报警" displays "已开门". The background below still uses the raw
        // status, so this case gets green.
        if(device.getDeviceType().equals("112")&&device.getDeviceStatus().equals("报警")){
            holder.deviceStatus.setText("已开门");
        }else {
            holder.deviceStatus.setText(device.getDeviceStatus());
        }
        // Red for "故障" or "未关紧", plain for "离线", green for anything else. A null status throws
        // NullPointerException.
        if(device.getDeviceStatus().equals("故障")||device.getDeviceStatus().equals("未关紧")){
            holder.deviceStatus.setBackgroundResource(R.drawable.red_text_background);
        }else if(device.getDeviceStatus().equals("离线")){
            holder.deviceStatus.setBackgroundResource(R.drawable.text_background);
        }else{
            holder.deviceStatus.setBackgroundResource(R.drawable.green_text_background);
        }
        // Set after the background, since a background drawable can replace the padding.
        holder.deviceStatus.setPadding(5,5,5,5);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(false)
                .dontAnimate();
        Glide.with(context).load(""+device.getDeviceSecUrl())
                .apply(requestOptions)
                .into(holder.icon);
        // The listener goes on the inner linearlayout, not the whole row, so taps on the revealed
        // delete button don't count as item clicks; the listener still receives rootView.
        holder.linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the listener may be null: taps are then ignored instead of throwing.
                if(onItemClickListener!=null)
                onItemClickListener.onItemClick(holder.rootView,position);
            }
        });
        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every press; it is not cancelable, so only its two
                // buttons close it.
                SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                // 自定义进度条
                sweetAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                sweetAlertDialog.setTitleText("是否删除当前设备");
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.showCancelButton(true);
                sweetAlertDialog.setConfirmText("确定");
                // device was captured at bind time, so confirming deletes the device that row
                // showed when it was bound.
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        sweetAlertDialog.dismiss();
                        deleteDevice(device.getDeviceid());
                    }
                });
                sweetAlertDialog.setCancelText("取消");
                sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        sweetAlertDialog.dismiss();
                    }
                });
                sweetAlertDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.device_list_item2,
                parent,
                false
        );
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder{

        View rootView;

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.deviceName)
        TextView deviceName;
        @BindView(R.id.deviceSecType)
        TextView deviceSecType;
        @BindView(R.id.deviceStatus)
        TextView deviceStatus;
        @BindView(R.id.del_btn)
        Button delBtn;
        @BindView(R.id.swipemenulayout)
        SwipeMenuLayout swipemenulayout;
        @BindView(R.id.linearlayout)
        LinearLayout linearlayout;

        public VH(View itemView) {
            super(itemView);
            rootView=itemView;
            ButterKnife.bind(this,rootView);
        }
    }

    /**
     * Builds the form from the stored customer id, read again on each call, and the given device
     * id. The "" + prefix sends a null as the text "null".
     */
    public void deleteDevice(String deviceId) {//删除设备
        Map map=new ArrayMap<>();
        map.put("custId",""+ SharedPreferenceUtil.getUserData(context).getCustId());
        map.put("deviceId",""+deviceId);
        // This cast throws ClassCastException when context is not an Activity. The success path
        // reloads the list of DeviceListActivity or ZnAddDeviceActivity, the two screens using this adapter.
        HttpService.createHttpService((Activity) context)
                .okHttpPost("https://api.iot.example:8810/iot/app/deleteDevice", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Only return code "1" counts as success. A null or other code shows the server's
                // returnMsg as a toast and skips the reload.
                if(bean.getReturnCode()!=null&&bean.getReturnCode().equals("1")){
                    Toast.makeText(context,"删除成功！",Toast.LENGTH_SHORT).show();
                    // The reload goes through the host's initData. Any context that is not a
                    // ZnAddDeviceActivity is cast to DeviceListActivity, which throws
                    // ClassCastException for other hosts.
                    if (context instanceof ZnAddDeviceActivity) ((ZnAddDeviceActivity) context).initData(); else ((DeviceListActivity)context).initData();
                    return;
                }
                Toast.makeText(context,""+bean.getReturnMsg(),Toast.LENGTH_SHORT).show();
            }

            // An I/O failure produces no toast and no reload.
            @Override
            public void onFail(IOException e) {

            }
        });
    }
}
