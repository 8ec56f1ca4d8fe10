/*
 * Shows device messages in a RecyclerView, one row per list element, casting each element to
 * DeviceMessage when its row is bound. onCreateViewHolder inflates the row layout, and VH binds
 * the child views through ButterKnife. onBindViewHolder fills the texts and picks one of two
 * status layouts by device type. A tap on a row passes the row view and its bound position to the
 * listener given at construction. The list is kept as passed, so getItemCount follows any changes
 * the caller makes to it.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.DeviceMessage;
import com.iot.bean.UserData;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DeviceMessageRecycleViewAdapter extends RecyclerView.Adapter<DeviceMessageRecycleViewAdapter.VH> {

    private Context context;

    /**
     * Raw list: every element must be a DeviceMessage, or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    private List list;

    private AdapterOnItemClickListener onItemClickListener;

    private UserData userData;

    public DeviceMessageRecycleViewAdapter(List list, Context context,AdapterOnItemClickListener onItemClickListener) {
        this.list = list;
        this.context=context;
        this.onItemClickListener=onItemClickListener;
        userData= SharedPreferenceUtil.getUserData(context);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        DeviceMessage deviceMessage= (DeviceMessage) list.get(position);
        holder.deviceType.setText(deviceMessage.getDeviceType()+"");
        holder.deviceSecType.setText(""+deviceMessage.getDeviceSecType());
        if(deviceMessage.getInDate()!=null) {
            // inDate is a string of epoch milliseconds parsed with new Long, so a non-numeric
            // value throws NumberFormatException. A valid value formats as year年month月day日
            // followed by HH:mm:ss. With a null inDate, the time view is not touched.
            holder.happentime.setText(""+new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(new Long(deviceMessage.getInDate()))));
        }
        holder.deviceName.setText(""+deviceMessage.getDeviceName());
        // Type "107" shows LinearLayout2 with the gas strength and hides LinearLayout1; every
        // other type does the reverse. Both visibilities are set on each bind because holders are
        // reused across rows. A null device type throws NullPointerException here.
        if(deviceMessage.getDeviceType().equals("107")){
            holder.LinearLayout1.setVisibility(View.GONE);
            holder.LinearLayout2.setVisibility(View.VISIBLE);
            holder.gasStrength.setText(deviceMessage.getGasStrength());
        }else {
            holder.LinearLayout1.setVisibility(View.VISIBLE);
            holder.LinearLayout2.setVisibility(View.GONE);
            // Types "111" and "112" show warnType and all others show msgid. The "" + prefix turns
            // a null value into the text "null".
            if (deviceMessage.getDeviceType().equals("111") || deviceMessage.getDeviceType().equals("112")) {
                holder.deviceStatus.setText("" + deviceMessage.getWarnType());
            } else {
                holder.deviceStatus.setText("" + deviceMessage.getMsgid());
            }
        }
        // position is captured when the row is bound, so the listener receives that value even if
        // the list changes before the tap.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.device_message_recyleview_item,
                parent,
                false
        );
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder{

        /**
         * The inflated row itself; click listeners attach to it and it is passed back to the
         * item-click listener.
         */
        View rootView;

        @BindView(R.id.deviceType)
        TextView deviceType;
        @BindView(R.id.deviceSecType)
        TextView deviceSecType;
        @BindView(R.id.happentime)
        TextView happentime;
        @BindView(R.id.deviceName)
        TextView deviceName;
        @BindView(R.id.gasStrength)
        TextView gasStrength;
        @BindView(R.id.LinearLayout2)
        LinearLayout LinearLayout2;
        @BindView(R.id.deviceStatus)
        TextView deviceStatus;
        @BindView(R.id.LinearLayout1)
        LinearLayout LinearLayout1;

        public VH(View itemView) {
            super(itemView);
            rootView=itemView;
            ButterKnife.bind(this,rootView);
        }
    }
}
