/*
 * Binds a list of DeviceCategory items into tiles showing the type name and a device count line,
 * and sends taps to the AdapterOnItemClickListener given in the constructor. The list is held by
 * reference, so the caller changes it and then notifies the adapter.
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
import com.iot.bean.DeviceCategory;
import com.iot.util.AdapterOnItemClickListener;

import java.util.List;

/**
 * Lists device types with the number of devices of each type. Tapping a tile reports its position
 * to the listener.
 */
public class DeviceCategoryRecycleViewAdapter extends RecyclerView.Adapter<DeviceCategoryRecycleViewAdapter.VH> {
    private List<DeviceCategory> dataList;
    private Context context;
    /**
     * Called without a null check on every tap, so the constructor needs a non-null listener.
     */
    private AdapterOnItemClickListener onItemClickListener;

    public DeviceCategoryRecycleViewAdapter(List<DeviceCategory> dataList, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.dataList = dataList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH viewHolder, final int position) {
        DeviceCategory deviceCategory = dataList.get(position);
        viewHolder.name.setText(deviceCategory.getDeviceTypeName());
        // For example, a count of 3 reads "共3个设备".
        viewHolder.num.setText("共" + deviceCategory.getDeviceNum() + "个设备");
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole tile view together with the position captured at bind time.
                onItemClickListener.onItemClick(viewHolder.rootView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null because its size is read directly.
        return dataList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same tile as the place grid: icon, name and count.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.place_list_item2, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.num)
        TextView num;

        View rootView;

        public VH(View view) {
            super(view);
            // rootView is the whole tile, the click target wired in onBindViewHolder.
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
