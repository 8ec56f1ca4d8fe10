/*
 * Turns each drive in the shared list into one row of four labelled texts and reports row taps to
 * the optional listener. The nested holder finds the four TextViews of listitem_child once per
 * inflated row. Binding then fills all four texts and sets a new click listener every time, so a
 * recycled row never keeps stale text or a stale tap target.
 */
package com.iot.obd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iot.R;
import com.iot.obd.bean.WorkingHoursList;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.DateUtil;

import java.util.List;

/**
 * Rows of the working-hours list: start, stop, driving time and mileage of one drive. The list is
 * held by reference, so the caller appends to it and notifies.
 */
public class WorkingListAdapter extends RecyclerView.Adapter<WorkingListAdapter.ViewHolder> {

    private List<WorkingHoursList.WorkingList> mList;
    private Context context;
    private AdapterOnItemClickListener onItemClickListener;

    public WorkingListAdapter(List<WorkingHoursList.WorkingList> mList, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.mList = mList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_child, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        WorkingHoursList.WorkingList workingList = mList.get(position);
        // A null start or stop time shows the label with nothing after it, not the text null.
        holder.start_time.setText("开始时间：" + (workingList.getStartTime() == null ? "" : workingList.getStartTime()));
        holder.stop_time.setText("结束时间：" + (workingList.getStopTime() == null ? "" : workingList.getStopTime()));
        // The cast drops any fractional seconds before formatting, so a duration of 3725.9 reaches
        // equipmentTime as 3725.
        holder.travel_time.setText("行驶时长：" + DateUtil.equipmentTime((int) workingList.getDuration()));
        // A null mileage is shown as 0, giving 0KM after the label.
        holder.travel_mileage.setText("行驶里程：" + (workingList.getMile() == null ? "0" : workingList.getMile()) + "KM");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so a
                    // row that moved after later inserts reports its current place. For a row
                    // already removed, RecyclerView returns NO_POSITION, and that -1 is passed on.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView start_time, stop_time, travel_time, travel_mileage;

        ViewHolder(View itemView) {
            super(itemView);
            start_time = itemView.findViewById(R.id.start_time);
            stop_time = itemView.findViewById(R.id.stop_time);
            travel_time = itemView.findViewById(R.id.travel_time);
            travel_mileage = itemView.findViewById(R.id.travel_mileage);
        }
    }
}
