/*
 * Shows working-hours data as an expandable list. Each WorkingHours is a device group row with its
 * name, IMEI, drive duration and mileage. Each WorkingHoursList under it gets a child row inflated
 * from listitem_child. The base adapter drives the work through getGroupCount, getGroupItem, the
 * two holder factories and the bind methods. The group arrow's icon follows the expanded state
 * both on bind and on toggle.
 */
package com.iot.obd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iot.R;
import com.iot.obd.bean.WorkingHours;
import com.iot.obd.bean.WorkingHoursList;
import com.iot.util.LogUtil;

import java.util.List;

public class WhokingHoursAdapter extends BaseExpandableRecyclerViewAdapter<WorkingHours,
        WorkingHoursList, WhokingHoursAdapter.GroupVH, WhokingHoursAdapter.ChildVH> {

    /**
     * The adapter keeps the caller's list as given rather than a copy; group count and items are
     * read from it live.
     */
    private List<WorkingHours> mList;//一级内容
    private Context context;

    public WhokingHoursAdapter(List<WorkingHours> mList, Context context) {
        // Logs the group count on creation. mList.size() is called here, so a null list throws at
        // construction.
        LogUtil.i("WhokingHoursAdapter" + mList.size());
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }


    @Override
    public WorkingHours getGroupItem(int i) {
        return mList.get(i);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Uses the same listitem_group layout name as the diagnosis history adapter, but looks up
        // different ids in it.
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_group, parent, false));
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_child, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, WorkingHours groupBean, boolean expandable) {
        holder.equipment_name.setText(groupBean.getDEVICENAMES());
        // The IMEI is shown behind an "IMEI:" prefix.
        holder.equipment_imei.setText("IMEI:" + groupBean.getIMEIS());
        // Appending "" gives setText a String; a bare int would be read as a string resource id.
        holder.intotal.setText(groupBean.getDRIVEDURATIONS() + "");
        // Mileage gets a "KM" suffix, so 12.5 shows as "12.5KM".
        holder.totalLength.setText(groupBean.getMILES() + "KM");

        // Only expandable groups show the indicator. INVISIBLE keeps its space, so rows with and
        // without it line up.
        if (groupBean.isExpandable()) {
            holder.foldIv.setVisibility(View.VISIBLE);
            // big_more is shown when the group is open and white_more when it is closed, the same
            // pairing onExpandStatusChanged uses.
            holder.foldIv.setImageResource(expandable ? R.mipmap.big_more : R.mipmap.white_more);
        } else {
            holder.foldIv.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, WorkingHours groupBean, WorkingHoursList childBean) {
    }

    /**
     * Group row holder. Its five views are looked up once here rather than on every bind.
     */
    static class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {
        ImageView foldIv;
        TextView equipment_name;
        TextView equipment_imei;
        TextView intotal;
        TextView totalLength;


        GroupVH(View itemView) {
            super(itemView);
            foldIv = itemView.findViewById(R.id.group_item_indicator);
            equipment_name = itemView.findViewById(R.id.equipment_name);
            equipment_imei = itemView.findViewById(R.id.equipment_imei);
            intotal = itemView.findViewById(R.id.intotal);
            totalLength = itemView.findViewById(R.id.totalLength);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
            // Updates the indicator as the group toggles, without a full rebind.
            foldIv.setImageResource(isExpanding ? R.mipmap.big_more : R.mipmap.white_more);
        }
    }

    /**
     * Child row holder for the start, stop, travel time and travel mileage views of
     * listitem_child.
     */
    static class ChildVH extends RecyclerView.ViewHolder {
        TextView start_time, stop_time, travel_time, travel_mileage;

        ChildVH(View itemView) {
            super(itemView);

            start_time = itemView.findViewById(R.id.start_time);
            stop_time = itemView.findViewById(R.id.stop_time);
            travel_time = itemView.findViewById(R.id.travel_time);
            travel_mileage = itemView.findViewById(R.id.travel_mileage);

        }
    }

}
