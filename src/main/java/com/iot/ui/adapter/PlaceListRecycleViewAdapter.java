/*
 * Lists places, each row showing the place name and its device count, and reports taps on a row to
 * the caller's listener. onCreateViewHolder inflates the row layout, and VH binds its views
 * through ButterKnife. onBindViewHolder fills the texts and attaches the click handler for that
 * position.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.Place;
import com.iot.util.AdapterOnItemClickListener;

import java.util.List;

public class PlaceListRecycleViewAdapter extends RecyclerView.Adapter<PlaceListRecycleViewAdapter.VH> {
    /**
     * Read by position directly, without copying; the caller owns it and must notify the adapter
     * after changing it.
     */
    private List<Place> dataList;
    private Context context;
    private AdapterOnItemClickListener onItemClickListener;

    public PlaceListRecycleViewAdapter(List<Place> dataList, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.dataList = dataList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH viewHolder, final int position) {
        Place deviceList = dataList.get(position);
        viewHolder.name.setText(deviceList.getPlaceName());
        // Builds the count line around the number; for example, a place with 3 devices reads
        // 共3个设备.
        viewHolder.num.setText("共" + deviceList.getDeviceNum() + "个设备");
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null by the time a row is tapped; it receives the whole
                // row view and the position at bind time.
                onItemClickListener.onItemClick(viewHolder.rootView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.place_list_item2, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.num)
        TextView num;

        /**
         * The inflated row, kept as the click target and passed to the listener.
         */
        View rootView;

        public VH(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
