/*
 * Feeds a list widget with operation-log rows, each showing device name, customer name, operation
 * time and operation type from one OperateMessage. A null list given to the constructor becomes an
 * empty one, so getCount returns 0. getView inflates and binds a new row on every call and does
 * not reuse convertView.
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
import com.iot.bean.OperateMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 操作日志的适配器
 */

public class LogListAdapter extends BaseAdapter {
    private Context context;
    private List<OperateMessage> queryOperLogs;
    private Switch switch1;

    public LogListAdapter(Context context,List<OperateMessage> queryOperLogs ){
        this.context  = context;
        if(queryOperLogs != null){
            this.queryOperLogs = queryOperLogs;
        }else{
            this.queryOperLogs = new ArrayList<OperateMessage>();
        }
    }
    @Override
    public int getCount() {
        return queryOperLogs.size();
    }
    
    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.operate_message_recyleview_item,null);        
        ViewHolder vh = new ViewHolder(view);
        vh.deviceName.setText(queryOperLogs.get(position).getDeviceName());
        // The operation time is read as epoch milliseconds and formatted in the device's default
        // time zone; for example 0 shows as 1970年01月01日 08:00:00 on a UTC+8 device.
        vh.operTime.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(new Long(queryOperLogs.get(position).getOperTime()).longValue()))+"");
        vh.operType.setText(queryOperLogs.get(position).getOperType());
        // The placeName view shows the customer name from getCustName.
        vh.placeName.setText(queryOperLogs.get(position).getCustName());
        return view;
    }
    static class ViewHolder {
        @BindView(R.id.deviceName)
        TextView deviceName;
        @BindView(R.id.placeName)
        TextView placeName;
        @BindView(R.id.operTime)
        TextView operTime;
        @BindView(R.id.operType)
        TextView operType;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
