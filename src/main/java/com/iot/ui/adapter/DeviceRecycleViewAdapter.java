/*
 * Lists devices in a RecyclerView, one row per Device. Each row shows name, secondary type name, a
 * status label whose text and background come from the status string, and an icon loaded by Glide
 * from the device's URL. Rows are inflated from device_list_item and bound through VH. A tap sends
 * the row view and its bound position to the listener.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.Device;
import com.iot.util.AdapterOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceRecycleViewAdapter extends RecyclerView.Adapter<DeviceRecycleViewAdapter.VH> {

    private Context context;

    private AdapterOnItemClickListener onItemClickListener;

    /**
     * The empty initial list is always replaced by the constructor argument, which is stored
     * without copying.
     */
    private List<Device> deviceList = new ArrayList<>();

    public DeviceRecycleViewAdapter(List<Device> deviceList, Context context,AdapterOnItemClickListener onItemClickListener) {
        this.deviceList=deviceList;
        this.context=context;
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        final Device device=deviceList.get(position);
        holder.deviceName.setText(device.getDeviceName());
        holder.deviceSecType.setText(device.getDeviceSecTypeName());

        // Type "112" with status "报警" shows "已开门"; any other device shows its raw status. The
        // background below still tests the raw status. So that 112 case gets the green background,
        // because "报警" matches neither the red nor the offline branch.
        if(device.getDeviceType().equals("112")&&device.getDeviceStatus().equals("报警")){
            holder.deviceStatus.setText("已开门");
        }else {
            holder.deviceStatus.setText(device.getDeviceStatus());
        }
        // "故障" or "未关紧" selects the red background, "离线" the plain one, and any other status the
        // green one. A null status throws NullPointerException.
        if(device.getDeviceStatus().equals("故障")||device.getDeviceStatus().equals("未关紧")){
            holder.deviceStatus.setBackgroundResource(R.drawable.red_text_background);
        }else if(device.getDeviceStatus().equals("离线")){
            holder.deviceStatus.setBackgroundResource(R.drawable.text_background);
        }else{
            holder.deviceStatus.setBackgroundResource(R.drawable.green_text_background);
        }
        // Applied after the background, because assigning a background drawable can replace the
        // view's padding.
        holder.deviceStatus.setPadding(5,5,5,5);
        // The launcher icon shows while loading and after a failed load. dontAnimate drops the
        // fade, so recycled rows switch images at once.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(false)
                .dontAnimate();
        // The "" + prefix makes a null URL the text "null", so Glide always gets a non-null
        // string.
        Glide.with(context).load(""+device.getDeviceSecUrl())
                .apply(requestOptions)
                .into(holder.icon);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.rootView,position);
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
                R.layout.device_list_item,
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

        public VH(View itemView) {
            super(itemView);
            rootView=itemView;
            ButterKnife.bind(this,rootView);
        }
    }
}
