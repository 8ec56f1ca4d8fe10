/*
 * RecyclerView adapter for the list of commands sent to a device: each row shows the command name,
 * send time, content and status. Only rows whose command name is the device-parameter query get a
 * clickable response area, which opens a DirectiveDialog filled with that record's id and four
 * parameters; both dialog buttons only dismiss it. Other rows show a placeholder response and
 * clear the click listener, so recycled holders never keep an earlier row's action.
 */
package com.iot.obd.adapter;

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
import com.iot.obd.activity.DirectiveDialog;
import com.iot.obd.bean.DirectiveListBean;
import com.iot.util.AdapterOnItemClickListener;

import java.util.List;

public class DirectiveListItemAdapter extends RecyclerView.Adapter<DirectiveListItemAdapter.VH> {

    private Context context;

    /**
     * Raw list; each element is cast to DirectiveListBean when bound, so any other element type
     * throws ClassCastException.
     */
    private List list;

    private AdapterOnItemClickListener onItemClickListener;
    /**
     * One dialog field shared by all rows; each click replaces it with a new dialog.
     */
    private DirectiveDialog myDialog;
    public DirectiveListItemAdapter(List list,Context context, AdapterOnItemClickListener onItemClickListener) {
        this.list = list;
        this.context = context;
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_issuance_record_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, final int position) {
        final DirectiveListBean d_bean = (DirectiveListBean) list.get(position);
        vh.issuanceName.setText(d_bean.getCommName());
        vh.sendTime.setText(d_bean.getDownTime());
        vh.issuanceText.setText(d_bean.getDownContent());
        vh.xyText.setText(d_bean.getCommandStatus());
        // Compared by exact command name text; a null name throws here.
        if (d_bean.getCommName().equals("设备参数查询")){
            vh.nxyText.setText("点击查看详细信息");
            vh.xyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog=new DirectiveDialog(context, R.style.MyDialog,"15");
                    myDialog.setTitle("设备参数");
                    // Passes the record's id and its four parameter fields for display.
                    myDialog.setSBXX(d_bean.getId(),d_bean.timeInterval,d_bean.overSpeed,d_bean.overTimes,d_bean.driveTimes);
                    myDialog.setYesOnclickListener("确定", new DirectiveDialog.onYesOnclickListener() {
                        @Override
                        public void onYesOnclick(String timeInterval, String overSpeed, String overTimes, String driveTimes, String centerAccess, String centerAddressA, String centerPortA, String centerAPN, String centerAddressB, String centerPortB, String centerBPN) {
                            myDialog.dismiss();
                        }
                    });
                    myDialog.setNoOnclickListener("取消", new DirectiveDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
        }else {
            // A placeholder response text is shown for every other command.
            vh.nxyText.setText("无");
            // 复用的 ViewHolder 不应保留上一项的点击事件
            vh.xyLayout.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list.
        return list.size();
    }

    public void setOnItemClickListener(AdapterOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class VH extends RecyclerView.ViewHolder{
        View rootView;
        @BindView(R.id.issuance_name)
        TextView issuanceName;
        @BindView(R.id.send_time)
        TextView sendTime;
        @BindView(R.id.issuance_text)
        TextView issuanceText;
        @BindView(R.id.xy_text)
        TextView xyText;
        @BindView(R.id.nxy_text)
        TextView nxyText;
        @BindView(R.id.xy_layout)
        LinearLayout xyLayout;
        public VH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
