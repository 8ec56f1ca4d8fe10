/*
 * Feeds a list widget with device alarm-log rows, each showing device type, secondary type, time,
 * status and name from one DeviceMessage. The constructor swaps a null list for an empty one, so
 * getCount returns 0 instead of throwing. getView inflates and binds a new row on every call and
 * does not reuse convertView.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.DeviceMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设备报警历史日志Adapter
 */

public class LockDateListAdapter extends BaseAdapter {
    private Context context;
    private List<DeviceMessage> queryLockDates;
    private Switch switch1;

    public LockDateListAdapter(Context context,List<DeviceMessage> queryLockDates ){
        this.context  = context;
        if(queryLockDates != null){
            this.queryLockDates = queryLockDates;
        }else{
            this.queryLockDates = new ArrayList<DeviceMessage>();
        }
    }
    @Override
    public int getCount() {
        return queryLockDates.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so rows cannot be
        // looked up through these.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.device_message_recyleview_item,null);
        ViewHolder vh = new ViewHolder(view);
        // Appending "" turns a non-string value into text; a null value shows as the word null.
        vh.deviceType.setText(queryLockDates.get(position).getDeviceType()+"");
        vh.deviceSecType.setText(queryLockDates.get(position).getDeviceSecType()+"");
        if(queryLockDates.get(position).getInDate() != null){
            // The in date is turned into a long and read as epoch milliseconds; when it is null
            // the time view keeps whatever the layout gives it.
            vh.happentime.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(new Long(queryLockDates.get(position).getInDate()).longValue()))+"");
        }
        vh.deviceStatus.setText(queryLockDates.get(position).getMsgid()+"");
        vh.deviceName.setText(queryLockDates.get(position).getDeviceName()+"");
        return view;
    }
    static class ViewHolder {
        @BindView(R.id.deviceType)
        TextView deviceType;
        @BindView(R.id.deviceSecType)
        TextView deviceSecType;
        @BindView(R.id.happentime)
        TextView happentime;
        @BindView(R.id.deviceStatus)
        TextView deviceStatus;
        @BindView(R.id.deviceName)
        TextView deviceName;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
