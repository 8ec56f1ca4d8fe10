/*
 * Shows operation messages in a RecyclerView. Each row holds the device name, the customer name,
 * the operation type and the operation time formatted as a date. The list, the context and the
 * click listener come from the constructor. Each bind attaches a row click handler that passes the
 * row view and its bound position to that listener.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.OperateMessage;
import com.iot.bean.UserData;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OperateMessageRecycleViewAdapter extends RecyclerView.Adapter<OperateMessageRecycleViewAdapter.VH> {

    private AdapterOnItemClickListener onItemClickListener;
    private UserData userData;
    private Context context;

    //操作消息的List
    private List list ;

    public OperateMessageRecycleViewAdapter(List list, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.list = list;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.userData = SharedPreferenceUtil.getUserData(context);
    }

    /**
     * 使用ViewHolder模式
     *
     */
    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.deviceName)
        TextView deviceName;

        @BindView(R.id.placeName)
        TextView placeName;

        @BindView(R.id.operType)
        TextView operType;

        @BindView(R.id.operTime)
        TextView operTime;

        View rootView;

        public VH(View itemView) {
            super(itemView);
            rootView = itemView;
            // Binds the four annotated TextViews through
            // OperateMessageRecycleViewAdapter$VH_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        OperateMessage operateMessage = (OperateMessage) list.get(position);
        holder.deviceName.setText(operateMessage.getDeviceName());
        // The operation time is taken as milliseconds since the epoch and formatted in the
        // device's default time zone. For example, 0 shows as 1970年01月01日 08:00:00 on a device set
        // to UTC+8.
        holder.operTime.setText("" + new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(new Long(operateMessage.getOperTime()).longValue())));
        holder.operType.setText(operateMessage.getOperType());
        // The place column shows the customer name.
        holder.placeName.setText(operateMessage.getCustName());

        // A new handler each bind replaces the old one on the recycled row. It reports the
        // position captured when the row was bound.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.rootView,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the context stored on the adapter.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.operate_message_recyleview_item, parent, false);
        VH vh = new VH(v);
        return vh;
    }
}
