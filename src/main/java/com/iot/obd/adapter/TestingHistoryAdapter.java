/*
 * Shows the diagnosis history as an expandable list. Each VehicleBean in the given list is a group
 * row with its name and fault count, and each Children under it is a fault row. The base adapter
 * gets groups through getGroupCount and getGroupItem, creates holders from the two layouts and
 * calls the bind methods. Tapping a fault's button opens a CustomDialog with that fault's
 * background text, and its confirm button closes it.
 */
package com.iot.obd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iot.R;
import com.iot.obd.bean.Children;
import com.iot.obd.bean.VehicleBean;
import com.iot.ui.view.CustomDialog;
import com.iot.util.AdapterOnItemClickListener;

import java.util.List;

/**
 * 描述信息：诊断--诊断历史  适配器
 */

public class TestingHistoryAdapter extends BaseExpandableRecyclerViewAdapter<VehicleBean,
        Children, TestingHistoryAdapter.GroupVH, TestingHistoryAdapter.ChildVH> {


    /**
     * The adapter keeps the caller's list as given rather than a copy, so the caller's later edits
     * appear once the adapter is told to refresh.
     */
    private List<VehicleBean> mList;//一级内容
    private Context context;
    private AdapterOnItemClickListener onItemClickListener;

    public TestingHistoryAdapter(List<VehicleBean> mList, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.mList = mList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getGroupCount() {
        // The list must be non-null, since its size is read directly.
        return mList.size();
    }


    @Override
    public VehicleBean getGroupItem(int i) {
        return mList.get(i);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_group, parent, false));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_listitem_child, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, VehicleBean vehicleBean, boolean expandable) {

        // The group title comes from getATTR_VALUE.
        holder.history_name.setText(vehicleBean.getATTR_VALUE());
        // A count of zero shows "无故障" in blue. Any other count shows in red, so 3 becomes "3个故障".
        if (vehicleBean.getChildrenSize() != 0) {
            holder.history_type.setText(vehicleBean.getChildrenSize() + "个故障");
            holder.history_type.setTextColor(Color.rgb(252, 60, 60));
        } else {
            holder.history_type.setTextColor(Color.rgb(60, 171, 252));
            holder.history_type.setText("无故障");
        }


        // Only groups that report themselves expandable show the fold arrow. INVISIBLE rather than
        // GONE keeps the arrow's space, so the row layout does not shift.
        if (vehicleBean.isExpandable()) {
            holder.foldIv.setVisibility(View.VISIBLE);
            // expandable is the group's current open state. Open shows iconback and closed shows
            // manual_more, the same pairing onExpandStatusChanged uses, so a rebind and a toggle
            // agree.
            if (expandable) {
                holder.foldIv.setImageResource(R.mipmap.iconback);
            } else {
                holder.foldIv.setImageResource(R.mipmap.manual_more);
            }

        } else {
            holder.foldIv.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, VehicleBean parentBean, final Children children) {

        // The fault row's title is the fault description.
        holder.item_fault_title.setText(children.getFAULT_DESC());

        // A new listener is set on every bind and replaces the previous item's listener. A
        // recycled row therefore opens the dialog of the fault it now shows.
        holder.item_fault_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //对话框

                final CustomDialog customDialog = new CustomDialog(context, children.getBACK_GROUND());
                // customDialog is final so the inner listener can reach it; the confirm button
                // only dismisses the dialog.
                customDialog.setYesOnClickListener("确 定", new CustomDialog.onYesOnClickListener() {
                    @Override
                    public void onYesClick() {
                        customDialog.dismiss();
                    }
                });

                customDialog.show();

            }
        });


    }

    /**
     * Group row holder. Its three views are looked up once here rather than on every bind.
     */
    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        ImageView foldIv;
        TextView history_name;
        TextView history_type;


        GroupVH(View itemView) {
            super(itemView);
            foldIv = itemView.findViewById(R.id.history_img);
            history_name = itemView.findViewById(R.id.history_name);
            history_type = itemView.findViewById(R.id.history_type);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
            // Swaps the arrow at toggle time without waiting for a full rebind.
            foldIv.setImageResource(isExpanding ? R.mipmap.iconback : R.mipmap.manual_more);
        }
    }

    /**
     * Fault row holder with the description text and the button that opens the dialog.
     */
    static class ChildVH extends RecyclerView.ViewHolder {
        TextView item_fault_title, item_fault_btn;

        ChildVH(View itemView) {
            super(itemView);

            item_fault_title = itemView.findViewById(R.id.item_fault_title);
            item_fault_btn = itemView.findViewById(R.id.item_fault_btn);
        }
    }


}
