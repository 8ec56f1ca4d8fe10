/*
 * Shows vehicle province short names as colored chips and passes taps to the caller's listener.
 * onBindViewHolder styles each chip from its bean's isSelection flag, and a tap reports the row
 * view and position. The adapter never changes the flag or redraws by itself, so the caller must
 * update the beans and notify the adapter for a chip's look to change.
 */
package com.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iot.R;
import com.iot.bean.VehicleProvincesBean;
import com.iot.util.AdapterOnItemClickListener;

import java.util.List;

public class PopVehicleAdapter extends RecyclerView.Adapter<PopVehicleAdapter.VH> {
    private List<VehicleProvincesBean> placeList;
    private Context context;
    private String selection;
    private AdapterOnItemClickListener onItemClickListener;

    public PopVehicleAdapter(Context context, List<VehicleProvincesBean> list, String selection,
                             AdapterOnItemClickListener onItemClickListener) {
        this.context = context;
        this.selection = selection;
        this.placeList = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // A false flag gives a blue background with white text (rgb 255,255,255); a true flag
        // gives a white background with black text (rgb 0,0,0). Both branches set both properties,
        // which matters because recycled holders keep their last style.
        holder.title.setText(placeList.get(position).getSHORT_NAME());
        if (!placeList.get(position).isSelection()) {
            holder.title.setBackgroundResource(R.drawable.pop_vehicle_blue);
            holder.title.setTextColor(Color.rgb(255, 255, 255));
        } else {
            holder.title.setBackgroundResource(R.drawable.pop_vehicle_white);
            holder.title.setTextColor(Color.rgb(0, 0, 0));
        }

        holder.linearlayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The listener is optional; when it is null, taps do nothing.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(holder.rootView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return placeList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pop_vehicle, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {

        public final TextView title;
        /**
         * The whole row view, handed to the listener; the click itself is attached to the inner
         * linear layout.
         */
        View rootView;
        public final LinearLayout linearlayout;

        public VH(View view) {
            super(view);
            this.rootView = view;
            title = (TextView) view.findViewById(R.id.pop_text);
            linearlayout = (LinearLayout) view.findViewById(R.id.linearlayout);
        }
    }
}
