/*
 * Shows a list of RenWuListBean rows, each with a name and a remark, and lets the user run a row's
 * entry on the server. onCreateViewHolder inflates zn_sdlist_item into a VH whose fields
 * ButterKnife fills, and onBindViewHolder sets the texts and attaches two click handlers. A tap on
 * the status text posts the row's znId through pushDate and reports the reply in a toast. A tap
 * anywhere else on the row goes to the listener given to the constructor or to
 * setOnItemClickListener. pushDate casts the context to Activity, so the adapter must be built
 * with an Activity.
 */
package com.iot.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.RenWuListBean;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.ZNManualActivity;
import com.iot.util.AdapterOnItemClickListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenWuRecycleViewAdapter extends RecyclerView.Adapter<RenWuRecycleViewAdapter.VH>{
    private Context context;
    private List list;
    ZNManualActivity act;
    private AdapterOnItemClickListener onItemClickListener;

    public RenWuRecycleViewAdapter(List list, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.list = list;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // The list is raw, so every element must be a RenWuListBean; any other type throws
        // ClassCastException here.
        final RenWuListBean pushMessage = (RenWuListBean) list.get(position);
        holder.deviceName.setText(pushMessage.getZnName());//设备名
        holder.deviceSecType.setText(pushMessage.getRemark());//设备备注
        // The status view acts as the run button, and the bean captured at this bind decides which
        // znId is posted when it is tapped.
        holder.deviceStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushDate(pushMessage.getZnId());
            }
        });
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured when the row was bound, together with
                // the whole row view.
                onItemClickListener.onItemClick(holder.rootView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(AdapterOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zn_sdlist_item, parent,false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.deviceName)
        TextView deviceName;
        @BindView(R.id.deviceSecType)
        TextView deviceSecType;
        @BindView(R.id.deviceStatus)
        TextView deviceStatus;
        View rootView;

        public VH(View view) {
            super(view);
            // rootView keeps the inflated row so that a click handler can cover the whole item,
            // apart from the status text, which has its own handler.
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Posts the single form field znId to the service through HttpService. In onSuccess, only a
     * returnCode equal to "1" shows the success toast. Any other code, null included, shows
     * returnMsg instead: for example, returnCode "0" with a null returnMsg shows the text "null",
     * because the message is appended to an empty string.
     */
    public void pushDate(String id){
        Map<String,String>map = new HashMap<>();
        map.put("znId",id);
        HttpService.createHttpService((Activity) context)
                .okHttpPost("https://service.example:8810/iot/app/executeManual", map, false, new HttpService.CallBack() {
                    @Override
                    public void onSuccess(BaseBean bean) {

                        if (bean.getReturnCode()!=null&&bean.getReturnCode().equals("1")) {
                            Toast.makeText(context,"执行成功",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(context,""+bean.getReturnMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFail(IOException e) {

                    }
                });
    }
}
